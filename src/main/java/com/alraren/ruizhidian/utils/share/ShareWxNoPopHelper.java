/*
 * Shares images and web pages to WeChat, or saves an image to the gallery, chosen by a socialType
 * string of friend, friend_circle or save_local. handleShareJson takes JSON from a web page and
 * sends it either to the web-page path or, when it carries a Base64 image, to the bitmap path.
 * There are two bitmap paths. handleBitmapShare writes the bitmap to a cache JPEG and shares a
 * FileProvider URI that WeChat is granted permission to read. shareBitmapDirect passes the bitmap
 * and a thumbnail to ShareWXUtil instead. Saving goes through a storage-permission request, and
 * its callback reads the shareBitmap field once the permission is granted.
 */
package com.alraren.ruizhidian.utils.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.WebSharedInfoBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.DownLoadPicPrsenter;
import com.alraren.ruizhidian.utils.BitmapUtil;
import com.alraren.ruizhidian.utils.CompressPicUtil;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.FileUtil;
import com.alraren.ruizhidian.utils.JsonUtils;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.XLog;
import com.alraren.ruizhidian.utils.permission.PermissionResultListenerImp;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

/**
 * 分享工具类
 * 提供多种分享方式：图片分享、网页分享等
 * 功能特性：
 * 1. 支持微信好友、朋友圈、保存到相册
 * 2. 保存到相册前申请存储权限 (Android 12+ 使用公共图片目录)
 * 3. 图片写入缓存目录后分享
 * 4. 支持JSON格式的分享数据解析
 */
public class ShareWxNoPopHelper {
    
    /** 所在的Activity */
    private final BaseActivity activity;
    /** 分享的图片 */
    private Bitmap shareBitmap;
    /** 分享的缩略图 */
    private Bitmap shareThumbnail;
    /** 文件读写权限 */
    private ReadAndWritePermission readAndWritePermission;

    public ShareWxNoPopHelper(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 保存Bitmap到缓存目录
     *
     * @param bitmap 需要保存的图片
     * @return 保存的文件路径(写入失败时也返回该路径)
     */
    private String saveShareImage(Bitmap bitmap) {
        // Files go in a ShareImage folder under the app cache directory; mkdir only has to create
        // that last level because getCacheDir already creates the cache directory itself.
        String path = activity.getCacheDir().getAbsolutePath() + File.separator + "ShareImage";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The name is the current time in milliseconds plus .jpg, so each call normally gets a new
        // file; two calls in the same millisecond would write to the same name.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(dir, fileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // The image is written as JPEG at quality 80, and the stream is flushed and closed
            // before the path is returned so the file is complete when it is shared.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            return path + File.separator + fileName;
        } catch (Exception e) {
            return path + File.separator + fileName;
        }
    }

    /**
     * 检查读写存储权限
     */
    private void checkPermissionAndSave() {
        // A new listener is built on each save request, so the gallery target path is fixed at
        // this moment, while the bitmap written is whatever shareBitmap holds when the grant
        // arrives.
        readAndWritePermission = new ReadAndWritePermission(activity);
        activity.requestStoragePermission(activity.getResources().getString(R.string.permission_down_picture_before),
                readAndWritePermission);
    }


    /**
     * 调起微信分享图片
     * @param index 0 好友 1 朋友圈
     */
    private void shareImageToWx(int index) {
        // Uses the Umeng API to check that WeChat is installed; if it is not, a toast is shown and
        // nothing is shared.
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showToast(activity.getResources().getString(R.string.not_install_wx));
            return;
        }
        if(EmptyUtils.isEmpty(shareThumbnail)) {
            //压缩图片
            shareThumbnail = ShareWXUtil.compressBitmap(shareBitmap);
        }
        ShareWXUtil.getInstance().shareImage(index,shareBitmap, shareThumbnail);
    }
    /**
     * 调起微信分享本地文件
     * @param index 0 好友 1 朋友圈
     */
    private void shareImageFileToWx(int index) {
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showToast(activity.getResources().getString(R.string.not_install_wx));
            return;
        }
        //保存到缓存目录后的图片位置
        String filePath = saveShareImage(shareBitmap);
        File file = new File(filePath);
        // The cache file is turned into a content URI through this FileProvider authority, which
        // must match the provider declared in the manifest; getUriForFile throws
        // IllegalArgumentException for a file outside the provider's configured paths.
        Uri uri = FileProvider.getUriForFile(activity, "com.alraren.ruizhidian.fileprovider", file);
        //授予文件读取权限
        activity.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The read grant to the WeChat package must come before the share so that WeChat can open
        // the URI; the URI string, not a file system path, is what reaches shareImageFromPath.
        filePath = uri.toString();
        ShareWXUtil.getInstance().shareImageFromPath(index,filePath);
    }


    /**
     * 处理图片分享
     *
     * @param socialType 分享平台：friend (微信好友)，friend_circle (微信朋友圈)，save_local (保存到本地相册)
     * @param bitmap     要分享的图片的 Bitmap
     */
    public void handleBitmapShare(final String socialType, Bitmap bitmap) {
        // An empty bitmap ends the call before anything is stored or shared.
        if (EmptyUtils.isEmpty(bitmap)) {
            return;
        }
        // The bitmap is kept in the field because the save_local path reads it later from the
        // permission callback, not from this argument.
        shareBitmap = bitmap;
        // Routing uses exact strings: friend sends to a chat (0), friend_circle to Moments (1),
        // and save_local to the gallery; any other value, including null, does nothing.
        if ("friend".equals(socialType)) {
            shareImageFileToWx(0);
        } else if ("friend_circle".equals(socialType)) {
            shareImageFileToWx(1);
        } else if ("save_local".equals(socialType)) {
            checkPermissionAndSave();
        }
    }

    /**
     * 处理网页分享
     *
     * @param socialType 分享平台：friend (微信好友)，friend_circle (微信朋友圈)
     * @param webInfo    Web端传过来的数据。（网页网址，网页描述，网页标题，网页缩略图网址）
     */
    public void handleWebShare(final String socialType, String webInfo) {
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                ToastUtils.showToast(activity.getResources().getString(R.string.not_install_wx));
                return;
            }
            // The whole web JSON string is parsed into the bean, and an empty result ends the call
            // without a message.
            final WebSharedInfoBean webSharedInfoBean = JsonUtils.fromJson(webInfo, WebSharedInfoBean.class);
            if (EmptyUtils.isEmpty(webSharedInfoBean)) {
                return;
            }
            // Only friend and friend_circle share here; save_local or any other type does nothing,
            // after the install check has already run.
            if ("friend".equals(socialType)) {
                //0 好友 1 朋友圈
                ShareWXUtil.getInstance().shareWebpage(0,webSharedInfoBean.getShareUrl(),
                        webSharedInfoBean.getShareLogoUrl(),
                        webSharedInfoBean.getShareTitle(),
                        webSharedInfoBean.getShareDes());
            } else if ("friend_circle".equals(socialType)) {
                ShareWXUtil.getInstance().shareWebpage(1,webSharedInfoBean.getShareUrl(),
                        webSharedInfoBean.getShareLogoUrl(),
                        webSharedInfoBean.getShareTitle(),
                        webSharedInfoBean.getShareDes());
            }
    }

    /**
     * 分享Bitmap到微信
     */
    public void shareBitmapDirect(String socialType, Bitmap bitmap) {
        if (EmptyUtils.isEmpty(bitmap)) {
            return;
        }
        this.shareBitmap = bitmap;
        // Unlike handleBitmapShare, this path passes the Bitmap itself plus a thumbnail rather
        // than a cache-file URI.
        if ("friend".equals(socialType)) {
            shareImageToWx(0);
        } else if ("friend_circle".equals(socialType)) {
            shareImageToWx(1);
        } else if ("save_local".equals(socialType)) {
            checkPermissionAndSave();
        }
    }

    /**
     * 处理分享Json
     * 1、网页
     * 2、图片
     *
     * @param socialType 分享平台：friend (微信好友)，friend_circle (微信朋友圈)，save_local (保存到本地相册)
     * @param webInfo    Web端传过来的数据。（网页网址，网页描述，网页标题，网页缩略图网址）
     */
    public void handleShareJson(String socialType,String webInfo) {
        if (EmptyUtils.isEmpty(webInfo)) {
            return;
        }

        // Any exception, including malformed JSON, is caught below and ends the call with no share
        // and no message.
        try {
            JSONObject jsonObject = new JSONObject(webInfo);
            // A non-empty base64Image value selects the image path; if the key is absent,
            // optString gives an empty string, and the same raw JSON goes to handleWebShare, which
            // parses it again.
            String jsBase64 = jsonObject.optString("base64Image");
            if (EmptyUtils.isEmpty(jsBase64)) {
                //网页链接分享
                handleWebShare(socialType, webInfo);
            } else {
                //Base64
                Bitmap bitmap = BitmapUtil.base64ToBitmap(jsonObject.optString("base64Image"));
                handleBitmapShare(socialType,bitmap);
            }

        } catch (Exception e) {

        }

    }


    /**
     * Storage-permission callback that saves shareBitmap to a gallery path chosen when the
     * instance is constructed.
     */
    private class ReadAndWritePermission extends PermissionResultListenerImp {
        private final String downloadPic;

        public ReadAndWritePermission(FragmentActivity activity) {
            super(activity);
            // 适配安卓12系统
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On Android 12 (S) and later the image goes into a daka_download folder under the
                // shared Pictures directory, created with mkdirs if absent; earlier versions use
                // the directory CompressPicUtil.getOrCreateDir returns for /compressImage.
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES +
                        "/daka_download").getAbsoluteFile();
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The file name is the construction time in milliseconds, so each save request
                // gets its own path.
                downloadPic = dir.getPath() + "/" + System.currentTimeMillis() + ".jpg";
            } else {
                downloadPic = CompressPicUtil.getOrCreateDir("/compressImage").getAbsolutePath() + "/" +
                        System.currentTimeMillis() + ".jpg";
            }
        }

        @Override
        public void showPermissionMissingDialog() {
            // Reuses the parent's failure dialog, showing the download-picture permission message.
            super.showPermissionFailedDialog(ShareWxNoPopHelper.this.activity.getResources().getString(R.string.permission_down_picture));
        }

        @Override
        public void onPermissionGranted() {
            //检查图片是否存在
            if (FileUtil.fileExists(downloadPic)) {
                // A file already at the target path counts as saved, and nothing is written.
                ToastUtils.showToast("保存成功");
                return;
            }

            DownLoadPicPrsenter downLoadPicPrsenter = new DownLoadPicPrsenter(ShareWxNoPopHelper.this.activity, null, 1);
            try {
                // If the save throws, the success toast is skipped and only an error is logged.
                downLoadPicPrsenter.saveBitmapToGallery(ShareWxNoPopHelper.this.shareBitmap, downloadPic);
                ToastUtils.showToast("保存成功");
            } catch (Exception e) {
                XLog.logError("保存失败");
            }
        }
    }
}
