/*
 * Renders text as QR code bitmaps with ZXing and reads text back out of a bitmap. Each creator
 * builds a hint table from the optional character set and error-correction level, encodes a
 * BitMatrix, can trim it to its dark area and re-pad it with addMargin, then paints every pixel in
 * the caller's two colors while filling a centered square with a scaled logo. The creators differ
 * only in the logo: optional at 60 px, required at 60 px, or required at 36 px. The half-edge
 * fields logoSize and smallLogoSize set both the scaled logo size and the size of the square it
 * fills.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

//QR的Util
public class QRCodeUtil {
    /**
     * Half edge of the small logo: the logo is scaled to 36x36 px, and only
     * createQrCodeWithSmallLogo reads this field.
     */
    private static int smallLogoSize = 18;//小Logo的半边长(px)
    /**
     * Half edge of the normal logo: the logo is scaled to 60x60 px. scaleLogo,
     * createQrCodeWithLogo, createQrCodeWithScaledLogo and encodeQrCode all read this field.
     */
    private static int logoSize = 30;//Logo的半边长(px)
    /**
     * 生成一个带Logo的二维码
     *
     * @param context                 上下文
     * @param content                 二维码内容
     * @param codeWidth               二维码图片宽度(px)
     * @param codeHeight              二维码图片高度(px)
     * @param character_set           编码方式(一般用UTF-8)
     * @param error_correction_level  容错率 L：7% M：15% Q：25% H：35%
     * @param margin                  空白边距(二维码与边框的空白区域)
     * @param color_black             黑色色块
     * @param color_white             白色色块
     * @param needDeleteWhiteBorder   是否去除白边(未使用)
     * @param logoBitmap              logo图片
     * @return 二维码bitmap，失败时为null
     */
    public static Bitmap createQrCodeWithLogo(final Context context,
                                              final String content,
                                              final int codeWidth,
                                              final int codeHeight,
                                              final String character_set,
                                              final String error_correction_level,
                                              final int margin,
                                              final int color_black,
                                              final int color_white,
                                              final boolean needDeleteWhiteBorder,
                                              final Bitmap logoBitmap) {
        // Null or empty content returns null before any encoding work is done.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // Only negative sizes are rejected here; a size of zero is passed on to the encoder.
        if (codeWidth < 0 || codeHeight < 0) {
            return null;
        }
        try {
            /* 1.设置二维码相关配置 */
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            /* 字符转码格式设置*/
            if (!TextUtils.isEmpty(character_set)) {
                // The charset hint is added only when one is given; otherwise ZXing uses its own
                // default encoding.
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            /* 容错率设置*/
            if (!TextUtils.isEmpty(error_correction_level)) {
                // The level is passed as a level name such as "L", "M", "Q" or "H", and ZXing
                // parses it from that string.
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction_level);
            }
            /* 2.将配置参数传入到ZXing的编码类当中，生成编码矩阵*/
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, codeWidth, codeHeight, hst);
            /* 设置空白边距*/
            if (margin > 0) {//空白边距
                // addMargin replaces the matrix, so later sizes become the dark area plus twice
                // the margin rather than codeWidth x codeHeight. For example, a 330x330 dark area
                // with margin 10 gives 350x350. With a margin of zero or less, the encoder's own
                // quiet zone is kept.
                matrix = addMargin(matrix, margin);
            }
            /* 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值*/
            //计算二维码的宽度
            int width = matrix.getWidth();
            // The output bitmap takes its size from the final matrix, which may differ from the
            // requested size.
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            // Gives null when no logo is passed, and otherwise a copy scaled to about 60x60.
            Bitmap logo = scaleLogo(logoBitmap);
            //绘制二维码图案
            int centerX = width / 2;
            // Example: width 350 gives centerX 175, so the logo fills x from 146 to 204 (the
            // bounds are exclusive).
            int centerY = height / 2;
            for (int y = 0; y < height; y++) {//行
                for (int x = 0; x < width; x++) {//列
                    // This check runs for every pixel. With no logo, the else branch paints the
                    // plain two-color code.
                    if (EmptyUtils.isNotEmpty(logo)) {
                        // The window maps onto logo columns and rows 1 to 59. For example, x = 146
                        // reads logo column 146 - 175 + 30 = 1.
                        if (x > centerX - logoSize && x < centerX + logoSize
                                && y > centerY - logoSize && y < centerY + logoSize) {
                            //二维码图片中心位置放中心图片(Logo)
                            int pixel = logo.getPixel(x - centerX + logoSize, y - centerY + logoSize);
                            // The array is row-major, so pixel (x, y) sits at y * width + x. This
                            // matches the stride given to setPixels later.
                            pixels[y * width + x] = pixel;
                        } else if (matrix.get(x, y)) {
                            pixels[y * width + x] = color_black;
                        } else {
                            pixels[y * width + x] = color_white;
                        }
                    } else {
                        if (matrix.get(x, y))
                            pixels[y * width + x] = color_black;
                        else
                            pixels[y * width + x] = color_white;
                    }
                }
            }

            /* 4.利用上面的像素数组，生成二维码图片*/
            Bitmap qrCode = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because each row of the pixel array is exactly one bitmap
            // row.
            qrCode.setPixels(pixels, 0, width, 0, 0, width, height);
            // The scaled copy is no longer needed once its pixels are copied. It is compared with
            // the input because createBitmap can return the source bitmap itself, and recycling
            // that would destroy the caller's logo.
            if (EmptyUtils.isNotEmpty(logo) && logo != logoBitmap) {
                logo.recycle();
            }
            return qrCode;

        } catch (WriterException e) {
            // An encoding failure is only logged, and the method falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same pipeline as createQrCodeWithLogo, but the logo is required: logoBitmap must be
     * non-null, because its size is read with no check.
     */
    public static Bitmap createQrCodeWithScaledLogo(final Context context,
                                                    final String content,
                                                    final int codeWidth,
                                                    final int codeHeight,
                                                    final String character_set,
                                                    final String error_correction_level,
                                                    final int margin,
                                                    final int color_black,
                                                    final int color_white,
                                                    final boolean needDeleteWhiteBorder,
                                                    final Bitmap logoBitmap) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (codeWidth < 0 || codeHeight < 0) {
            return null;
        }
        try {
            /* 1.设置二维码相关配置 */
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            /* 字符转码格式设置*/
            if (!TextUtils.isEmpty(character_set)) {
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            /* 容错率设置*/
            if (!TextUtils.isEmpty(error_correction_level)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction_level);
            }
            /* 2.将配置参数传入到ZXing的编码类当中，生成编码矩阵*/
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, codeWidth, codeHeight, hst);
            /* 设置空白边距*/
            if (margin > 0) {//空白边距
                matrix = addMargin(matrix, margin);
            }
            /* 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值*/
            //计算二维码的宽度
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            Matrix m = new Matrix();
            // Each axis is scaled to 60 px on its own, so the aspect ratio is not kept. For
            // example, a 120x80 logo scales by 0.5 and 0.75 and becomes 60x60.
            m.setScale(logoSize * 2f / logoBitmap.getWidth(), logoSize * 2f / logoBitmap.getHeight());
            Bitmap logo = Bitmap.createBitmap(logoBitmap, 0, 0,
                    logoBitmap.getWidth(),
                    logoBitmap.getHeight(), m, false);

            //绘制二维码图案
            int centerX = width / 2;
            int centerY = height / 2;
            for (int y = 0; y < height; y++) {//行
                for (int x = 0; x < width; x++) {//列
                    if (x > centerX - logoSize && x < centerX + logoSize
                            && y > centerY - logoSize && y < centerY + logoSize) {
                        //二维码图片中心位置放中心图片(Logo)
                        int pixel = logo.getPixel(x - centerX + logoSize, y - centerY + logoSize);
                        pixels[y * width + x] = pixel;
                    } else if (matrix.get(x, y)) {
                        pixels[y * width + x] = color_black;
                    } else {
                        pixels[y * width + x] = color_white;
                    }
                }
            }

            /* 4.利用上面的像素数组，生成二维码图片*/
            Bitmap qrCode = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qrCode.setPixels(pixels, 0, width, 0, 0, width, height);
            // Recycles only a real scaled copy, never the caller's own bitmap.
            if (logo != logoBitmap) logo.recycle();
            return qrCode;

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Same as createQrCodeWithScaledLogo but with the 36 px logo, which leaves more modules
     * uncovered. logoBitmap must be non-null.
     */
    public static Bitmap createQrCodeWithSmallLogo(final Context context,
                                                    final String content,
                                                    final int codeWidth,
                                                    final int codeHeight,
                                                    final String character_set,
                                                    final String error_correction_level,
                                                    final int margin,
                                                    final int color_black,
                                                    final int color_white,
                                                    final boolean needDeleteWhiteBorder,
                                                    final Bitmap logoBitmap) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (codeWidth < 0 || codeHeight < 0) {
            return null;
        }
        try {
            /* 1.设置二维码相关配置 */
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            /* 字符转码格式设置*/
            if (!TextUtils.isEmpty(character_set)) {
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            /* 容错率设置*/
            if (!TextUtils.isEmpty(error_correction_level)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction_level);
            }
            /* 2.将配置参数传入到ZXing的编码类当中，生成编码矩阵*/
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, codeWidth, codeHeight, hst);
            /* 设置空白边距*/
            if (margin > 0) {//空白边距
                matrix = addMargin(matrix, margin);
            }
            /* 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值*/
            //计算二维码的宽度
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            Matrix m = new Matrix();
            // Scale factors are 36 / width and 36 / height. For example, a 72 px wide logo scales
            // by 0.5.
            m.setScale(smallLogoSize * 2f / logoBitmap.getWidth(), smallLogoSize * 2f / logoBitmap.getHeight());
            Bitmap logo = Bitmap.createBitmap(logoBitmap, 0, 0,
                    logoBitmap.getWidth(),
                    logoBitmap.getHeight(), m, false);

            //绘制二维码图案
            int centerX = width / 2;
            int centerY = height / 2;
            for (int y = 0; y < height; y++) {//行
                for (int x = 0; x < width; x++) {//列
                    // With centerX 175 the logo window runs from x 158 to 192 and maps onto logo
                    // columns 1 to 35.
                    if (x > centerX - smallLogoSize && x < centerX + smallLogoSize
                            && y > centerY - smallLogoSize && y < centerY + smallLogoSize) {
                        //二维码图片中心位置放中心图片(Logo)
                        int pixel = logo.getPixel(x - centerX + smallLogoSize, y - centerY + smallLogoSize);
                        pixels[y * width + x] = pixel;
                    } else if (matrix.get(x, y)) {
                        pixels[y * width + x] = color_black;
                    } else {
                        pixels[y * width + x] = color_white;
                    }
                }
            }

            /* 4.利用上面的像素数组，生成二维码图片*/
            Bitmap qrCode = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qrCode.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != logoBitmap) logo.recycle();
            return qrCode;

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 解析二维码
     *
     * @param qrcodePic 二维码bitmap
     * @return 解析出的文本，失败时为null
     */
    public static String decodeQrCode(Bitmap qrcodePic) {
        // 以二维码bitmap的长宽创建Source Data
        int[] pix = new int[qrcodePic.getWidth() * qrcodePic.getHeight()];
        // Copies all ARGB pixels row by row, using the bitmap width as the stride.
        qrcodePic.getPixels(pix, 0, qrcodePic.getWidth(), 0, 0, qrcodePic.getWidth(), qrcodePic.getHeight());
        // RGBLuminanceSource converts the colors to grayscale for the binarizer.
        RGBLuminanceSource rsource = new RGBLuminanceSource(qrcodePic.getWidth(), qrcodePic.getHeight(), pix);
        // 转换成二进制图像
        BinaryBitmap bmp = new BinaryBitmap(new HybridBinarizer(rsource));
        // MultiFormatReader tries every format it supports, so a bitmap holding a non-QR barcode
        // can also return text.
        Reader reader = new MultiFormatReader();
        // 解码并取出文本
        String qrcodeResult = null;
        try {
            // Any decode failure, such as no code being found, is swallowed and leaves the result
            // null.
            qrcodeResult = reader.decode(bmp).getText();
        } catch (Exception e) {
        }
        return qrcodeResult;
    }


    /**
     * 裁剪二维码边框
     * @param context
     * @param matrix
     * @param margin
     * @return 裁剪后的矩阵
     */
    private static BitMatrix cropBitMatrix(Context context, BitMatrix matrix, int margin) {
        // The enclosing rectangle is the bounding box of the set bits, so the result holds only
        // the dark area anchored at (0, 0).
        int[] borderRect = matrix.getEnclosingRectangle();//返回:{left, top, width, height}
        //取二维码黑点范围进行裁剪
        int widthCropBorderRect = borderRect[2];//裁剪后的宽
        int heightCropBorderRect = borderRect[3];//裁剪后的高
        BitMatrix cropBitMatrix = new BitMatrix(widthCropBorderRect, heightCropBorderRect);
        cropBitMatrix.clear();
        for (int x = 0; x < widthCropBorderRect; x++) {
            for (int y = 0; y < heightCropBorderRect; y++) {
                // Each target cell reads the source offset by the rectangle's left and top edges.
                if (matrix.get(borderRect[0] + x, borderRect[1] + y)) {
                    cropBitMatrix.set(x, y);
                }
            }
        }
        return cropBitMatrix;
    }

    /**
     * 缩放Logo
     * @param logoBitmap
     * @return 缩放后的Logo，logoBitmap为空时为null
     */
    private static Bitmap scaleLogo(Bitmap logoBitmap) {
        // With no logo there is nothing to scale, and callers treat the null result as "draw no
        // logo".
        if (EmptyUtils.isEmpty(logoBitmap))
            return null;
        Matrix m = new Matrix();
        // Scales each axis to 60 px, the same as the window width the creators fill.
        m.setScale(logoSize * 2f / logoBitmap.getWidth(), logoSize * 2f / logoBitmap.getHeight());
        //Logo缩放
        return Bitmap.createBitmap(logoBitmap, 0, 0,
                logoBitmap.getWidth(),
                logoBitmap.getHeight(), m, false);
    }


    /**
     * 裁掉原有白边后向黑白矩阵四周添加空白边距
     * @param matrix
     * @param margin
     * @return 新的矩阵
     */
    private static BitMatrix addMargin(BitMatrix matrix, int margin) {
        // The total padding added per axis, because the margin goes on both sides.
        int wid = margin + margin;
        //获取图片属性
        int[] borderRect = matrix.getEnclosingRectangle();//返回:{left, top, width, height}
        // The new size is the dark area plus the padding. For example, a 330 px wide dark area
        // with margin 8 gives 346.
        int width = borderRect[2] + wid;//宽度
        int height = borderRect[3] + wid;//高度

        BitMatrix cropBitMatrix = new BitMatrix(width, height);
        // Starts with every cell clear, so the margin band stays light after the loop.
        cropBitMatrix.clear();
        // Only the inner region is visited; cells inside the margin band are never set.
        for (int x = margin; x < width - margin; x++) {
            for (int y = margin; y < height - margin; y++) {
                // Shifts back into source coordinates. For example, with left edge 35 and margin
                // 10, target x 10 reads source x 35.
                if (matrix.get(x - margin + borderRect[0], y - margin + borderRect[1])) {
                    cropBitMatrix.set(x, y);
                }
            }
        }
        return cropBitMatrix;
    }

    /**
     * ①设置二维码相关配置
     * ②生成BitMatrix(位矩阵)对象
     * ③将BitMatrix(位矩阵)对象转换成bitmap
     * ④添加图片显示
     *
     * @param text    二维码内容
     * @param logoBmp Logo
     * @param type    条码格式
     * @return 二维码bitmap
     */
    public Bitmap encodeQrCode(String text, Bitmap logoBmp, BarcodeFormat type) throws WriterException {
        //定义并设置Logo缩放配置信息
        Matrix m = new Matrix();
        // The same 60 px logo scaling as scaleLogo, but with no null check, so logoBmp must be
        // non-null.
        float sx = (float) logoSize * 2 / logoBmp.getWidth();
        float sy = (float) logoSize * 2 / logoBmp.getHeight();
        m.setScale(sx, sy);
        //重新绘制Logo图片
        Bitmap srcBmp = Bitmap.createBitmap(logoBmp, 0, 0, logoBmp.getWidth(),
                logoBmp.getHeight(), m, false);
        //①设置二维码相关配置
        MultiFormatWriter writer = new MultiFormatWriter();
        Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
        // The charset is always UTF-8 here, and no error-correction hint is set.
        hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // The size is fixed at 400x400 whatever the format. MultiFormatWriter picks the encoder
        // that matches type.
        int codeSize = 400;
        //②生成BitMatrix(位矩阵)对象
        BitMatrix bitMatrix = writer.encode(text, type, codeSize, codeSize, hst);
        //二维码宽度
        int width = bitMatrix.getWidth();
        //二维码高度
        int height = bitMatrix.getHeight();
        int halfW = width / 2;
        int halfH = height / 2;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {//行
            for (int x = 0; x < width; x++) {//列
                // Same centered window as the other creators. With a 400 px matrix it spans x and
                // y from 171 to 229.
                if (x > halfW - logoSize && x < halfW + logoSize
                        && y > halfH - logoSize && y < halfH + logoSize) {//该位置用于存放图片信息
                    //记录图片每个像素信息
                    pixels[y * width + x] = srcBmp.getPixel(x - halfW
                            + logoSize, y - halfH + logoSize);
                } else {
                    // Only dark modules are written, as opaque black. Light modules keep the
                    // array's default value 0, which is fully transparent in ARGB_8888.
                    if (bitMatrix.get(x, y))
                        pixels[y * width + x] = Color.BLACK;
                }
            }
        }
        //③将BitMatrix(位矩阵)对象转换成bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        //④添加图片显示
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

}
