/*
 * Wraps Glide image loading for ImageViews. URLs that do not contain "storage" go through
 * toGlideUrl, which adds a Referer header; URLs containing "storage" are loaded as plain strings.
 * buildRequestOptions supplies shared placeholder, size and cache settings, and the two nested
 * BitmapTransformation classes crop images to a circle or a rounded rectangle. Loads that take a
 * Context skip destroyed activities and bind to that context, while the others use the application
 * context. Depending on the method, an empty URL is either replaced by "daka" or causes an early
 * return.
 */
package com.alraren.ruizhidian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.alraren.ruizhidian.EducationApplication;

import java.security.MessageDigest;

public class GlideUtil {
    private static final String TAG = "GlideUtil";

    /**
     * Glide's GlideUrl rejects an empty string, so an empty URL is replaced with "daka" before the
     * header is attached.
     */
    public static GlideUrl toGlideUrl(String url) {
        if (TextUtils.isEmpty(url))
            url = "daka";
        final LazyHeaders.Builder builder = new LazyHeaders.Builder();
        builder.addHeader("Referer", "*.alraren.com");
        final LazyHeaders header = builder.build();
        return new GlideUrl(url, header);
    }

    /**
     * Glide.with throws for a destroyed Activity, so callers return early when this is true. Any
     * non-Activity context, such as the application, counts as not destroyed.
     */
    private static boolean isActivityDestroyed(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                Log.w(TAG, "You cannot start a load for a destroyed activity");
                return true;
            }

            return false;
        }

        return false;
    }

    /**
     * An id of 0 or less sets no placeholder or error image. The size override applies only when
     * both sides are positive; otherwise Glide sizes to the target view. Skipping the memory cache
     * makes every load read from disk or the network again, while DiskCacheStrategy.ALL keeps both
     * the source data and the transformed result on disk.
     */
    private static RequestOptions buildRequestOptions(int imgErrId, int width, int height) {
        RequestOptions requestOptions = new RequestOptions();
        if (imgErrId > 0) {
            requestOptions.error(imgErrId);
            requestOptions.placeholder(imgErrId);
        }
        if (width > 0 && height > 0) {
            requestOptions.override(width, height);
        }

        /**
         * 跳过内存缓存
         */
        requestOptions.skipMemoryCache(true);
        /**
         * 硬盘缓存
         */
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);

        return requestOptions;
    }

    @Deprecated
    public static void loadImage(String url, ImageView imageview, int imgErrId) {
        // Loads through the application context, so the request is not tied to any activity
        // lifecycle.
        loadImageWithContext(EducationApplication.getInstance(), url, imageview, imgErrId);
    }

    public static void loadImageSized(String url, ImageView imageview, int imgErrId, int width, int height) {
        if (TextUtils.isEmpty(url))
            url = "daka";

        loadWithOptions(url, imageview, buildRequestOptions(imgErrId, width, height));
    }

    public static void loadCircleImage(String url, ImageView imageview, int imgErrId, GlideCircleTransform glideCircleTransform) {
        loadCircleImageSized(url, imageview, imgErrId, glideCircleTransform, 0, 0);
    }

    /**
     * A null transform is replaced by a default GlideCircleTransform. Passing 0 for width and
     * height, as loadCircleImage does, leaves the size to the view.
     */
    public static void loadCircleImageSized(String url, ImageView imageview, int imgErrId, GlideCircleTransform glideCircleTransform,
                                            int width, int height) {
        RequestOptions requestOptions = buildRequestOptions(imgErrId, width, height);
        if (glideCircleTransform == null)
            glideCircleTransform = new GlideCircleTransform();
        requestOptions.transform(glideCircleTransform);
        loadWithOptions(url, imageview, requestOptions);
    }

    /**
     * An empty URL returns without touching the view, so its previous image stays. The "storage"
     * branch uses the application context with no placeholder, error image or destroyed check.
     * Other URLs get the header, errId as both placeholder and error, and the caller's context.
     */
    public static void loadImageWithContext(Context context, String url, ImageView imageview, int errId) {
        if (EmptyUtils.isEmpty(url))
            return;
        if (url.contains("storage")) {
            Glide.with(EducationApplication.getInstance()).load(url).into(imageview);
        } else {
            if (isActivityDestroyed(context)) {
                return;
            }

            Glide.with(context).load(toGlideUrl(url)).placeholder(errId).error(errId).into(imageview);
        }
    }

    /**
     * Unlike loadImageWithContext, this path always uses the application context, and it loads
     * "daka" instead of returning on an empty URL.
     */
    private static void loadWithOptions(String url, ImageView imageview, RequestOptions requestOptions) {
        if (TextUtils.isEmpty(url))
            url = "daka";
        if (url.contains("storage")) {
            Glide.with(EducationApplication.getInstance()).load(url).apply(requestOptions).into(imageview);
        } else {
            Glide.with(EducationApplication.getInstance()).load(toGlideUrl(url)).apply(requestOptions).into(imageview);
        }
    }

    /**
     * Always loads through toGlideUrl, even for "storage" URLs. SIZE_ORIGINAL replaces any
     * override so the full image is decoded. RGB_565 uses 2 bytes per pixel instead of 4, at the
     * cost of alpha.
     */
    public static void loadImageRgb565(String url, ImageView imageview, int imgErrId) {
        if (TextUtils.isEmpty(url))
            url = "daka";

        RequestOptions requestOptions = buildRequestOptions(imgErrId, 0, 0);
        if (imgErrId > 0) {
            requestOptions.error(imgErrId);
            requestOptions.placeholder(imgErrId);
        }
        //按原图尺寸加载
        requestOptions.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

        requestOptions.format(DecodeFormat.PREFER_RGB_565);

        Glide.with(EducationApplication.getInstance()).load(toGlideUrl(url)).apply(requestOptions).into(imageview);
    }

    public static void loadImageWithRequestOptions(Context context, String url, ImageView imageview, int imgErrId, BaseRequestOptions<?> requestOptions) {
        if (EmptyUtils.isEmpty(url))
            return;
        if (url.contains("storage")) {
            Glide.with(EducationApplication.getInstance()).load(url).apply(requestOptions).into(imageview);
        } else {
            if (isActivityDestroyed(context)) {
                return;
            }

            // placeholder and error are set before apply, so matching values in the given
            // requestOptions take precedence over imgErrId.
            Glide.with(context).load(toGlideUrl(url)).placeholder(imgErrId).error(imgErrId).apply(requestOptions).into(imageview);
        }
    }

    /**
     * There is no empty check here; toGlideUrl turns an empty URL into "daka". The view's height
     * is set from its current width and the image's aspect ratio.
     */
    public static void loadImageAdaptHeight(Context context, String url, ImageView imageView) {
        if (isActivityDestroyed(context)) {
            return;
        }

        Glide.with(context).load(toGlideUrl(url)).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                float imageWidth = resource.getIntrinsicWidth();
                float imageHeight = resource.getIntrinsicHeight();
                float whRatio = imageHeight / imageWidth; //高宽比，保证与原比例一致

                int screenWidth = imageView.getWidth(); //获取容器宽度
                // A 400x300 image in a view 1080px wide gives a ratio of 0.75 and a height of 810.
                // A view that has not been laid out yet has width 0 and gets height 0.
                int textViewPicHeight = (int) (screenWidth * whRatio); //计算容器内图片显示的高度

                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = textViewPicHeight;
                imageView.setLayoutParams(layoutParams);
                imageView.setImageDrawable(resource);
            }
        });
    }

    /**
     * Center-crops the bitmap to a square of its shorter side and draws it as a circle. The output
     * size follows the source, not outWidth and outHeight.
     */
    public static class GlideCircleTransform extends BitmapTransformation {

        private Bitmap cropCircle(BitmapPool bitmapPool, Bitmap bitmap) {
            if (null == bitmap)
                return null;

            Bitmap circleCrop = bitmap;

            // For a 200x100 source, the square is 100x100 taken from x 50, y 0.
            int size = Math.min(circleCrop.getWidth(), circleCrop.getHeight());
            Bitmap squared = Bitmap.createBitmap(circleCrop, (circleCrop.getWidth() - size) / 2, (circleCrop.getHeight() - size) / 2, size,
                    size);

            Bitmap result = bitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            // The circle of radius size/2 touches all four edges. Only its inside is painted, so
            // the corners of the ARGB_8888 result stay transparent.
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return cropCircle(pool, toTransform);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update("com.alraren.ruizhidian.utils.GlideUtil.GlideCircleTransform".getBytes(CHARSET));
        }
    }

    public static class GlideRoundTransform extends BitmapTransformation {

        /**
         * Corner radius in pixels, set once by the constructor.
         */
        private float radius = 0f;

        public GlideRoundTransform() {
            this(4);
        }

        public GlideRoundTransform(int dp) {
            // Uses the system display density; for example, 4dp at density 3 gives 12px.
            radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        @Override
        protected Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int width, int height) {
            return cropRound(bitmapPool, bitmap);
        }

        private Bitmap cropRound(BitmapPool matrixPool, Bitmap source) {
            if (null == source) {
                return null;
            }
            // The output keeps the source size, and corners outside the rounded rectangle stay
            // transparent.
            Bitmap result = matrixPool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            Shader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            // The radius is in bitmap pixels, so if the view scales the bitmap, the visible corner
            // scales with it.
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // Appending the radius keeps results with different radii apart in the disk cache; a
            // 12px radius adds the suffix "12.0".
            messageDigest.update(("com.alraren.ruizhidian.utils.GlideUtil.GlideRoundTransform" + radius).getBytes(CHARSET));
        }
    }

    public static void loadRoundImage(String url, ImageView imageview, int imgErrId, GlideRoundTransform glideRoundTransform) {
        loadRoundImageSized(url, imageview, imgErrId, glideRoundTransform, 0, 0);
    }

    /**
     * Same flow as loadCircleImageSized, with a default 4dp GlideRoundTransform when none is
     * given.
     */
    public static void loadRoundImageSized(String url, ImageView imageview, int imgErrId, GlideRoundTransform glideRoundTransform,
                                           int width, int height) {
        RequestOptions requestOptions = buildRequestOptions(imgErrId, width, height);
        if (glideRoundTransform == null)
            glideRoundTransform = new GlideRoundTransform();
        requestOptions.transform(glideRoundTransform);
        loadWithOptions(url, imageview, requestOptions);
    }
}
