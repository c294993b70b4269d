/*
 * Renders an honor certificate poster from a JSON string passed in the "content" intent extra,
 * then lets the user share it to WeChat or save it as a JPEG. onCreate looks up the views,
 * initView fills them from the JSON and the current user's profile, and bindClickListeners routes
 * every tap to onClick. Sharing and saving both snapshot the posterRoot view into a bitmap, so
 * they capture whatever the view shows at that moment, including images that have not finished
 * loading. Saving first goes through a storage-permission request, and its listener,
 * ReadAndWritePermission, does the write once access is granted.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 奖状分享
 */

public class HonorPosterShareActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The container whose rendered pixels become the shared or saved poster image.
     */
    private RelativeLayout posterRoot;

    private TextView cancelShareText;
    private TextView sharePosterText;

    /**
     * Share-target panel that sharePosterTv shows and cancleHonorPosterTv hides again.
     */
    private LinearLayout bottomShareLayout;

    // 海报相关
    private ImageView posterImage;
    private TextView honorNameText;
    private TextView honorTimeText;
    private TextView userNameText;
    private ImageView userAvatar;
    private TextView honorDescText;
    private ImageView qrCodeImage;

    private LinearLayout wxContainer;
    private LinearLayout friendContainer;
    private LinearLayout saveLocalContainer;
    private TextView cancelHonorButton;

    /**
     * Captured on the first share and reused by every later share, so later changes to the poster
     * view do not reach them; thumbBitmap is derived from it once in the same way.
     */
    private Bitmap posterBitmap;
    private Bitmap thumbBitmap;

    /**
     * Created on the first save tap and reused afterwards, which also fixes its save path for the
     * rest of the activity's life.
     */
    private ReadAndWritePermission readWritePermission;

    /**
     * Must run after the view lookups in onCreate. Missing keys give empty strings through
     * optString instead of failing, and only a JSONException from parsing closes the screen.
     */
    private void initView() {
        String content = getIntent().getStringExtra("content");
        JSONObject contentObj;

        try {
            contentObj = new JSONObject(content);

            honorNameText.setText(contentObj.optString("name"));
            // The resource string is a format pattern that receives the getTime value.
            honorTimeText.setText(String.format(getResources().getString(R.string.text_gethonor_time)
                    , contentObj.optString("getTime")));
            GlideUtil.loadImage(contentObj.optString("imgUrl"), posterImage
                    , R.mipmap.default_10_9);

            GlideUtil.loadCircleImage(UserInformation.getInstance().getHeadImg(), userAvatar
                    , R.mipmap.user_default_avatar_mine, new GlideUtil.GlideCircleTransform());

            userNameText.setText(UserInformation.getInstance().getNickName());

            // Builds a square QR code 66 dp on each side, black on white, that encodes the
            // shortLink field.
            qrCodeImage.setImageBitmap(QRCodeUtil.createQrCodeWithLogo(this
                    , contentObj.optString("shortLink")
                    , DeviceUtils.dpToPx(this, 66f), DeviceUtils.dpToPx(this, 66f)
                    , "UTF-8"
                    , "H"
                    , 1, Color.BLACK, Color.WHITE
                    , true
                    , null));

            honorDescText.setText(contentObj.optString("honorPosterDesc"));
        } catch (JSONException e) {
            finish();
        }
    }

    private void bindClickListeners() {
        wxContainer.setOnClickListener(this);
        friendContainer.setOnClickListener(this);
        saveLocalContainer.setOnClickListener(this);
        cancelHonorButton.setOnClickListener(this);
        cancelShareText.setOnClickListener(this);
        sharePosterText.setOnClickListener(this);
    }

    /**
     * scene is passed straight to ShareWXUtil, and onClick uses 0 for wx_container and 1 for
     * friend_container. When WeChat is not installed it shows a toast and returns before any
     * bitmap work.
     */
    private void shareToWeChat(int scene) {
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showToast(getResources().getString(R.string.not_install_wx));
            return;
        }

        showLoadingDialog();

        if (EmptyUtils.isEmpty(posterBitmap)) {
            posterBitmap = BitmapUtil.createBitmapFromView(posterRoot);
        }

        if (EmptyUtils.isEmpty(thumbBitmap)) {
            thumbBitmap = ShareWXUtil.compressBitmap(posterBitmap);
        }

        ShareWXUtil.getInstance().shareImage(scene,
                posterBitmap, thumbBitmap);

        // The loading dialog is dismissed after a fixed 1000 ms delay, whether or not the share
        // call has finished.
        new Handler(Looper.getMainLooper()).postDelayed(this::dismissLoading, 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelSharePosterTv:
                finish();
                break;

            case R.id.sharePosterTv:
                bottomShareLayout.setVisibility(View.VISIBLE);
                break;

            case R.id.wx_container:
                shareToWeChat(0);
                break;

            case R.id.friend_container:
                shareToWeChat(1);
                break;

            case R.id.save_local:
                // Storage permission is requested on every save tap, and the write itself happens
                // in ReadAndWritePermission.onPermissionGranted.
                if (EmptyUtils.isEmpty(readWritePermission)) {
                    readWritePermission = new ReadAndWritePermission(this);
                }
                requestStoragePermission(getResources().getString(R.string.permission_down_picture_before),
                        readWritePermission);
                break;

            case R.id.cancleHonorPosterTv:
                bottomShareLayout.setVisibility(View.GONE);
                break;

            default:break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_honor_poster_share);
        titleLayout.setVisibility(View.GONE);
        statusBarView.setBackground(getResources().getDrawable(R.mipmap.icon_shadow_bg));

        cancelShareText = findViewById(R.id.cancelSharePosterTv);
        sharePosterText = findViewById(R.id.sharePosterTv);
        bottomShareLayout = findViewById(R.id.bottomShareLl);

        posterImage = findViewById(R.id.honorPosterIv);
        honorNameText = findViewById(R.id.posterHonorNameTv);
        honorTimeText = findViewById(R.id.posterHonorTimeTv);
        userNameText = findViewById(R.id.userNameTv);
        userAvatar = findViewById(R.id.userHeadIv);
        honorDescText = findViewById(R.id.honorPosterBottomDesc);
        qrCodeImage = findViewById(R.id.honorQrCodeIv);

        wxContainer = findViewById(R.id.wx_container);
        friendContainer = findViewById(R.id.friend_container);
        saveLocalContainer = findViewById(R.id.save_local);
        cancelHonorButton = findViewById(R.id.cancleHonorPosterTv);
        posterRoot = findViewById(R.id.honorFirstParent);

        initView();
        bindClickListeners();
    }

    /**
     * Handles the permission result for saving the poster; the target file path is fixed when the
     * listener is built.
     */
    private class ReadAndWritePermission extends PermissionResultListenerImp {
        private final String savePath;

        public ReadAndWritePermission(FragmentActivity activity) {
            super(activity);
            // On API 31 (S) and newer the file goes to a daka_download folder under the public
            // Pictures directory, created if absent. Older versions use the directory from
            // CompressPicUtil.getOrCreateDir("/compressImage"). In both cases the name is the
            // construction-time millisecond count plus ".jpg".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                String DIRECTORY_PATH = Environment.DIRECTORY_PICTURES + "/daka_download";
                File mContentResolverFile = Environment.getExternalStoragePublicDirectory(DIRECTORY_PATH).getAbsoluteFile();
                if (!mContentResolverFile.exists()) {
                    mContentResolverFile.mkdirs();
                }
                savePath = mContentResolverFile.getPath() + "/" + System.currentTimeMillis() + ".jpg";
            } else {
                savePath = CompressPicUtil.getOrCreateDir("/compressImage").getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
            }
        }

        @Override
        public void showPermissionMissingDialog() {
            super.showPermissionFailedDialog(getResources().getString(R.string.permission_down_picture));
        }

        @Override
        public void onPermissionGranted() {
            // Because savePath is fixed, a grant that comes after a successful save finds the file
            // present and only shows the success toast without writing again.
            if (FileUtil.fileExists(savePath)) {
                ToastUtils.showToast("海报保存至相册");
                return;
            }

            DownLoadPicPrsenter downLoadPicPrsenter = new DownLoadPicPrsenter(HonorPosterShareActivity.this,
                    null, 1);
            // Unlike sharing, each save takes a fresh snapshot of the poster view.
            Bitmap finalBitmap = BitmapUtil.createBitmapFromView(posterRoot);
            try {
                downLoadPicPrsenter.saveBitmapToGallery(finalBitmap, savePath);
                ToastUtils.showToast("海报保存至相册");
            } catch (Exception exception) {
                XLog.logVerbose("海报保存失败");
                ToastUtils.showToast("海报保存失败");
            }
        }

    }
}
