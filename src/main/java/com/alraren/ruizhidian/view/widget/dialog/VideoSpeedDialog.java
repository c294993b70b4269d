/*
 * Lets the user pick a playback speed from a list docked at the right edge in landscape. Builder
 * supplies the rate list, the item listener, the dismiss listener and a record flag. initView
 * builds a VideoSpeedAdapter from the rates and routes item clicks to onRateSelected. A selection
 * dismisses the dialog and toasts the new speed. When recording is on, it also saves the rate and
 * reports the 1-based position, and then it updates the adapter and notifies the listener. The
 * window is 298dp wide, full height, undimmed and anchored bottom-right, and it closes when the
 * screen turns portrait.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.VideoSpeedAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.bean.MediaRateBean;
import com.alraren.ruizhidian.comm.BaseDialogFragment;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.buryPoint.CourseStudyBuryPointHelper;

import java.util.List;

/**
 * @desc   : 倍速播放选择对话框
 */
public class VideoSpeedDialog extends BaseDialogFragment {
    private Builder dialogBuilder;
    /**
     * Created in initView; it stays null for a dialog re-created without a builder.
     */
    private VideoSpeedAdapter adapter;

    /**
     * dialogBuilder is non-null here, because the adapter listener is set only after initView's
     * builder check.
     */
    private void onRateSelected(View view, int position, MediaRateBean bean) {
        dismiss();
        // The float is concatenated as Java prints it: 1.5 gives "已经切换为1.5倍速播放", and 2 gives
        // "2.0".
        ToastUtils.showToast("已经切换为"+bean.getRateValue()+"倍速播放");
        if (dialogBuilder.record) {
            // The rate persists under "media_rate" only when record is on. The tracked position is
            // 1-based, so tapping the first item reports "1".
            SharedPreferenceUtil.putFloat("media_rate", bean.getRateValue());
            CourseStudyBuryPointHelper.trackVideoSpeedClick(getContext(), "videoSpeedClick", String.valueOf(position + 1));
        }
        // The adapter's selected rate is updated only when an item listener exists. Without one
        // the choice is still toasted, and saved if recording, but the adapter is left as is.
        if (EmptyUtils.isNotEmpty(dialogBuilder.itemClickListener)){
            applyRate(bean.getRateValue());
            dialogBuilder.itemClickListener.onItemClick(view, position, bean);
        }
    }

    /**
     * Does nothing if initView has not yet created the adapter.
     */
    private void applyRate(float rate) {
        if (EmptyUtils.isNotEmpty(adapter))
            adapter.setSelectedRate(rate);
    }

    @Override public WindowManager.LayoutParams buildLayoutParams(WindowManager.LayoutParams params) {
        if (EmptyUtils.isEmpty(params))
            return new WindowManager.LayoutParams();

        // 298 dp in rounded pixels; at density 2.0 that is 596 px.
        params.width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 298);
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0;
        return params;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (EmptyUtils.isEmpty(dialogBuilder)) return;
        RecyclerView rv_rate_list=view.findViewById(R.id.rv_rate_list);
        // Requests the fullscreen system UI flag from the list view so the status bar stays hidden
        // while the panel shows.
        rv_rate_list.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // The rate list and record flag go to the adapter exactly as the builder holds them,
        // including a null list.
        adapter=new VideoSpeedAdapter(dialogBuilder.rates, dialogBuilder.record);
        rv_rate_list.setAdapter(adapter);
        adapter.setOnItemClickListener((v,position, bean) -> onRateSelected(v,position,bean));
    }

    @Override protected void applyWindowStyle(Window window) {
        // Gravity and animation are set before the params are stored, and the base style step runs
        // last.
        window.setGravity(Gravity.END|Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Dialog_Animation_Right);
        //保存对话框布局参数
        if (EmptyUtils.isNotEmpty(dialogBuilder))
            dialogBuilder.setLayoutParams(buildLayoutParams(window.getAttributes()));
        super.applyWindowStyle(window);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (EmptyUtils.isEmpty(getContext()))
            return;
        // Portrait is width less than height from Android R on, otherwise the configuration's
        // orientation; in either case the dialog simply closes.
        boolean portrait = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? DeviceUtils.getScreenWidth(getContext()) < DeviceUtils.getScreenHeight(getContext()) : getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (portrait) {//竖屏时关闭对话框
            dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Both the builder and its dismiss listener must exist; a re-created dialog has neither.
        if (EmptyUtils.isNotEmpty(dialogBuilder) && EmptyUtils.isNotEmpty(dialogBuilder.dismissListener)){
            dialogBuilder.dismissListener.onDismiss(dialog);
        }
    }

    public VideoSpeedDialog() {
        super();
    }

    private VideoSpeedDialog(Builder builder) {
        super(builder);
        dialogBuilder = builder;
    }

    @Override protected int getLayoutId() {
        return R.layout.dialog_video_speed;
    }

    public static class Builder extends BaseDialogFragment.BaseBuilder<Builder, VideoSpeedDialog> {

        private BaseRecyclerAdapter.OnItemClickListener<MediaRateBean> itemClickListener;

        private List<MediaRateBean> rates;

        private DialogInterface.OnDismissListener dismissListener;

        /**
         * Recording is on by default, so selections are saved and tracked unless setRecord(false)
         * is called.
         */
        private boolean record = true;

        @Override
        public VideoSpeedDialog build() {
            // Same no-title BottomCheckDialog style as the share panel, set before the dialog is
            // constructed.
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomCheckDialog);
            return new VideoSpeedDialog(this);
        }

        public Builder setRates(List<MediaRateBean>  rates) {
            this.rates = rates;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener<MediaRateBean> itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        public Builder setRecord(boolean record) {
            this.record = record;
            return this;
        }

        @Override public Builder self() {
            return this;
        }
    }

}
