/*
 * Shows an update prompt built from Builder settings and then runs the download. Confirm with a
 * non-blank URL reports to the listener, swaps the message and buttons for a progress area, and
 * starts UpdateDownloadManager with this dialog as its callback target. The callbacks set the bar
 * maximum, advance the bar and toggle a network-error hint. On completion they store the APK path
 * in shared preferences and hand off to ApkInstaller. The enforce flag hides cancel, keeps the
 * dialog open after completion, and makes the no-space alert exit the app.
 */
package com.alraren.ruizhidian.utils.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.WindowTypeInfoBean;
import com.alraren.ruizhidian.utils.AppManager;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.pop.IProviderInterface;

import java.io.File;

/**
 * 应用更新对话框
 * 用于显示应用版本更新信息
 * 功能特性：
 * 1. 支持强制更新和可选更新
 * 2. 显示下载进度
 * 3. 网络状态监听
 * 4. 储存空间检查
 * 5. 自定义更新说明
 * 6. 确认/取消按钮点击回调
 */
public class UpdateAppDialog extends Dialog implements View.OnClickListener, UpdateDownloadManager.ProgressListener {
    private final Builder builder;
    private TextView messageView, networkErrorView, progressText;
    private ConstraintLayout progressLayout;
    private LinearLayout buttonLayout;
    private ProgressBar progressBar;
    private final Context context;
    /**
     * Set by onDownloadComplete and cleared by onSizeReceived; showButtonsIfFinished reads it to
     * decide whether to bring the buttons back.
     */
    private boolean downloadFinished = false;

    /**
     * 私有构造函数
     * 初始化更新对话框
     * 
     * @param context 上下文
     * @param builder 建造者对象
     */
    private UpdateAppDialog(@NonNull Context context, Builder builder) {
        super(context, R.style.update_dialog);
        this.context = context;
        this.builder = builder;
    }

    /**
     * 显示对话框时的生命周期方法
     * 设置对话框不可取消
     */
    @Override
    public void show() {
        // Back presses and outside taps cannot close the dialog; within this class it closes only
        // through cancel, a finished non-enforced download, or the no-space path.
        setCancelable(false);
        super.show();
    }

    /**
     * 对话框创建时的生命周期方法
     * 初始化界面组件和样式
     * 
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_update);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            //设置宽高
            lp.width = DeviceUtils.dpToPxRounded(getContext(), 285);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }

        TextView tvUpdateTitle = findViewById(R.id.tvUpdateTitle);
        TextView tvUpdateVersion = findViewById(R.id.tvUpdateVersion);
        messageView = findViewById(R.id.tvUpdateMessage);
        buttonLayout = findViewById(R.id.llUpdateBtn);
        View rlCancel = findViewById(R.id.rlCancel);
        View rlConfirm = findViewById(R.id.rlConfirm);
        progressLayout = findViewById(R.id.clUpdateLayout);
        progressBar = findViewById(R.id.progressUpdate);
        progressText = findViewById(R.id.tvUpdateProgress);
        networkErrorView = findViewById(R.id.tvNetWorkError);

        tvUpdateTitle.setText(builder.title);
        tvUpdateVersion.setText(builder.versionName);
        messageView.setText(builder.message);

        // A forced update hides cancel, leaving confirm as the only button.
        if (builder.enforce) {
            rlCancel.setVisibility(View.GONE);
        } else {
            rlCancel.setVisibility(View.VISIBLE);
        }

        rlCancel.setOnClickListener(this);
        rlConfirm.setOnClickListener(this);
    }

    /**
     * 视图点击事件处理
     * 处理取消和确认按钮的点击事件
     * 
     * @param v 点击的视图
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlCancel:
                // Dismisses first, then tells the listener with true that the window was closed by
                // cancel, passing back the server-provided window type.
                dismiss();
                if (EmptyUtils.isNotEmpty(builder.dialogClickListener)) {
                    builder.dialogClickListener.onWindowHandled(builder.windowTypeInfo, true);
                }
                break;
            case R.id.rlConfirm:
                //没有下载链接 点击无效 让窗口不消失
                String downloadUrl = builder.downloadUrl;
                // A null, empty or whitespace-only URL makes confirm do nothing and leaves the
                // dialog as it is; for example "  " trims to empty and is ignored.
                if (EmptyUtils.isEmpty(downloadUrl) || EmptyUtils.isEmpty(downloadUrl.trim())) {
                    return;
                }
                if (EmptyUtils.isNotEmpty(builder.dialogClickListener)) {
                    // false tells the listener the update was accepted, before the download
                    // starts.
                    builder.dialogClickListener.onWindowHandled(builder.windowTypeInfo, false);
                }
                // 隐藏说明和按钮，显示下载进度
                messageView.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);

                // 启动下载管理器
                new UpdateDownloadManager(context, downloadUrl, this, this).startDownload();
                break;
        }
    }

    /**
     * 下载大小回调
     * 设置进度条最大值
     * 
     * @param size 最大进度
     */
    @Override
    public void onSizeReceived(int size) {
        // A new size means a download is under way, so the finished flag is reset.
        downloadFinished = false;
        progressBar.setMax(size);
    }

    /**
     * 下载进度回调
     * 更新进度条和进度文本
     * 
     * @param downloaded 当前进度
     * @param total      最大进度
     */
    @Override
    public void onProgress(int downloaded, int total) {
        progressBar.setProgress(downloaded);
        // The percentage is truncated, not rounded: 2047 of 2048 gives 0.9995, so the text reads
        // 99% until completion sets 100%.
        float downloadFloat = (float) downloaded / total;
        progressText.setText((int) (downloadFloat * 100) + "%");
    }

    /**
     * 网络状态变化回调
     * 更新网络错误提示的显示状态
     * 
     * @param networkState 网络是否可用
     */
    @Override
    public void onNetworkChanged(boolean networkState) {
        // INVISIBLE rather than GONE keeps the hint's space in the layout, so the progress area
        // does not shift when the network state changes.
        networkErrorView.setVisibility(networkState ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 下载完成回调
     * 处理安装包和更新进度显示
     * 
     * @param apkFile 下载完成的APK文件
     */
    @Override
    public void onDownloadComplete(File apkFile) {
        // The bar is forced to 100 of 100, whatever maximum onSizeReceived set.
        progressBar.setMax(100);
        progressBar.setProgress(100);
        progressText.setText("100%");
        // An enforced dialog stays on screen, still not cancelable, after the install is handed
        // off.
        if (!builder.enforce) {
            dismiss();
        }
        // The path is stored under filePath because ApkInstaller.installApk reads it from there
        // rather than taking an argument; that call may stop at the install-permission settings
        // page instead of installing.
        SharedPreferenceUtil.putString("filePath", apkFile.getAbsolutePath());
        ApkInstaller.getInstance(context).installApk();
        downloadFinished = true;
    }


    /**
     * 存储空间不足回调
     * 显示空间不足提示并处理强制更新逻辑，提示用户清理内存
     * 
     * @param currentDownloadSize 当前下载总大小
     */
    @Override
    public void onNoSpace(long currentDownloadSize) {
        // The update dialog closes even for a forced update; the non-cancelable alert below then
        // decides what happens.
        dismiss();
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setTitle("手机存储空间不足");
        alertBuilder.setMessage("您的手机储存空间不足，暂无法升级版本，请清理内存后在尝试版本升级");
        alertBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //强制更新 关闭应用
                if (builder.enforce) {
                    // For a forced update, confirming the alert exits the app; otherwise the alert
                    // simply closes.
                    AppManager.getInstance().exitApp();
                }
            }
        });
        // 点击对话框以外的区域是否让对话框消失
        alertBuilder.setCancelable(false);
        AlertDialog alertDialog = alertBuilder.create();
        alertDialog.show();

    }

    /**
     * 根据下载状态展示对应界面
     */
    public void showButtonsIfFinished() {
        // Only after a finished download are the buttons brought back and the progress area
        // hidden; before that the call does nothing.
        if (downloadFinished) {
            buttonLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 建造者类
     * 用于构建和配置更新对话框
     */
    public static class Builder {

        public Context context;
        /**
         * Optional listener; every callback to it is skipped while it is empty.
         */
        private IProviderInterface dialogClickListener;

        //是否强制更新
        private boolean enforce;
        //更新对话框标题
        private String title;
        //更新对话框内容
        private String message;
        //更新包的下载地址
        private String downloadUrl;
        //版本名称
        private String versionName;
        //服务端提供的Type，用于回调服务端
        private WindowTypeInfoBean windowTypeInfo;


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The dialog keeps a reference to this builder and reads its fields in onCreate, so
         * setters called after build but before the first show still take effect.
         */
        public UpdateAppDialog build() {
            return new UpdateAppDialog(context, this);
        }


        /**
         * Each setter stores one value and returns the builder so calls can be chained.
         */
        public Builder setDialogClickListener(IProviderInterface dialogClickListener) {
            this.dialogClickListener = dialogClickListener;
            return this;
        }

        public Builder setEnforce(boolean enforce) {
            this.enforce = enforce;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }


        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder setWindowTypeInfo(WindowTypeInfoBean windowTypeInfoBean) {
            this.windowTypeInfo = windowTypeInfoBean;
            return this;
        }
    }

}
