/*
 * Renders a course poster and lets the user send it to WeChat, save it to the gallery or close the
 * screen. The poster holds the current user's nickname and avatar, the course picture, name and
 * description, and a QR code of shareShortLink. onCreate binds the views, attaches this activity
 * as click listener and fills the poster, in that order. onClick routes the WeChat options to
 * shareToWeChat and the save option to a storage-permission listener whose onPermissionGranted
 * captures and writes the poster. Both paths capture the outer frame on API 31 and above and the
 * inner layout below it.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.DownLoadPicPrsenter;
import com.alraren.ruizhidian.utils.BitmapUtil;
import com.alraren.ruizhidian.utils.CompressPicUtil;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.FileUtil;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.utils.QRCodeUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.XLog;
import com.alraren.ruizhidian.utils.permission.PermissionResultListenerImp;
import com.alraren.ruizhidian.utils.share.ShareWXUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

/**
 * 课程海报分享的方式选择界面
 */
@Route(path = "/dkzs/coursePosterShareActivity")
public class CoursePosterShareActivity extends BaseActivity implements View.OnClickListener{


    /**
     * posterFrame and posterLayout are the two candidate capture roots; which one is drawn into a
     * bitmap depends only on Build.VERSION.SDK_INT, in both shareToWeChat and onPermissionGranted.
     */
    private FrameLayout posterFrame;
    private ConstraintLayout posterLayout;
    private ImageView headImage;
    private TextView userName;
    private ImageView courseImage;
    private TextView courseName;
    private TextView courseDescribe;
    private ImageView qrCode;
    private LinearLayout wxShareLayout;
    private LinearLayout wxFriendShareLayout;
    private LinearLayout savePictureLayout;
    private TextView cancelView;

    /**
     * 分享的详情url（图片地址）
     */
    @Autowired(name = "detail_url")
    public String detailUrl;

    /**
     * 课程名字
     */
    @Autowired(name = "goods_name")
    public String goodsName;

    /**
     * 课程描述
     */
    @Autowired(name = "goods_explain")
    public String goodsExplain;

    /**
     * 短链接地址
     */
    @Autowired(name = "share_short_link")
    public String shareShortLink;

    /**
     * posterBitmap is captured on the first share and reused by later shares while EmptyUtils does
     * not report it empty; qrBitmap holds ShareWXUtil.compressBitmap of that poster, not the QR
     * image shown in qrCode.
     */
    private Bitmap posterBitmap;
    private Bitmap qrBitmap;

    private void initView() {
        userName.setText(UserInformation.getInstance().getNickName());
        GlideUtil.loadImageWithRequestOptions(this, UserInformation.getInstance().getHeadImg(),
                headImage, R.mipmap.user_default_avatar_mine, RequestOptions.bitmapTransform(new CircleCrop()));
        GlideUtil.loadImageWithContext(this, detailUrl,
                courseImage, R.mipmap.default_10_9);
        courseName.setText(goodsName);
        courseDescribe.setText(goodsExplain);
        qrCode.setImageBitmap(QRCodeUtil.createQrCodeWithLogo(this, shareShortLink,
                DeviceUtils.dp2px(this, 80.0F),
                DeviceUtils.dp2px(this, 80.0F),
                "UTF-8", "H", DeviceUtils.dp2px(this, 4.0F), Color.BLACK, Color.WHITE, true, null));
    }

    private void bindViews() {
        posterFrame = findViewById(R.id.fl_poster_content);
        posterLayout = findViewById(R.id.cl_poster_content);
        headImage = findViewById(R.id.iv_head_portrait);
        userName = findViewById(R.id.tv_user_name);
        courseImage = findViewById(R.id.iv_course_picture);
        courseName = findViewById(R.id.tv_course_name);
        courseDescribe = findViewById(R.id.tv_course_describe);
        qrCode = findViewById(R.id.iv_qr_code);
        wxShareLayout = findViewById(R.id.ll_wx_share);
        wxFriendShareLayout = findViewById(R.id.ll_wx_friend_share);
        savePictureLayout = findViewById(R.id.ll_save_picture);
        cancelView = findViewById(R.id.tv_cancel);
    }

    private void setClickListeners() {
        wxShareLayout.setOnClickListener(this);
        wxFriendShareLayout.setOnClickListener(this);
        savePictureLayout.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    /**
     * wxType is 0 for a WeChat chat and 1 for Moments, as chosen in onClick; when WeChat is not
     * installed it only shows a toast and returns before the loading dialog appears.
     */
    private void shareToWeChat(int wxType) {
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.show(getResources().getString(R.string.not_install_wx));
            return;
        }
        showLoadingDialog();
        // The poster is captured once and cached, so a second tap reuses the first capture instead
        // of redrawing the views.
        if (EmptyUtils.isEmpty(posterBitmap)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                posterBitmap = BitmapUtil.createViewBitmap(this, posterFrame);
            } else {
                posterBitmap = BitmapUtil.createViewBitmap(this, posterLayout);
            }
        }
        if (EmptyUtils.isEmpty(qrBitmap)) {
            qrBitmap = ShareWXUtil.compressBitmap(posterBitmap);
        }
        ShareWXUtil.getInstance().shareImage(wxType, posterBitmap, qrBitmap);
        // The loading dialog is dismissed after a fixed 1000 ms on the main thread, whether or not
        // ShareWXUtil has finished handing the image over.
        new Handler(Looper.getMainLooper()).postDelayed(this::dismissLoading, 1000);
    }

    @Override
    public void onClick(View view) {
        int itemId = view.getId();
        if (itemId == R.id.ll_wx_share) {//微信分享
            shareToWeChat(0);
        } else if (itemId == R.id.ll_wx_friend_share) {//微信朋友圈分享
            shareToWeChat(1);
        } else if (itemId == R.id.ll_save_picture) {//保存海报到相册
            // The listener is built once per activity instance and its constructor fixes the
            // target file path, so every later save in this screen targets that same file.
            if (EmptyUtils.isEmpty(storagePermission)) {
                storagePermission = new ReadAndWritePermission(this);
            }
            requestStoragePermission(getResources().getString(R.string.permission_down_picture_before),
                    storagePermission);
        } else if (itemId == R.id.tv_cancel) {//取消
            finish();
        }
    }

    private ReadAndWritePermission storagePermission;

    private class ReadAndWritePermission extends PermissionResultListenerImp {
        private final String filePath;
        /**
         * filePath is fixed here: on API 31 and above a daka_download folder under the public
         * Pictures directory, created if missing, otherwise CompressPicUtil's /compressImage
         * directory; the file name is the current time in milliseconds plus .jpg.
         */
        public ReadAndWritePermission(FragmentActivity activity) {
            super(activity);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                File directory = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES + "/daka_download").getAbsolutePath());
                if (!directory.exists()) directory.mkdirs();
                filePath =  directory.getPath() + "/" + System.currentTimeMillis() + ".jpg";
            } else {
                filePath = CompressPicUtil.getStorageDir("/compressImage").getAbsolutePath()
                        + "/" + System.currentTimeMillis() + ".jpg";
            }
        }

        @Override
        public void showPermissionMissingDialog() {
            super.showPermissionFailedDialog(CoursePosterShareActivity.this.getResources()
                    .getString(R.string.permission_down_picture));
        }

        @Override
        public void onPermissionGranted() {
            // If that file already exists from an earlier save in this instance, only the success
            // toast is shown and nothing is captured or written again.
            if (FileUtil.isFileExists(filePath)) {
                ToastUtils.show("海报保存至相册");
                return;
            }
            DownLoadPicPrsenter downLoadPicPrsenter = new DownLoadPicPrsenter(CoursePosterShareActivity.this,
                    null, 1);
            Bitmap bitmap;
            // Unlike shareToWeChat, saving always captures a fresh bitmap and does not touch the
            // cached posterBitmap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                bitmap = BitmapUtil.createViewBitmap(CoursePosterShareActivity.this, posterFrame);
            } else {
                bitmap = BitmapUtil.createViewBitmap(CoursePosterShareActivity.this, posterLayout);
            }
            // A failure is logged and shown to the user as a toast.
            try {
                downLoadPicPrsenter.saveBitmapToGallery(bitmap, filePath);
                ToastUtils.show("海报保存至相册");
            } catch (Exception e) {
                XLog.logVerbose("海报保存失败");
                ToastUtils.show("海报保存失败");
            }
        }
    }

    /**
     * The layout must be set before bindViews looks up views, and initView must come last because
     * it writes into the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_poster_share);
        titleLayout.setVisibility(View.GONE);
        bindViews();
        setClickListeners();
        initView();
    }
}
