/*
 * Lets the user pick a study countdown option from a fixed six-row list and keeps the rows in step
 * with StudyCountDownHelper. initView parses the rows from inline JSON and selects the row at the
 * helper's stored position. It then attaches CountDownSelectAdapter and registers with EventBus;
 * onDismiss unregisters. A tap starts a countdown through the helper. StudyCountDownEvent posts
 * arrive on the main thread and either reset the selection or push the remaining time onto the
 * active row. Builder.audio chooses between a full-width bottom sheet with title and close icon
 * and a 298dp full-height panel at the bottom end, without either.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.CountDownSelectAdapter;
import com.alraren.ruizhidian.bean.CountDownBean;
import com.alraren.ruizhidian.bean.event.StudyCountDownEvent;
import com.alraren.ruizhidian.comm.BaseDialogFragment;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.StudyCountDownHelper;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CountDownSelectDialog extends BaseDialogFragment {

    public CountDownSelectDialog() {
    }

    private CountDownSelectDialog(Builder builder) {
        super(builder);
        this.builder = builder;
    }

    private CountDownSelectAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so selectItem and the event handler change
     * it in place and then refresh through notifyDataSetChanged.
     */
    private List<CountDownBean> countDownList;
    private Builder builder;

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Selects the tapped row, then calls startCountDown. The first row and the last row pass 0 as the
     * third argument, and the last row passes 2 as the second. Middle rows pass their
     * countDownTime.
     */
    private void onItemClick(View view, int position, CountDownBean item) {
        CountDownBean bean = countDownList.get(position);
        selectItem(countDownList, position);
        if (position == 0) {
            StudyCountDownHelper.getInstance().startCountDown(position, 0, 0);
        } else if (position == countDownList.size() - 1) {
            StudyCountDownHelper.getInstance().startCountDown(position, 2, 0);
        } else {
            StudyCountDownHelper.getInstance().startCountDown(position, 0, bean.getCountDownTime());
        }

        // A toast appears only for rows with tips text; the first row carries none, so choosing it
        // shows no toast.
        if (EmptyUtils.isNotEmpty(bean.getToastTips())) {
            ToastUtils.showToast(bean.getToastTips());
        }
    }


    @Override
    public WindowManager.LayoutParams buildLayoutParams(WindowManager.LayoutParams layoutParams) {
        if (EmptyUtils.isEmpty(layoutParams)) {
            return new WindowManager.LayoutParams();
        }
        if (builder.audio) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.width = DeviceUtils.dp2px(EducationApplication.getInstance(), 298);
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.dimAmount = 0;//去除背景蒙板
        }
        return layoutParams;
    }

    @Override
    protected void initView(View view, Bundle b) {
        if (EmptyUtils.isEmpty(builder)) {
            return;
        }
        RecyclerView recyclerView = view.findViewById(R.id.rv_count_down);
        ImageView closeView = view.findViewById(R.id.iv_close);
        TextView titleView = view.findViewById(R.id.tv_title);

        // Audio mode keeps the layout's title and close icon. The panel mode hides both, makes the
        // root transparent and ties the list to both parent edges, so it centres vertically in the
        // full-height window.
        if (builder.audio) {
            closeView.setOnClickListener(this::onCloseClick);
        } else {
            view.setBackgroundColor(Color.TRANSPARENT);
            closeView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            recyclerView.setLayoutParams(layoutParams);
        }

        // Rows are defined inline. Index 0 and index 5 both have countDownTime 0, and indices 1 to
        // 4 hold increasing times from 900000 to 5400000. onItemClick relies on the first and last
        // positions being these two special rows.
        countDownList = new Gson().fromJson("[\n" +
                "    {\n" +
                "        \"title\": \"不启用\",\n" +
                "        \"countDownTime\": 0,\n" +
                "        \"isSelect\": false,\n" +
                "        \"toastTips\": \"\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"15分钟后\",\n" +
                "        \"countDownTime\": 900000,\n" +
                "        \"isSelect\": false,\n" +
                "        \"toastTips\": \"设置成功，15分钟后关闭\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"30分钟后\",\n" +
                "        \"countDownTime\": 1800000,\n" +
                "        \"isSelect\": false,\n" +
                "        \"toastTips\": \"设置成功，30分钟后关闭\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"60分钟后\",\n" +
                "        \"countDownTime\": 3600000,\n" +
                "        \"isSelect\": false,\n" +
                "        \"toastTips\": \"设置成功，60分钟后关闭\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"90分钟后\",\n" +
                "        \"countDownTime\": 5400000,\n" +
                "        \"isSelect\": false,\n" +
                "        \"toastTips\": \"设置成功，90分钟后关闭\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"播完当前关闭\",\n" +
                "        \"countDownTime\": 0,\n" +
                "        \"isSelect\": false,\n" +
                "        \"toastTips\": \"设置成功，播完当前内容后关闭\"\n" +
                "    }\n" +
                "]", new TypeToken<List<CountDownBean>>() {
        }.getType());

        // Restores the selection from the helper's stored position before the adapter exists, so
        // selectItem skips its refresh here. An out-of-range position leaves every row unselected.
        selectItem(countDownList, StudyCountDownHelper.getInstance().getPosition());

        recyclerView.setSystemUiVisibility(View.INVISIBLE);
        recyclerView.setAdapter(adapter = new CountDownSelectAdapter(countDownList, builder.audio));
        adapter.setOnItemClickListener(this::onItemClick);
        // Registered only after countDownList is filled, so delivered events find the rows.
        // handleCountDownEvent still returns early on an empty list.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_count_down_select_layout;
    }

    @Override
    protected void applyWindowStyle(Window window) {
        if (EmptyUtils.isEmpty(builder)) {
            return;
        }
        // Audio mode docks at the bottom with zero decor padding, so the MATCH_PARENT width
        // reaches both screen edges. The panel mode docks at the bottom end and slides in from the
        // right. The computed params are handed to the builder before super.applyWindowStyle runs.
        if (builder.audio) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Dialog_Animation_Bottom);
            window.getDecorView().setPadding(0, 0, 0, 0);
        } else {
            window.setGravity(GravityCompat.END | Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Dialog_Animation_Right);
        }
        builder.setLayoutParams(buildLayoutParams(window.getAttributes()));
        super.applyWindowStyle(window);
    }

    /**
     * Left empty on purpose. Styling comes from applyWindowStyle, plus setStyle in Builder.build
     * for non-audio mode.
     */
    @Override
    protected void applyStyle() {
        //不应用父类样式
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //当前Context没有Attach到Activity
        if (EmptyUtils.isEmpty(getContext())) {
            return;
        }
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.getDefault().unregister(this);
        if (EmptyUtils.isNotEmpty(builder) && EmptyUtils.isNotEmpty(builder.dismissListener)) {
            builder.dismissListener.onDismiss(dialog);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyCountDownEvent(StudyCountDownEvent event) {
        handleCountDownEvent(event);
    }

    /**
     * Flag 1 resets the selection to row 0, the row that starts with 0 and 0. Any other flag
     * updates only the row at the helper's current position. Example: position 2 with current time
     * 120000 sets row 2's currentDownTime to 120000 and refreshes the list.
     */
    private void handleCountDownEvent(StudyCountDownEvent event) {
        if (EmptyUtils.isEmpty(countDownList)) {
            return;
        }
        if (event.getFlag() == 1) {
            selectItem(countDownList, 0);
        } else {
            //倒计时中
            int length = countDownList.size();
            for (int i = 0; i < length; i++) {
                if (i == StudyCountDownHelper.getInstance().getPosition()) {
                    countDownList.get(i).setCurrentDownTime(event.getCurrentTime());
                }
            }
            if (EmptyUtils.isNotEmpty(adapter)) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * When position is in range, exactly one row ends up selected: position 3 marks index 3 and
     * clears the other five. The refresh runs only once the adapter exists.
     */
    private void selectItem(List<CountDownBean> list, int position) {
        int length = list.size();
        for (int i = 0; i < length; i++) {
            list.get(i).setSelect(i == position ? true : false);
        }
        if (EmptyUtils.isNotEmpty(adapter)) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * audio defaults to false, which gives the side panel form.
     */
    public static class Builder extends BaseBuilder<Builder, CountDownSelectDialog> {
        private boolean audio;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder setAudio(boolean audio) {
            this.audio = audio;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        @Override
        public CountDownSelectDialog build() {
            // Non-audio dialogs get STYLE_NO_TITLE with BottomCheckDialog before construction;
            // audio dialogs keep whatever style the builder already holds.
            if (!audio) {
                setStyle(STYLE_NO_TITLE, R.style.BottomCheckDialog);
            }
            return new CountDownSelectDialog(this);
        }

        @Override
        public Builder self() {
            return this;
        }
    }
}
