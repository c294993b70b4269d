/*
 * Shows a gift card screen for the GiftDetailResponse passed in the launching intent. It fills in
 * the user's avatar and name, the course cover, name, description, price, expiry, advice text and
 * a QR code of the short link, and paints colour blocks into three containers. The bottom actions
 * snapshot the card area from the window's drawing cache. Depending on the tapped action, the
 * snapshot is saved through the download presenter once storage permission is granted, or shared
 * to WeChat together with a compressed copy. Both bitmaps are cached in fields so repeated taps
 * reuse them, and onStop recycles and clears them. The file also holds bitmap helpers for rounding
 * corners, JPEG encoding, loading from a URL, overlaying two images and composing a card by hand
 * on a canvas.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.DownLoadPicView;
import com.alraren.ruizhidian.bean.GiftDetailResponse;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.DownLoadPicPrsenter;
import com.alraren.ruizhidian.utils.CompressPicUtil;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.GiftMessageUtil;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.utils.QRCodeUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.XLog;
import com.alraren.ruizhidian.utils.permission.PermissionResultListenerImp;
import com.alraren.ruizhidian.utils.share.ShareWXUtil;
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Acts as its own DownLoadPicView, so the presenter reports save results back here, and as the
 * click listener for the three action views.
 */
public class GiftCardActivity extends BaseActivity implements DownLoadPicView, View.OnClickListener {

    private LinearLayout wxContainer;
    private LinearLayout downContainer;
    private ConstraintLayout contentLayout;
    private TextView cancelView;

    private ImageView userLogoView;
    private RCImageView courseLogoView;
    private TextView userNameView;
    private TextView courseNameView;
    private TextView descView;
    private NumTextView priceView;
    private TextView giftView;
    private TextView timeView;
    private ImageView codeView;

    private LinearLayout topContainer;
    private LinearLayout leftContainer;
    private LinearLayout rightContainer;
    /**
     * Read from the "detailResponse" extra in onCreate; when EmptyUtils reports it empty, bindData
     * returns early and every view keeps its layout content.
     */
    private GiftDetailResponse giftDetail;
    private DownLoadPicPrsenter downLoadPresenter;

    /**
     * The extra key must match the one read in onCreate; the detail travels as a Serializable
     * extra, as the cast there requires.
     */
    public static Intent newIntent(Context context, GiftDetailResponse giftDetailResponse) {
        Intent intent = new Intent(context, GiftCardActivity.class);
        intent.putExtra("detailResponse", giftDetailResponse);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_card);

        giftDetail = (GiftDetailResponse) getIntent().getSerializableExtra("detailResponse");
        // The activity is passed as both context and view, so save callbacks arrive in
        // onDownloadSuccess and onDownloadError.
        downLoadPresenter = new DownLoadPicPrsenter(this,this,1);

        // initView must run first: setClickListeners and bindData dereference the fields it fills,
        // and a reordered call would throw NullPointerException.
        initView();
        setClickListeners();
        bindData();
    }

    private void initView() {
        contentLayout = findViewById(R.id.layout_content);

        userLogoView = findViewById(R.id.user_logo_view);
        courseLogoView = findViewById(R.id.course_logo_view);
        codeView = findViewById(R.id.code_view);
        userNameView = findViewById(R.id.user_name_view);
        courseNameView = findViewById(R.id.course_name_view);
        descView = findViewById(R.id.desc_view);
        priceView = findViewById(R.id.price_view);
        giftView = findViewById(R.id.gift_view);
        timeView = findViewById(R.id.time_view);

        wxContainer = findViewById(R.id.wx_container);
        downContainer = findViewById(R.id.down_container);
        cancelView = findViewById(R.id.cancel_view);

        topContainer = findViewById(R.id.top_container);
        leftContainer = findViewById(R.id.left_container);
        rightContainer = findViewById(R.id.right_container);
    }

    public void setClickListeners() {
        wxContainer.setOnClickListener(this);
        downContainer.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }


    private void bindData() {
        if (EmptyUtils.isEmpty(giftDetail)) {
            return;
        }

        // Avatar and nickname come from the UserInformation singleton rather than from the gift
        // detail; the default avatar resource shows until or unless loading succeeds.
        GlideUtil.loadCircleImage(UserInformation.getInstance().getHeadImg(), userLogoView,
                R.mipmap.user_default_avatar_mine, new GlideUtil.GlideCircleTransform());
        GlideUtil.loadImage(giftDetail.getGoodsCoverImgUrl(), courseLogoView, R.mipmap.default_10_9);

        String nickName = UserInformation.getInstance().getNickName();
        userNameView.setText(nickName);

        courseNameView.setText(giftDetail.getGoodsName());
        descView.setText(giftDetail.getGoodsPlain());

        // The currency symbol string is prefixed to the already formatted price string, for
        // example symbol plus "99.00".
        String price = getResources().getString(R.string.renminbi) + giftDetail.getGoodsPriceStr();
        priceView.setText(price);

        // The text is built before the check, but it is only applied when the expiry string is
        // non-empty; otherwise timeView keeps its layout text.
        String time = giftDetail.getExpireTimeStr() + "之前领取";

        if (!TextUtils.isEmpty(giftDetail.getExpireTimeStr())) {
            timeView.setText(time);
        }

        giftView.setText(giftDetail.getAdvice());

        // Encodes the short link as an 80dp square QR code with UTF-8 text, error correction level
        // "H", a 2dp margin, black on white, with the app icon drawn in as a logo.
        codeView.setImageBitmap(QRCodeUtil.createQrCodeWithLogo(this,giftDetail.getShortLink(),
                DeviceUtils.dp2px(this,80),DeviceUtils.dp2px(this,80),"UTF-8","H",
                DeviceUtils.dp2px(this,2),Color.BLACK, Color.WHITE,true, BitmapFactory.decodeResource(super.getResources(), R.mipmap.icon)));

        // Top and right containers use the same colour order and the left one swaps it, so
        // adjacent edges alternate.
        GiftMessageUtil.fillColorBlocks(this, topContainer, R.color.rgb78b3d9, R.color.rgbdf6d6d);
        GiftMessageUtil.fillColorBlocks(this, leftContainer, R.color.rgbdf6d6d, R.color.rgb78b3d9);
        GiftMessageUtil.fillColorBlocks(this, rightContainer, R.color.rgb78b3d9, R.color.rgbdf6d6d);
    }

    /**
     * Card snapshot shared by the save and share paths; null means not captured yet or recycled,
     * so the next tap captures again.
     */
    private Bitmap mCardBitmap;
    private Bitmap mShareBitmap;


    /**
     * Recycles before super.onStop and nulls each field, so a later tap captures fresh bitmaps
     * instead of drawing a recycled one.
     */
    @Override
    protected void onStop() {
        if (mCardBitmap != null) {
            mCardBitmap.recycle();
            mCardBitmap = null;
        }
        if (mShareBitmap != null) {
            mShareBitmap.recycle();
            mShareBitmap = null;
        }
        super.onStop();
    }


    /**
     * Builds the whole decor view's drawing cache and crops out contentLayout's rectangle. For
     * example, a 1080x1500 layout located at (0, 200) yields rows 200 to 1699 of the cache.
     * Caching is switched off afterwards so the decor view stops holding it.
     */
    public Bitmap captureScreen() {
        View cv = getWindow().getDecorView();
        cv.setDrawingCacheEnabled(true);
        cv.buildDrawingCache();
        Bitmap bmp = cv.getDrawingCache();
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int[] location = new int[2];
        contentLayout.getLocationInWindow(location);
        // The crop uses window coordinates, matching the decor view's cache. If the crop rectangle
        // runs past the cache bitmap, createBitmap throws IllegalArgumentException.
        bmp = Bitmap.createBitmap(bmp, location[0], location[1], contentLayout.getWidth(), contentLayout.getHeight());
        cv.setDrawingCacheEnabled(false);
        return bmp;
    }

    /**
     * Snapshots the content layout, compresses it with a 50 * 1024 target and rounds its corners
     * by 20px. The cover and QR views are snapshotted and rounded the same way, then drawCard
     * composes them at screen width and content height. The title is the gift detail's nickname
     * followed by "为您购买了课程".
     */
    private Bitmap buildCardBitmap() {

        contentLayout.setDrawingCacheEnabled(true);
        Bitmap cardBitmap = Bitmap.createBitmap(contentLayout.getDrawingCache());
        contentLayout.setDrawingCacheEnabled(false);
        cardBitmap = CompressPicUtil.compressBitmap(cardBitmap, 50 * 1024);
        cardBitmap = toRoundedCorners(cardBitmap, 20);

        courseLogoView.setDrawingCacheEnabled(true);
        Bitmap coursePic = Bitmap.createBitmap(courseLogoView.getDrawingCache());
        courseLogoView.setDrawingCacheEnabled(false);
        coursePic = toRoundedCorners(coursePic, 20);
        codeView.setDrawingCacheEnabled(true);
        Bitmap codePic = Bitmap.createBitmap(codeView.getDrawingCache());
        codeView.setDrawingCacheEnabled(false);
        codePic = toRoundedCorners(codePic, 20);

        cardBitmap = drawCard(cardBitmap, DeviceUtils.getScreenWidth(this), contentLayout.getHeight(), coursePic, courseLogoView.getWidth(),
        courseLogoView.getHeight(), codePic, codeView.getWidth(),codeView.getHeight(), giftDetail.getNickName()+"为您购买了课程",
                giftDetail.getGoodsName(), giftDetail.getAdvice(), giftDetail.getExpireTimeStr(), giftDetail.getShortLink());

        return cardBitmap;
    }


    /**
     * Paints an opaque rounded rectangle as a mask, then draws the source over it so only pixels
     * inside the rounded shape remain; the result is ARGB_8888 at the source's size. Returns null
     * for null input, or after requesting garbage collection when allocation runs out of memory.
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap, float roundPixels) {

        Bitmap roundedCornersBitmap = null;
        if (bitmap == null) {
            return null;
        }
        try {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(rect);
            canvas.drawRoundRect(rectF, roundPixels, roundPixels, paint);
            // 设置两张位图的相交模式为SRC_IN（取两层绘制交集）。
            // 显示上层绘制图片
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
            roundedCornersBitmap = output;

        } catch (OutOfMemoryError e) {
            System.gc();
        }
        return roundedCornersBitmap;
    }
    /**
     * Encodes at JPEG quality 100. When needRecycle is true the source is recycled right after
     * encoding, so the caller must not use it afterwards. The bytes are copied out before the
     * stream is closed.
     */
    public static byte[] bitmapToJpegBytes(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }



    /**
     * Blocking network read, so on Android it must run off the main thread. Returns null when the
     * URL is malformed, the connection fails or the stream cannot be decoded.
     */
    private Bitmap loadBitmapFromUrl(String path) {
        URL url = null;
        Bitmap bitmap = null;
        try {
            url = new URL(path);
            URLConnection conn = url.openConnection();// 打开连接
            conn.connect();// 连接
            InputStream is = conn.getInputStream();// 得到网络返回的输入流
            bitmap = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * 合并两张bitmap为一张
     * @param background
     * @param foreground
     * @return Bitmap
     */
    private Bitmap mergeBitmaps(Bitmap background, Bitmap foreground){
        // Output size and config come from the background; the foreground is drawn unscaled at the
        // origin, so any part beyond the background's bounds is clipped.
        Bitmap combineBitmap = Bitmap.createBitmap(background.getWidth(), background.getHeight(),
                background.getConfig());

        Canvas canvas = new Canvas(combineBitmap);

        canvas.drawBitmap(background,new Matrix(),null);

        canvas.drawBitmap(foreground,0,0,null);
        return combineBitmap;
    }

    // 绘制卡券
    private Bitmap drawCard(Bitmap backgroundPic, int wBack, int hBack, Bitmap coursePic, int wCource,
                            int hCource, Bitmap codePic, int wCode, int hCode, String title, String courseName,
                            String gift, String time, String address) {

        // Each top offset builds on the previous one. If dp2px(this, n) returns 2n and hCource is
        // 200, then titleTop is 50, courseLogoTop 70, courseNameTop 320, giftTop 370, codeTop 400,
        // timeTop 440 and addressTop 520. marLeftCode is 52 + wCode, which places text to the
        // right of the QR code.
        int marLeft = DeviceUtils.dp2px(this,16);  // 内容左边距
        int marLeftCode = DeviceUtils.dp2px(this,10) + marLeft + wCode; // Code区域左边距(背景图的左边顶点为x轴起点)
        int titleTop = DeviceUtils.dp2px(this,25); // 课程标题上边距
        int courseLogoTop = DeviceUtils.dp2px(this,10) + titleTop;  // 课程logo上边距
        int courseNameTop = DeviceUtils.dp2px(this,25) + courseLogoTop + hCource;  // 课程标题上边距
        int giftTop = DeviceUtils.dp2px(this,25) + courseNameTop;
        int codeTop = DeviceUtils.dp2px(this,15) + giftTop;
        int timeTop = DeviceUtils.dp2px(this,20) + codeTop;  // 限时
        int addressTop = DeviceUtils.dp2px(this,40) + timeTop; // 短链接上边距

        // Grows the canvas so the QR code plus a 20dp bottom margin fits; with codeTop 400 and
        // hCode 160 under the same 2n rule, the height becomes at least 600.
        int expectHeight = codeTop + hCode + DeviceUtils.dp2px(this,20);

        if (hBack < expectHeight) {
            hBack = expectHeight;
        }

        // 创建一个空的Bitmap作为卡券画布
        Bitmap newBitmap = Bitmap.createBitmap(wBack,hBack,backgroundPic.getConfig());

        Paint paint = new Paint();

        //将 newBitmap 作为画布
        Canvas canvas = new Canvas(newBitmap);

        Matrix matrix = new Matrix();
        float scaleW;
        float scaleH;
        int bitmapWidth = backgroundPic.getWidth();
        int bitmapHeight = backgroundPic.getHeight();
        // Guards the divisors so the scale factors below stay finite.
        if (bitmapWidth == 0) {
            bitmapWidth = 1;
        }
        if (bitmapHeight == 0) {
            bitmapHeight = 1;
        }
        // Stretches the background to exactly wBack by hBack, ignoring aspect ratio; a 540x800
        // source drawn into 1080x600 gives scaleW 2.0 and scaleH 0.75.
        scaleW = wBack * 1.0f / bitmapWidth;
        scaleH = hBack * 1.0f / bitmapHeight;
        matrix.postScale(scaleW,scaleH);

        Bitmap scaleBitmap = Bitmap.createBitmap(backgroundPic,0,0,bitmapWidth,bitmapHeight,matrix,true);
        canvas.drawBitmap(scaleBitmap, 0, 0, paint);

        // One paint serves all text and images. The y arguments of drawText are baselines, so each
        // "top" offset marks where the text sits, not its upper edge.
        int textSize = getResources().getDimensionPixelSize(R.dimen.dimen_15dp);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(getResources().getColor(R.color.rgb333333));
        canvas.drawText(title,marLeft,titleTop,paint);

        // Scales the cover to the view's measured size and draws it at (marLeft, courseLogoTop).
        // When it is null, its height is still reserved in courseNameTop.
        if (coursePic != null) {
            Matrix matrixCourse = new Matrix();
            int coursePicWidth = coursePic.getWidth();
            int coursePicHeight = coursePic.getHeight();
            if (coursePicWidth == 0) {
                coursePicWidth = 1;
            }
            if (coursePicHeight == 0) {
                coursePicHeight = 1;
            }
            float scaleCourseW = wCource * 1.0f / coursePicWidth;
            float scaleCourseH = hCource * 1.0f / coursePicHeight;

            matrixCourse.postScale(scaleCourseW, scaleCourseH);
            Bitmap scaleCoursePic = Bitmap.createBitmap(coursePic, 0, 0, coursePicWidth, coursePicHeight, matrixCourse, true);
            canvas.drawBitmap(scaleCoursePic, marLeft, courseLogoTop, paint);
        }

        canvas.drawText(courseName,marLeft,courseNameTop,paint);
        canvas.drawText(gift,marLeft,giftTop,paint);

        // Same scaling as the cover, drawn at (marLeft, codeTop), so the QR code sits left of the
        // time and address text.
        if (codePic != null) {
            Matrix matrixCourse = new Matrix();
            int coursePicWidth = codePic.getWidth();
            int coursePicHeight = codePic.getHeight();

            if (coursePicWidth == 0) {
                coursePicWidth = 1;
            }
            if (coursePicHeight == 0) {
                coursePicHeight = 1;
            }
            float scaleCourseW = wCode * 1.0f / coursePicWidth;
            float scaleCourseH = hCode * 1.0f / coursePicHeight;

            matrixCourse.postScale(scaleCourseW, scaleCourseH);
            Bitmap scaleCoursePic = Bitmap.createBitmap(codePic, 0, 0, coursePicWidth, coursePicHeight, matrixCourse, true);
            canvas.drawBitmap(scaleCoursePic, marLeft, codeTop, paint);
        }

        // Time and short link are drawn beside the QR code, starting at marLeftCode.
        canvas.drawText(time,marLeftCode,timeTop,paint);
        canvas.drawText(address,marLeftCode,addressTop,paint);

        return newBitmap;
    }


    /**
     * Built in the permission callback from the compressImage directory and the current time in
     * milliseconds, giving a name such as "<dir>/<millis>.jpg".
     */
    private String savedPicPath;
    @Override
    public void onDownloadSuccess(String filePath) {
        dismissLoading();

        try {
            captureScreen();
        } catch (Exception e) {
            XLog.logVerbose("图片保存异常");
        }
    }

    @Override
    public void onDownloadError(String path) {
        dismissLoading();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.down_container) {
            // Saving requires storage permission; the rationale string is shown first, and a
            // refusal leads to the failed-permission dialog.
            requestStoragePermission(getResources().getString(R.string.permission_down_picture_before), new PermissionResultListenerImp(this) {
                @Override
                public void showPermissionMissingDialog() {
                    super.showPermissionFailedDialog(GiftCardActivity.this.getResources().getString(R.string.permission_down_picture));
                }

                @Override
                public void onPermissionGranted() {
                    try {
                        // Captures and saves only while no cached card exists; later taps before
                        // onStop skip both steps but still show the saved toast. The toast appears
                        // right after the presenter call returns, without waiting for its
                        // callback.
                        if (mCardBitmap == null) {
                            mCardBitmap = captureScreen();
                            savedPicPath = CompressPicUtil.getDirectory("/compressImage").getAbsolutePath() +  "/" + System.currentTimeMillis() + ".jpg";
                            downLoadPresenter.saveBitmapToGallery(mCardBitmap, savedPicPath);
                        }

                        ToastUtils.showResToast(R.string.pic_already_saved_to_album);

                    } catch (Exception e) {
                        XLog.logVerbose("图片保存失败");
                        ToastUtils.showToast("图片保存失败");
                    }
                }
            });
        } else if (v.getId() == R.id.wx_container) {
            // Checked before any capture work, so nothing is allocated when WeChat is not
            // installed.
            if(!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)){
                ToastUtils.showToast(getResources().getString(R.string.not_install_wx));
                return;
            }

            showLoadingDialog();

            // Reuses the cached card, and the compressed share copy is derived from it only once
            // until onStop clears both.
            if (mCardBitmap == null) {
                mCardBitmap = captureScreen();
            }

            if (mShareBitmap == null) {
                mShareBitmap = ShareWXUtil.compressBitmap(mCardBitmap);
            }

            ShareWXUtil.getInstance().shareImage(0,mCardBitmap, mShareBitmap);

            // The dialog closes after a fixed 1000ms whatever the share outcome; the no-argument
            // Handler posts to the current thread's looper.
            new Handler().postDelayed(this::dismissLoading, 1000);
        } else if (v.getId() == R.id.cancel_view) {
            finish();
        }
    }
}
