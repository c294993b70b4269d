/*
 * Shows the image from the input Uri in the crop view, turned upright from its EXIF orientation,
 * with the frame set to the ratio UCrop passed (default 1). Two text buttons are added at the
 * bottom corners of the photo box. The left one finishes with no result; the right one crops,
 * writes a JPEG at quality 90 to the output Uri and finishes with RESULT_OK and that Uri. Any
 * failure to read or decode the input closes the screen at once without a result.
 */
package com.alraren.ruizhidian.crop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alraren.ruizhidian.databinding.ActivityCropPicBinding;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen UCrop starts: the image under a frame of the asked aspect ratio; "完成" writes
 * the part under the frame as a JPEG to the output Uri and returns it, "取消" returns nothing.
 */
public class UCropActivity extends AppCompatActivity {

    private ActivityCropPicBinding binding;
    /**
     * Kept from onCreate for cropAndFinish; if the starter passed no output Uri it is null, and 完成
     * then does nothing.
     */
    private Uri outputUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCropPicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.getRoot().setBackgroundColor(Color.BLACK);
        Uri inputUri = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        outputUri = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The ratio arrives as one float, width over height; for example, 16:9 gives about 1.78.
        binding.cropView.getOverlayView().setTargetAspectRatio(getIntent().getFloatExtra(UCrop.EXTRA_ASPECT_RATIO, 1f));
        addButton("取消", RelativeLayout.ALIGN_PARENT_LEFT).setOnClickListener(v -> finish());
        addButton("完成", RelativeLayout.ALIGN_PARENT_RIGHT).setOnClickListener(v -> cropAndFinish());
        // Try-with-resources closes the stream. A null inputUri or unreadable content throws here
        // and lands in the catch, which finishes the screen.
        try (InputStream in = getContentResolver().openInputStream(inputUri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                finish();
                return;
            }
            // The Uri is opened again for EXIF, because decoding has already used up the first
            // stream.
            int rotation = readRotation(inputUri);
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                // The filter flag smooths the rotated pixels; at 90 or 270 degrees the new
                // bitmap's width and height swap.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            binding.cropView.getCropImageView().setImageBitmap(bitmap);
        } catch (Exception e) {
            finish();
        }
    }

    private int readRotation(Uri uri) {
        // ExifInterface from an InputStream needs API 24, so older devices show the image
        // unrotated.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return 0;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ExifInterface exif = new ExifInterface(in);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    private TextView addButton(String text, int alignRule) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        // 16dp in pixels; for example, 48 px at density 3.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(alignRule);
        binding.cropPhotobox.addView(button, params);
        return button;
    }

    private void cropAndFinish() {
        Bitmap cropped = binding.cropView.getCropImageView().cropImage();
        // Returns silently and keeps the screen open when there is nothing to crop or nowhere to
        // write.
        if (cropped == null || outputUri == null) {
            return;
        }
        try (OutputStream out = getContentResolver().openOutputStream(outputUri)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            return;
        }
        setResult(Activity.RESULT_OK, new android.content.Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri));
        finish();
    }
}
