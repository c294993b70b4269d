package com.alraren.ruizhidian.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts the crop screen for an image and reads its result: UCrop.of(source, destination)
 * .withAspectRatio(1, 1).start(activity); the activity's onActivityResult gets REQUEST_CROP, and
 * getOutput(data) is where the cropped image was written.
 */
public class UCrop {

    public static final int REQUEST_CROP = 69;

    static final String EXTRA_INPUT_URI = "com.alraren.ruizhidian.crop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.alraren.ruizhidian.crop.OutputUri";
    static final String EXTRA_ASPECT_RATIO = "com.alraren.ruizhidian.crop.AspectRatio";

    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT_URI, source);
        intent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra(EXTRA_ASPECT_RATIO, x / y);
        return this;
    }

    public void start(Activity activity) {
        intent.setClass(activity, UCropActivity.class);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }
}
