/*
 * Wraps one registered WeChat API object and builds SendMessageToWX requests for images and web
 * pages, plus bitmap helpers for thumbnails. Image shares send a bitmap or a file path directly.
 * Web page shares load a thumbnail on a new thread, from a URL or from the app icon, shrink it
 * with getThumbData and send from that thread. getThumbData scales large images down by a fixed
 * factor, then lowers JPEG quality until the bytes fit the limit or quality reaches 20.
 * compressBitmap instead shrinks the dimensions by the square root of the size ratio to aim near
 * 18 KB.
 */
package com.alraren.ruizhidian.utils.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.Toast;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.ShareEntity;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ShareWXUtil {

    /**
     * Used both to create the API object and to register it with WeChat.
     */
    private static final String WECHAT_APPID = "YOUR_WECHAT_APP_ID";

    /**
     * Assigned under the class lock in getInstance.
     */
    private static ShareWXUtil instance;
    private IWXAPI wxApi;

    private ShareWXUtil() {

        // Created and registered once, on the first getInstance call, with the application
        // instance as context.
        wxApi = WXAPIFactory.createWXAPI(EducationApplication.getInstance(), WECHAT_APPID, true);
        wxApi.registerApp(WECHAT_APPID);
    }

    public static ShareWXUtil getInstance() {
        if (instance == null) {
            synchronized (ShareWXUtil.class) {
                if (instance == null) {
                    instance = new ShareWXUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Shows a short toast and returns false when WeChat is missing; shareEntity uses it to return
     * early.
     */
    private boolean checkWxInstalled() {
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(EducationApplication.getInstance(), "未安装微信", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * Replaces the API object used by every later request and install check made through this
     * class.
     */
    public void setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
    }

    /**
     * 获取图片的缩略图，并压缩至不大于finalSizeOfKB
     *
     * @param bitmap        图片
     * @param finalSizeOfKB 需要压缩成的图片，最大值
     */
    public byte[] getThumbData(Bitmap bitmap, int finalSizeOfKB) {

        if (EmptyUtils.isEmpty(bitmap)) {
            return null;
        }

        // Worked example: 1200 x 800 is wider than tall, so newWidth is 1200 / 5 = 240 and
        // newHeight is 240 / 1200 * 800 = 160; a square image takes the width branch.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float newWidth = width;
        float newHeight = height;
        if (height > width) {//长超过宽
            // A side of exactly 1000, or of 500 and below, matches neither branch and keeps its
            // size; an image 1000 wide and 2000 high becomes 200 by 400.
            if (height > 1000) {
                // height / 5 is integer division done before widening to float, so 1003 gives 200.
                newHeight = height / 5;
            } else if (height > 500 && height < 1000) {
                newHeight = height / 2;
            }
            // newHeight is a float, so this ratio uses float division and keeps the aspect ratio.
            newWidth = (newHeight / height) * width;
        } else {//宽大于高
            if (width > 1000) {
                newWidth = width / 5;
            } else if (width > 500 && width < 1000) {
                newWidth = width / 2;
            }
            newHeight = (newWidth / width) * height;
        }
        // The float sizes are truncated to int here.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) newWidth, (int) newHeight, true);

        return compressToSize(scaledBitmap, finalSizeOfKB);
    }

    /**
     * Recycles bmp once it is encoded, so the bitmap passed in must not be used afterwards.
     */
    private byte[] compressToSize(final Bitmap bmp, int finalSizeOfKB) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //质量压缩方法，把压缩后的数据存放到baos中(100表示不压缩，0表示压缩到最小)
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int options = 100;
        // The limit is in bytes, so 32 KB gives 32768; quality is tried at 100, 90 and on down to
        // 20, and the loop stops before trying 10, so the result can still exceed the limit.
        while (baos.toByteArray().length > finalSizeOfKB * 1024) { //循环判断如果压缩后图片是否大于finalSizeOfKB kb,大于继续压缩
            if (options == 10) break;//低于10%就停止了
            baos.reset();//重置baos即清空baos
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        bmp.recycle();
        return baos.toByteArray();
    }

    /**
     * 缩放图片
     *
     * @param bgimage  需要缩放的图片
     * @param newWidth 新的图片宽度
     * @param newHeight 新的图片高度
     * @return 缩放后的图片
     */
    public static Bitmap scaleBitmap(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算缩放率，新尺寸除原始尺寸
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // The matrix scales the whole source; for 1000 x 500 scaled to 500 x 250, both factors are
        // 0.5.
        return Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
    }

    /**
     * 分享图片
     */
    public void shareImage(final int to, Bitmap data, Bitmap thumbBitmap) {
        //添加分享内容
        WXImageObject imageObject = new WXImageObject(data);
        //构造message用于发送分享内容
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        //创建req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img";
        req.message = msg;
        req.scene = to;

        wxApi.sendReq(req);
    }

    public void shareImageFromPath(final int to, String filePath) {

        WXImageObject imageObject = new WXImageObject();
        // The image is passed to WeChat by file path instead of as bitmap data.
        imageObject.setImagePath(filePath);
        //构造message用于发送分享内容
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        //创建req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img";
        req.message = msg;
        req.scene = to;

        wxApi.sendReq(req);
    }

    /**
     * 分享网页，imgUrl为空时使用应用图标作缩略图
     */
    public void shareWebpage(final int to, String url, final String imgUrl, String title, String desc) {
        final WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;

        // The page object travels inside the message; the thumbnail is added later, on the worker
        // thread, before sending.
        final WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = desc;

        // The thumbnail is fetched off the calling thread because a URL download may block; the
        // request is sent from this new thread as well.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp;
                try {
                    // With no image URL, the app icon is used as the thumbnail source.
                    if (EmptyUtils.isEmpty(imgUrl)) {
                        bmp = BitmapFactory.decodeResource(EducationApplication.getInstance().getResources(), R.mipmap.icon);
                    } else {
                        URL url = new URL(imgUrl);
                        URLConnection conn = url.openConnection();
                        conn.setRequestProperty("Referer", "*.shareapp.example");
                        try (InputStream in = conn.getInputStream()) {
                            bmp = BitmapFactory.decodeStream(in);
                        }
                    }


                    // The icon or downloaded image is shrunk toward 32 KB; if decoding gave null,
                    // getThumbData returns null and no thumbnail is set.
                    msg.thumbData = ShareWXUtil.this.getThumbData(bmp, 32);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage";
                req.message = msg;
                req.scene = to;
                wxApi.sendReq(req);
            }
        }).start();

    }

    /**
     * Unlike shareWebpage, this first checks that WeChat is installed, and it takes the link,
     * text, thumbnail URL and scene from the entity.
     */
    public void shareEntity(final ShareEntity entity) {
        if (!checkWxInstalled()) {
            return;
        }

        final WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = entity.getLink();

        final WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = entity.getTitle();
        msg.description = entity.getDescription();

        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp;
                try {
                    // The entity's getThumbData value is treated as an image URL here, with the
                    // app icon used when it is empty.
                    if (EmptyUtils.isEmpty(entity.getThumbData())) {
                        bmp = BitmapFactory.decodeResource(EducationApplication.getInstance().getResources(), R.mipmap.icon);
                    } else {
                        URL url = new URL(entity.getThumbData());
                        URLConnection conn = url.openConnection();
                        conn.setRequestProperty("Referer", "*.shareapp.example");
                        try (InputStream in = conn.getInputStream()) {
                            bmp = BitmapFactory.decodeStream(in);
                        }
                    }

                    msg.thumbData = ShareWXUtil.this.getThumbData(bmp, 32);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage";
                req.message = msg;
                req.scene = entity.getTo();
                wxApi.sendReq(req);
            }
        }).start();

    }

    /**
     * Returns the same bitmap when its full-quality JPEG is 18 KB or less; the size is counted in
     * whole KB, so 18.9 KB counts as 18 and is not scaled.
     */
    public static Bitmap compressBitmap(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //质量压缩方法，把压缩后的数据存放到baos中(100表示不压缩，0表示压缩到最小)
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int size = baos.toByteArray().length / 1024;
        //大于finalSizeOfKB kb时按比例缩小尺寸，使分享的图片约在18KB内
        int finalSizeOfKB = 18;
        if (size > finalSizeOfKB) {
            // Dividing each side by the square root of the ratio divides the pixel count by the
            // ratio; for 72 KB the rate is 4, so each side is halved.
            double rate = size / (double) finalSizeOfKB;
            bmp = scaleBitmap(bmp, bmp.getWidth() / Math.sqrt(rate), bmp.getHeight() / Math.sqrt(rate));
        }
        return bmp;

    }
}
