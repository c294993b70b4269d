/*
 * Shows a bottom dialog that records audio to MP3 through the shared RecordManager, uploads the
 * finished file with OSSClientUtil, and reports the remote path and recorded milliseconds to the
 * Builder's listener. Tapping the record icon first checks permissions, then starts recording if
 * the recorder is idle or stops it otherwise. A Chronometer keeps elapsedTime up to date and stops
 * recording at five minutes. When the recorder delivers the file, the result listener stores its
 * path and starts the upload, whose callbacks drive the progress, success and failure views. The
 * uploading and canceled flags decide whether closing needs confirmation and whether success is
 * reported, and dismissing detaches the recorder listeners and deletes the record directory.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.Manifest;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.BaseDialogFragment;
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener;
import com.alraren.ruizhidian.utils.AudioFocusManager;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.FileUtil;
import com.alraren.ruizhidian.utils.NetUtils;
import com.alraren.ruizhidian.utils.OSSClientUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.permission.PermissionResultListenerImp;
import com.alraren.ruizhidian.view.AudioControlView;
import com.alraren.ruizhidian.view.RoundWaveImageView;
import com.google.android.material.button.MaterialButton;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;

/**
 * <p>Title:AudioRecordDialog </p>
 * <p>Description:录音dialog</p>
 *
 */
public class AudioRecordDialog extends BaseDialogFragment {

    private LinearLayout cancelLayout;
    private TextView cancelText;
    ImageView recordIcon;
    private AudioControlView audioControl;
    private RoundWaveImageView waveView;
    LinearLayout progressLayout;
    Chronometer timer;
    private TextView timeText;
    TextView tipsText;
    private MaterialButton retryButton;

    /**
     * Set only by the private constructor. Its activity is used for the permission request, the
     * cancel prompt and audio focus, and its uploadListener receives the upload result.
     */
    Builder builder;
    /**
     * 录音目录
     */
    private final static String RECORD_DIR = FileUtil.getAppFilesDir(EducationApplication.getInstance()) + "/record/";
    /**
     * Shortest recording in milliseconds that a stop tap accepts; a tap below it only shows a
     * toast and recording goes on.
     */
    private static final int MIN_DURATION = 3000;
    /**
     * Five minutes in milliseconds: 5 × 60 × 1000 = 300000.
     */
    private static final int MAX_DURATION = 5 * 60 * 1000;
    /**
     * 录制时长
     */
    long elapsedTime;
    /**
     * 上次录制完成后文件路径
     */
    private String recordFilePath;
    /**
     * Turns true on each upload progress callback and false on success or failure. While it is
     * true, the cancel button asks for confirmation instead of closing.
     */
    private boolean uploading = false;
    /**
     * 用户确认取消录音后为true，此后不再回调上传结果
     */
    private boolean canceled = false;

    /**
     * 处理取消按钮事件
     */
    private void handleCancel() {
        // An upload in progress or an active recording both need confirmation; only an idle or
        // finished recorder with no upload reporting progress closes at once. Because uploading
        // only turns true with the first progress report, a finished recording whose upload has
        // not reported progress yet closes without a prompt.
        if (uploading) {
            showCancelConfirm();
        } else {
            RecordHelper.RecordState state = RecordManager.getInstance().getState();
            if (state != RecordHelper.RecordState.IDLE
                    && state != RecordHelper.RecordState.FINISH) {
                // 取消录音，弹窗确认
                showCancelConfirm();
            } else {
                dismiss();
            }
        }

    }

    /**
     * 点击取消按钮
     */
    private void onCancelClick(View view) {
        handleCancel();
    }

    /**
     * 录音计时
     *
     * 进行录制的计时，达到最长时长后停止录制
     * @param chronometer
     */
    private void onTimerTick(Chronometer chronometer) {
        // Milliseconds since the base set when recording started. For example, base 10000 and
        // elapsedRealtime 12500 give 2500, still under MIN_DURATION. The value is refreshed only
        // on ticks, so the stop check and the reported duration use the latest tick.
        elapsedTime = SystemClock.elapsedRealtime() - chronometer.getBase();
        // At 300000 ms both the recorder and the chronometer stop. The recorder's result callback
        // then starts the upload, just as a manual stop would.
        if (elapsedTime >= 5 * 60 * 1000) {
            RecordManager.getInstance().stop();
            timer.stop();
        }
    }

    /**
     * 重试当前文件
     */
    private void onRetryClick(View view) {
        // Puts the views back into the uploading layout and uploads again the path kept from the
        // last recording result. The failure layout had disabled recordIcon, so this button and
        // cancel are the only ways forward.
        retryButton.setVisibility(View.GONE);
        recordIcon.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        audioControl.setVisibility(View.VISIBLE);
        tipsText.setText("正在上传");
        timer.setVisibility(View.GONE);
        timeText.setTextColor(ContextCompat.getColor(view.getContext(), R.color.rgb6a6c70));
        timeText.setText("0%");
        cancelText.setText("取消");
        uploadFile(recordFilePath);
    }

    /**
     * Receives the finished recording file from RecordManager and hands its path to uploadFile.
     */
    private class RecorderResultListenerImp implements RecordResultListener {

        @Override
        public void onResult(File result) {
            // Stops when the fragment no longer has a context, since the steps below read it for
            // colors and the network check.
            if (EmptyUtils.isEmpty(getContext())) {
                return;
            }
            tipsText.setText("正在上传");

            // Without a network the chronometer stays visible beside the upload text; with one it
            // is hidden and only the percentage in timeText shows.
            if (NetUtils.isNetworkAvailable(getContext())) {
                timer.setVisibility(View.GONE);
            } else {
                timer.setVisibility(View.VISIBLE);
            }

            timeText.setTextColor(ContextCompat.getColor(getContext(), R.color.rgb6a6c70));
            // Kept so onRetryClick can upload the same file again after a failure.
            recordFilePath = result.getPath();
            uploadFile(recordFilePath);
        }

        @Override
        public void onError(String error) {
            // On a recording error the timer stops, the progress and wave views are hidden, and
            // the cancel button reads as close.
            timer.stop();
            progressLayout.setVisibility(View.GONE);
            waveView.setVisibility(View.GONE);
            tipsText.setText("录音失败");
            cancelText.setText("关闭");
            ToastUtils.showToast("录音失败");
        }
    }

    /**
     * Only FINISH is handled: it replaces the wave and the record icon with the audio control, set
     * through setRecordIconStatus(false).
     */
    private class RecordStateListenerImp implements RecordStateListener {

        @Override
        public void onStateChange(RecordHelper.RecordState state) {
            if (state == RecordHelper.RecordState.FINISH) {
                waveView.setVisibility(View.GONE);
                recordIcon.setVisibility(View.GONE);
                audioControl.setVisibility(View.VISIBLE);
                audioControl.setRecordIconStatus(false);
            }
        }

        @Override
        public void onError(String error) {

        }
    }

    /**
     * 音频焦点管理
     */
    private AudioFocusManager focusManager;
    /**
     * Requested together on every start or stop tap; the recorder is touched only from
     * onPermissionGranted.
     */
    private final String[] permissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * 注册录音监听和点击事件
     */
    private void registerListeners() {
        // 录音状态监听
        RecordManager.getInstance().setRecordStateListener(new RecordStateListenerImp());
        // 完成录制
        RecordManager.getInstance().setRecordResultListener(new RecorderResultListenerImp());
        // 取消录音
        cancelLayout.setOnClickListener(this::onCancelClick);
        // 开始或结束录制
        recordIcon.setOnClickListener(v -> {
            // Without an activity a tap does nothing, since the permission request and audio focus
            // both need it. After permissions are granted, the same tap either starts or stops,
            // chosen by the recorder state.
            if (EmptyUtils.isNotEmpty(builder.activity)) {
                // 检测录音权限
                builder.activity.checkAndRequestPermissions(getResources().getString(R.string.permission_answer_record_before),
                        permissions, 6,
                        new PermissionResultListenerImp(builder.activity) {

                            @Override
                            public void showPermissionMissingDialog() {
                                // Shown when a permission is still missing, with the
                                // record-specific explanation string.
                                super.showPermissionFailedDialog(AudioRecordDialog.this.getResources().getString(R.string.permission_answer_record));
                            }

                            @Override
                            public void onPermissionGranted() {
                                // The recording image is set on every granted tap, including a
                                // stop tap.
                                recordIcon.setImageResource(R.mipmap.icon_recording);
                                // IDLE means no recording has started: start the recorder, reset
                                // the chronometer base to now so elapsedTime counts from zero, and
                                // request audio focus. Any other state is treated as a stop
                                // request.
                                if (RecordManager.getInstance().getState() == RecordHelper.RecordState.IDLE) {
                                    progressLayout.setVisibility(View.VISIBLE);
                                    tipsText.setText("点击结束录音");

                                    //开始录制
                                    RecordManager.getInstance().start();
                                    //正在进行录制：重新设置base时间，开始计时
                                    timer.setBase(SystemClock.elapsedRealtime());
                                    // Puts the running time before a slash, for example "00:07 /
                                    // ".
                                    timer.setFormat("%s / ");
                                    timer.start();

                                    // Created on the first start and reused for later recordings
                                    // in this dialog.
                                    if (EmptyUtils.isEmpty(focusManager)) {
                                        focusManager = new AudioFocusManager(builder.activity);
                                    }
                                    //请求获得音频焦点
                                    focusManager.requestFocus();
                                } else {
                                    // For example, elapsedTime 2500 < 3000 shows a toast and
                                    // recording continues. At 3000 or more the recorder and
                                    // chronometer stop, and the result callback begins the upload.
                                    if (elapsedTime < MIN_DURATION) {
                                        ToastUtils.showToast("最少录音3秒哦");
                                        return;
                                    }
                                    RecordManager.getInstance().stop();
                                    timer.stop();
                                }
                            }
                        });
            }
        });
        // 录制计时
        timer.setOnChronometerTickListener(this::onTimerTick);
        // 错误重试
        retryButton.setOnClickListener(this::onRetryClick);

    }


    /**
     * 取消录音确定弹窗
     */
    private void showCancelConfirm() {
        // The left button stops and closes the whole record dialog; the right one closes only this
        // prompt. Needs builder.activity to show.
        CommonTipsDialog tipsDialog = new CommonTipsDialog.Builder().setTitleText("取消本次录音？")
                .setLeftButtonText("取消录音")
                .setRightButtonText("我再想想")
                .setLeftRightButtonListener(new IOnDialogLeftRightButtonListener<CommonTipsDialog>() {
                    @Override
                    public void onLeftButtonClick(View view, CommonTipsDialog dialog) {
                        // Set before stopping so that an upload already in flight no longer
                        // reaches builder.uploadListener.
                        canceled = true;
                        RecordManager.getInstance().stop();
                        // dismiss leads to onDismiss, which detaches the recorder listeners and
                        // deletes the record directory.
                        dismiss();
                    }

                    @Override
                    public void onRightButtonClick(View view, CommonTipsDialog dialog) {
                        dialog.dismiss();
                    }
                }).build();
        tipsDialog.show(builder.activity.getSupportFragmentManager(),
                AudioRecordDialog.class.getSimpleName());
    }

    /**
     * 上传录制完成的文件
     * @param path
     */
    private void uploadFile(String path) {
        // An empty path, as when no recording result has arrived, skips the upload entirely.
        if (EmptyUtils.isEmpty(path)) {
            return;
        }
        // The local file is turned into a file Uri for OSSClientUtil.
        Uri uri = Uri.fromFile(new File(path));
        OSSClientUtil.getInstance(getContext()).uploadFile(uri, 2, "", new OSSClientUtil.OnUploadListener() {
            //上传成功
            @Override
            public void onSuccess(PutObjectResult putObjectResult, String netPath) {
                // On success the text is set to 100% whatever the last progress report showed.
                timeText.setText("100%");
                audioControl.setRecordIconStatus(true);
                tipsText.setText("上传完成");
                cancelText.setText("关闭");
                //回调返回，上传文件成功的路径
                if (!canceled && EmptyUtils.isNotEmpty(builder.uploadListener)) {
                    // netPath is the uploaded file's remote path. elapsedTime is boxed to Long as
                    // the recorded milliseconds.
                    builder.uploadListener.onUploadSuccess(netPath, elapsedTime);
                }
                uploading = false;
            }

            //上传进度
            @Override
            public void onProgress(long currSize, long totalSize) {
                // For example, 512 of 2048 bytes gives 0.25, shown as "25%" and passed to the
                // control as 0.25. The int cast truncates, so 0.999 shows 99%.
                float progress = (float) currSize / (float) totalSize;
                int percentage = (int) (progress * 100);
                String pro = percentage + "%";
                timeText.setText(pro);
                audioControl.setProgress(progress);
                uploading = true;
            }

            //上传失败
            @Override
            public void onFailure() {
                // Failure shows the record icon with the failure image but disabled, so only retry
                // or close remain. The progress is reset to 0 for the next attempt.
                retryButton.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                tipsText.setText("上传失败，请重新上传");
                recordIcon.setVisibility(View.VISIBLE);
                recordIcon.setImageResource(R.mipmap.icon_upload_faile);
                recordIcon.setEnabled(false);
                audioControl.setVisibility(View.GONE);
                cancelText.setText("关闭");
                audioControl.setProgress(0);
                waveView.setVisibility(View.GONE);
                uploading = false;
            }
        });
    }

    /**
     * Called once an upload succeeds, with the remote path and the recording length in
     * milliseconds.
     */
    public interface UploadFileSuccessListener {
        void onUploadSuccess(String path, Long recordTime);
    }

    /**
     * Used only by Builder.build, which sets the dialog style first.
     */
    private AudioRecordDialog(Builder builder) {
        super(builder);
        this.builder = builder;
    }
    /**
     * The framework can re-create the fragment through this. builder then stays null, so
     * initView and applyWindowStyle return early.
     */
    public AudioRecordDialog() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_audio_record_layout;
    }

    @Override
    protected void applyStyle() {
    }




    /**
     * Window属性配置，可在此处进行Window属性配置
     *
     * @param params LayoutParams
     * @return LayoutParams
     */
    @Override
    public WindowManager.LayoutParams buildLayoutParams(WindowManager.LayoutParams params) {
        // Null params yield fresh default LayoutParams; otherwise the window spans the full width
        // at a fixed height of 298dp.
        if (EmptyUtils.isEmpty(params)) {
            return new WindowManager.LayoutParams();
        }
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = DeviceUtils.dp2px(EducationApplication.getInstance(), 298);

        return params;
    }

    /**
     * 初始化View
     *
     * @param convertView dialog根view
     */
    @Override
    protected void initView(View convertView, Bundle savedInstanceState) {
        if (EmptyUtils.isEmpty(builder)) {
            return;
        }
        cancelLayout = convertView.findViewById(R.id.ll_cancel);
        cancelText = convertView.findViewById(R.id.tv_cancel);
        recordIcon = convertView.findViewById(R.id.iv_record_icon);
        waveView = convertView.findViewById(R.id.round_wave_image_view);
        audioControl = convertView.findViewById(R.id.acv_play);
        progressLayout = convertView.findViewById(R.id.ll_time_progress);
        timer = convertView.findViewById(R.id.c_progress);
        tipsText = convertView.findViewById(R.id.tv_tips);
        timeText = convertView.findViewById(R.id.tv_time);
        retryButton = convertView.findViewById(R.id.mb_retry);

        //配置录音模块
        RecordManager.getInstance().init(EducationApplication.getInstance(), true);
        // 录制格式为mp3
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3);
        // 设置录制文件文件路径
        RecordManager.getInstance().changeRecordDir(RECORD_DIR);

        // Must follow the findViewById calls and the RecordManager setup above, since the
        // listeners use these views and the shared recorder.
        registerListeners();
    }

    /**
     * 可在此处进行Window属性配置，务必调用super方法
     */
    @Override
    protected void applyWindowStyle(Window window) {
        if (EmptyUtils.isEmpty(builder)) {
            return;
        }
        // Anchors the dialog to the bottom with no decor padding. The computed params are stored
        // on builder before super runs.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Dialog_Animation_Bottom);
        window.getDecorView().setPadding(0, 0, 0, 0);
        builder.setLayoutParams(buildLayoutParams(window.getAttributes()));
        super.applyWindowStyle(window);
    }


    /**
     * 释放资源
     * @param dialog
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // RecordManager is a shared singleton, so its listeners are cleared to stop it calling
        // into this dialog's views. Deleting RECORD_DIR also removes the file at recordFilePath,
        // so no retry is possible after closing.
        RecordManager.getInstance().setRecordStateListener(null);
        RecordManager.getInstance().setRecordResultListener(null);
        // 删除录制目录
        FileUtil.deletePath(RECORD_DIR);
    }

    /**
     * Collects the activity and upload listener. build() applies the no-title bottom style and
     * passes the builder to the private constructor.
     */
    public static class Builder extends BaseDialogFragment.BaseBuilder<Builder, AudioRecordDialog> {

        private UploadFileSuccessListener uploadListener;
        BaseActivity activity;

        public Builder setActivity(BaseActivity activity) {
            this.activity = activity;
            return self();
        }

        public Builder setUploadListener(UploadFileSuccessListener uploadListener) {
            this.uploadListener = uploadListener;
            return self();
        }

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public AudioRecordDialog build() {
            setStyle(STYLE_NO_TITLE, R.style.BottomCheckDialog);

            return new AudioRecordDialog(this);
        }

    }
}
