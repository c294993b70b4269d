package com.alraren.ruizhidian.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;

import com.alraren.ruizhidian.crop.view.GestureCropImageView;
import com.alraren.ruizhidian.crop.view.UCropView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A square crop frame in a 1000x800 view (16 px margin at mdpi) is 768 px, centred; a 200x100
 * picture is zoomed to cover it, so the crop is the middle 100x100 of the picture, and dragging
 * the picture right moves the crop left, no further than the picture's edge.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropRectangleTest {

    @Test
    public void frameIsCentredSquareAndCropFollowsDrag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UCropView cropView = new UCropView(activity);
        cropView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        cropView.layout(0, 0, 1000, 800);
        assertEquals(new RectF(116, 16, 884, 784), cropView.getOverlayView().getCropViewRect());

        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                picture.setPixel(x, y, Color.rgb(x, 0, 0));
            }
        }
        GestureCropImageView image = cropView.getCropImageView();
        image.setImageBitmap(picture);
        Bitmap cropped = image.cropImage();
        assertEquals(100, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
        assertEquals(50, Color.red(cropped.getPixel(0, 0)));

        image.postTranslate(1000, 0);
        assertEquals(0, Color.red(image.cropImage().getPixel(0, 0)));
    }
}
