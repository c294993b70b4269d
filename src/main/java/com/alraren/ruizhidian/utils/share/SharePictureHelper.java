/*
 * Shows a share sheet for one picture, with WeChat sharing and saving to the gallery, and reports
 * each tap. The picture comes in as a Bitmap or as a base64 string. The WeChat thumbnail and the
 * storage permission listener, which fixes the save path, are cached for the current bitmap and
 * dropped when a different bitmap arrives. Each share or save tap also sends a clock-in through
 * TaskbarPresenter when the JSON parameters were parsed, then passes a code to an optional
 * IShareClickListener. Saving happens in the storage permission callback, which writes the current
 * bitmap to a timestamped file.
 */
package com.alraren.ruizhidian.utils.share;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.H5ShareParamsBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.DownLoadPicPrsenter;
import com.alraren.ruizhidian.presenter.TaskbarPresenter;
import com.alraren.ruizhidian.utils.BitmapUtil;
import com.alraren.ruizhidian.utils.CompressPicUtil;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.FileUtil;
import com.alraren.ruizhidian.utils.JsonUtils;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.XLog;
import com.alraren.ruizhidian.utils.permission.PermissionResultListenerImp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

/**
 * 分享打卡截图，保存本地相册
 */
public class SharePictureHelper {
    private final BaseActivity activity;

    /**
     * Built on the first showSharePopu call and reused for every later bitmap.
     */
    private SharePopu sharePopu;

    public SharePopu getSharePopu() {
        return sharePopu;
    }

    private ReadAndWritePermission permission;
    private Bitmap bitmap;
    /**
     * Cached compressed thumbnail for bitmap; reset to null whenever a different bitmap is passed
     * in.
     */
    private Bitmap thumbBitmap;

    private IShareClickListener clickListener;
    /**
     * Parsed from the constructor's JSON; every tap checks it for null and skips the clock-in when
     * it is null.
     */
    private H5ShareParamsBean shareParams;
    private final TaskbarPresenter taskbarPresenter;

    public SharePictureHelper(BaseActivity context, String sharePails) {
        this.activity = context;
        shareParams = JsonUtils.fromJson(sharePails, H5ShareParamsBean.class);
        taskbarPresenter = new TaskbarPresenter(context);
    }

    public void setClickListener(IShareClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * An empty string shows nothing; the decoded bitmap goes to showSharePopu, which also returns
     * without showing when decoding yields an empty result.
     */
    public void showSharePopuFromBase64(String base64Str) {
        if (EmptyUtils.isEmpty(base64Str)) {
            return;
        }
        Bitmap templeBitmap = BitmapUtil.base64ToBitmap(base64Str);
        showSharePopu(templeBitmap);
    }

    public void showSharePopu(Bitmap mBitmap) {
        if (EmptyUtils.isEmpty(mBitmap)) {
            return;
        }
        // Compares references, so passing the same Bitmap object again keeps its thumbnail and
        // save path, while any other object clears both.
        if (bitmap != mBitmap) {
            thumbBitmap = null;
            permission = null;
        }
        bitmap = mBitmap;
        // The popup is built once and keeps its first listener. Later calls swap the bitmap
        // field, which the listener reads when clicked.
        if (sharePopu == null) {
            //只显示“保存到相册”按钮
            sharePopu = new SharePopu(activity, true, false, false, new SharePopu.IListener() {
                @Override
                public void onShareToWeixin(int scene) {
                    // The order is share, then clock-in, then listener; WXSceneSession reports 1
                    // and any other scene reports 2.
                    shareToWeixin(scene);
                    if (shareParams != null) {
                        taskbarPresenter.clockIn(shareParams.getFragmentNum(), shareParams.getSkinId(), shareParams.getDate());
                    }
                    if (EmptyUtils.isNotEmpty(clickListener)) {
                        if (scene == SendMessageToWX.Req.WXSceneSession) {
                            clickListener.onClick(1);
                        } else {
                            clickListener.onClick(2);
                        }
                    }
                }

                @Override
                public void onSaveLocal() {
                    // The clock-in and code 5 below are sent whether or not the permission is
                    // granted afterwards.
                    requestWritePermission();
                    if (shareParams != null) {
                        taskbarPresenter.clockIn(shareParams.getFragmentNum(), shareParams.getSkinId(), shareParams.getDate());
                    }
                    if (EmptyUtils.isNotEmpty(clickListener)) {
                        clickListener.onClick(5);
                    }
                }
            });
        }
        sharePopu.show();
    }

    private void shareToWeixin(int scene) {
        // When WeChat is not installed, this shows a toast and returns before any loading dialog
        // appears.
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.show(activity.getResources().getString(R.string.not_install_wx));
            return;
        }
        activity.showLoadingDialog();
        // The thumbnail is computed from the current bitmap and reused until the bitmap
        // changes.
        if (EmptyUtils.isEmpty(thumbBitmap)) {
            // compressBitmap hands back bitmap itself when its full-quality JPEG is 18 KB or less,
            // so the thumbnail can be the same object as the image.
            thumbBitmap = ShareWXUtil.compressBitmap(bitmap);
        }
        ShareWXUtil.getInstance().shareImage(scene, bitmap, thumbBitmap);

        // The loading dialog is closed after a fixed one second, not when the share request
        // finishes.
        new Handler(Looper.getMainLooper()).postDelayed(activity::dismissLoading, 1000);
    }

    private void requestWritePermission() {
        // The listener is created once per bitmap, so savePath is fixed at its construction. A later
        // grant for the same bitmap finds that file and only shows the toast.
        if (EmptyUtils.isEmpty(permission)) {
            permission = new ReadAndWritePermission(activity);
        }

        activity.requestStoragePermission(activity.getResources().getString(R.string.permission_down_picture_before), permission);
    }

    /**
     * An inner class, so onPermissionGranted can read the helper's current bitmap and activity.
     */
    private class ReadAndWritePermission extends PermissionResultListenerImp {
        private final String savePath;

        public ReadAndWritePermission(FragmentActivity activity) {
            super(activity);
            // On API 31 and above the file goes to a daka_download folder in the public Pictures
            // directory; below that, it goes to the directory CompressPicUtil returns for
            // "/compressImage".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                File absoluteFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/daka_download").getAbsoluteFile();
                if (!absoluteFile.exists()) {
                    absoluteFile.mkdirs();
                }
                // The file name is the construction time in milliseconds plus .jpg, so it is fixed
                // before the permission is granted.
                savePath = absoluteFile.getPath() + "/" + System.currentTimeMillis() + ".jpg";
            } else {
                savePath = CompressPicUtil.getDirectory("/compressImage").getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
            }
        }

        @Override
        public void showPermissionMissingDialog() {
            // The failure dialog shows the picture-download permission string.
            super.showPermissionFailedDialog(SharePictureHelper.this.activity.getResources().getString(R.string.permission_down_picture));
        }

        @Override
        public void onPermissionGranted() {
            if (FileUtil.isFileExists(savePath)) {
                ToastUtils.show("海报保存至相册");
            } else {
                DownLoadPicPrsenter prsenter = new DownLoadPicPrsenter(SharePictureHelper.this.activity, null, 1);
                // A failed save is logged and told to the user.
                try {
                    // Reads the helper's bitmap field at grant time, not a copy taken when this
                    // listener was built.
                    prsenter.saveBitmapToGallery(bitmap, savePath);
                    ToastUtils.show("海报保存至相册");
                } catch (Exception e) {
                    XLog.logVerbose("海报保存失败");
                    ToastUtils.show("海报保存失败");
                }
            }
        }

    }

    /**
     * 经过处理后再触发的点击
     */
    public interface IShareClickListener {
        /**
         * 1：微信好友
         * 2：微信朋友圈
         * 5：保存到本地
         */
        public void onClick(int type);
    }

}
