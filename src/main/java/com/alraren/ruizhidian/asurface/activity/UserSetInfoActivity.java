/*
 * Collects the child's sex and age: the boy and grid containers form a two-way choice through
 * their selected state, the age row opens a picker over ages 6 to 18, and the confirm button is
 * enabled only when canConfirm sees an age and one sex. Confirming sends both to
 * InfoEditPresenter; onEditSuccess then writes them into the UserInformation singleton, saves it
 * to preferences, posts an UpdateAgeEvent and opens the "/dkzs/main" route, while onEditError only
 * shows the message. The skip link leaves without saving.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.InfoEditView;
import com.alraren.ruizhidian.bean.AgeBean;
import com.alraren.ruizhidian.bean.SexBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.event.UpdateAgeEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.InfoEditPresenter;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.pickerview.builder.OptionsPickerBuilder;
import com.alraren.ruizhidian.view.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserSetInfoActivity extends BaseActivity implements InfoEditView, View.OnClickListener {

    private RelativeLayout boyContainer;
    private RelativeLayout gridContainer;
    private TextView ageView;
    private TextView sureButton;

    private List<AgeBean> ageList;
    private OptionsPickerView<AgeBean> agePicker;

    private AgeBean selectedAge;
    private InfoEditPresenter presenter;

    public static Intent newSetInfoIntent(Context mContext) {
        return new Intent(mContext, UserSetInfoActivity.class);
    }

    /**
     * The views' selected flags hold the sex choice, so the button state is recomputed after every
     * change to the sex or the age.
     */
    private boolean canConfirm(AgeBean ageBean,
                               RelativeLayout boyContainer,
                               RelativeLayout gridContainer) {
        return ageBean != null && (boyContainer.isSelected() || gridContainer.isSelected());
    }

    /**
     * Only the first column is used; options1 indexes ageList directly, so index 0 gives age 6,
     * shown as "6" plus the age suffix.
     */
    private void onAgeSelected(int options1, int options2, int options3, View v) {
        selectedAge = ageList.get(options1);
        String ageString = selectedAge.getAge() + "岁";
        ageView.setText(ageString);
        sureButton.setEnabled(canConfirm(selectedAge,
                boyContainer, gridContainer));
    }

    @Override
    public void onEditError(String error) {
        dismissLoading();
        ToastUtils.showToast(error);
    }

    @Override
    public void onEditSuccess() {
        dismissLoading();

        if (boyContainer.isSelected()) {
            UserInformation.getInstance().setChildSex(SexBean.BOY);
        } else if (gridContainer.isSelected()) {
            UserInformation.getInstance().setChildSex(SexBean.GRID);
        }
        if (selectedAge != null) {
            UserInformation.getInstance().setChildAge(selectedAge.getAge());
        }
        if (selectedAge != null) {
            UserInformation.getInstance().setChildAge(selectedAge.getAge());
        }
        SharedPreferenceUtil.putString("userInfo", new Gson().toJson(UserInformation.getInstance()));

        UpdateAgeEvent event = new UpdateAgeEvent();
        event.setAge(selectedAge.getAge());
        EventBus.getDefault().post(event);

        ARouter.getInstance().build("/dkzs/main").navigation();
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.skip_view) {
            // When "isShowBack" is unset or false the main route is opened before closing;
            // otherwise the screen only finishes.
            Boolean isShowBack = SharedPreferenceUtil.getBoolean("isShowBack", false);
            if (!isShowBack) {
                ARouter.getInstance().build("/dkzs/main").navigation();
            }
            finish();
        } else if (v.getId() == R.id.boy_container) {
            boyContainer.setSelected(true);
            gridContainer.setSelected(false);
            sureButton.setEnabled(canConfirm(selectedAge,
                    boyContainer, gridContainer));
        } else if (v.getId() == R.id.grid_container) {
            boyContainer.setSelected(false);
            gridContainer.setSelected(true);
            sureButton.setEnabled(canConfirm(selectedAge,
                    boyContainer, gridContainer));
        } else if (v.getId() == R.id.age_container) {
            // Built on first use and kept, so later taps reopen the same picker.
            if (agePicker == null) {
                agePicker = new OptionsPickerBuilder(this, (options1, options2, options3, v1) -> onAgeSelected(options1, options2, options3, v1))
                        .setTitleText("选择年龄")
                        .setSelectOptions(6)
                        .setItemVisibleCount(5)
                        .build();
                agePicker.setPicker(ageList);
            }
            agePicker.show();
        } else if (v.getId() == R.id.sure_btn) {

            // Codes the sex as 1 for boy and 2 for grid; 0 remains only if neither is selected,
            // which the disabled button normally rules out.
            int sex = 0;

            if (boyContainer.isSelected()) {
                sex = 1;
            } else if (gridContainer.isSelected()) {
                sex = 2;
            }
            // Without an age no request is sent and no loading dialog appears.
            if (selectedAge != null) {
                showLoadingDialog();
                presenter.saveUserInfo(sex, selectedAge.getAge());
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_set);
        titleLayout.setVisibility(View.GONE);

        boyContainer = findViewById(R.id.boy_container);
        gridContainer = findViewById(R.id.grid_container);
        LinearLayout ageContainer = findViewById(R.id.age_container);
        ageView = findViewById(R.id.age_view);
        sureButton = findViewById(R.id.sure_btn);

        TextView skipView = findViewById(R.id.skip_view);
        skipView.setOnClickListener(this);
        boyContainer.setOnClickListener(this);
        gridContainer.setOnClickListener(this);
        ageContainer.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        // Starts disabled, since no age and no sex are chosen yet.
        sureButton.setEnabled(canConfirm(selectedAge, boyContainer, gridContainer));

        ageList = new ArrayList<>();
        // Fills 13 entries, ages 6 through 18, so a picker index maps to age index + 6.
        for (int i = 6;i < 19;i++) {
            AgeBean ageBean = new AgeBean();
            ageBean.setAge(i);
            ageList.add(ageBean);
        }
        presenter = new InfoEditPresenter(this, this);
    }
}
