/*
 * Lets the user change their nickname. onCreate pre-fills the field from the UserInformation
 * singleton and attaches a character filter, and the title bar's right action calls saveName,
 * which sends the whole profile to UserInfoSavePresenter with only the name replaced. The
 * presenter answers through onSaveFinished on success or showMessage on failure, and both close
 * the loading dialog that saveName opened.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.UserInfoSaveView;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.event.UserInfoNameEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.UserInfoSavePresenter;
import com.alraren.ruizhidian.utils.NumersUtil;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class UserEditNameActivity extends BaseActivity implements UserInfoSaveView, View.OnClickListener {

    private EditText nameView;
    private UserInfoSavePresenter presenter;

    public static Intent newEditNameIntent(Context mContext) {
        return new Intent(mContext, UserEditNameActivity.class);
    }

    /**
     * Trims first, so "  " counts as empty and " Tom " is compared and sent as "Tom". An unchanged
     * name only shows a toast and sends no request; the other fields are copied from the singleton
     * so the save leaves them unchanged, with two sent as empty strings.
     */
    private void saveName(View v) {

        String name = nameView.getText().toString().trim();

        if (!TextUtils.isEmpty(name)) {
            if (name.equals(UserInformation.getInstance().getNickName())) {
                ToastUtils.showToast("请输入新的昵称");
            } else {
                showLoadingDialog();
                UserInformation userInformation = UserInformation.getInstance();
                presenter.saveUserInfo(userInformation.getHeadImg(), name, String.valueOf(userInformation.getChildSex()),
                        String.valueOf(userInformation.getChildAge()),
                        userInformation.getGradeId(), "", userInformation.getProvince(), userInformation.getCity(),
                        userInformation.getArea(), "", false);
            }
        } else {
            ToastUtils.showToast("请输入昵称");
        }
    }

    @Override
    public void onSaveFinished(boolean isUploadHead) {
        dismissLoading();

        UserInformation.getInstance().setNickName(nameView.getText().toString().trim());
        SharedPreferenceUtil.putString("userInfo", new Gson().toJson(UserInformation.getInstance()));

        UserInfoNameEvent nameEvent = new UserInfoNameEvent();
        nameEvent.setNickName(nameView.getText().toString().trim());
        EventBus.getDefault().post(nameEvent);

        Intent intent = new Intent();
        intent.putExtra("userName", nameView.getText().toString().trim());
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    @Override
    public void showMessage(String message) {
        dismissLoading();
        ToastUtils.showToast(message);
    }

    /**
     * Caps the field at 10 characters and checks each typed or pasted chunk. A chunk that is a
     * single space is dropped; otherwise every character must pass one of the three NumersUtil
     * checks, and one failing character drops the whole chunk, e.g. pasting "ab!" inserts nothing,
     * not "ab". Chunks that pass go to LengthFilter, which cuts them to fit.
     */
    private InputFilter.LengthFilter nameLengthFilter = new InputFilter.LengthFilter(10) {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (" ".contentEquals(source))
                return "";
            boolean isAllChinese = true;
            for (int i = start;i < end;i++) {
                if (!NumersUtil.isChineseOnly(String.valueOf(source.charAt(i))) &&
                        !NumersUtil.isDigitsOnly(String.valueOf(source.charAt(i))) &&
                        !NumersUtil.isLetterOnly(String.valueOf(source.charAt(i)))) {
                    isAllChinese = false;
                }
                if (!isAllChinese)
                    return "";
            }
            return super.filter(source, start, end, dest, dstart, dend);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_name_edit);

        titleLayout.setTvTitle("修改昵称");
        titleLayout.setTvRightTitle("保存");

        nameView = findViewById(R.id.name_view);
        findViewById(R.id.clear_view).setOnClickListener(this);
        String nickName = UserInformation.getInstance().getNickName();
        if (!TextUtils.isEmpty(nickName)) {
            nameView.setText(nickName);
            // Keeps the cursor within 10; the filter is attached only after setText, so a longer
            // saved name is shown in full.
            if (nickName.length() > 10) {
                nameView.setSelection(10);
            } else {
                nameView.setSelection(UserInformation.getInstance().getNickName().length());
            }
        }
        nameView.setFilters(new InputFilter[]{nameLengthFilter});
        presenter = new UserInfoSavePresenter(this, this);

        titleLayout.setTvRightTitleClickListener(v -> saveName(v));
    }

    @Override
    public void onClick(View v) {
        nameView.setText("");
    }
}
