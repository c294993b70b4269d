/*
 * Opens the camera once the preview surface exists, asks for one preview frame at a time and tries
 * to decode a code from each. A miss asks for the next frame, and a hit returns its text and
 * finishes. The camera is released on pause and when the surface goes. onResume reopens it when
 * the surface is still valid, because surfaceCreated does not fire again in that case.
 */
package com.alraren.ruizhidian.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alraren.ruizhidian.databinding.ActivityCaptureBinding;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Scans a QR code with the camera: the preview fills the screen, frames are decoded with ZXing
 * until one holds a code, and its text is returned as the "result" extra.
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private ActivityCaptureBinding binding;
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.flBackCapture.setOnClickListener(v -> finish());
        binding.capturePreview.getHolder().addCallback(this);
        // Moves the scan line from the top of its parent down to 90% of the parent's height every
        // 3 s, restarting from the top each time.
        TranslateAnimation scan = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0.9f);
        scan.setDuration(3000);
        scan.setRepeatCount(Animation.INFINITE);
        binding.captureScanLine.startAnimation(scan);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        try {
            // Camera.open() returns null when there is no back-facing camera. The resulting
            // exception, like any other failure here, releases whatever was opened and closes the
            // screen.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // Turns only the on-screen preview; frames passed to onPreviewFrame keep the sensor's
            // orientation.
            camera.setDisplayOrientation(90);
            camera.startPreview();
            // A one-shot callback delivers a single frame, so at most one frame is handed over per
            // request.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            releaseCamera();
            finish();
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text == null) {
            camera.setOneShotPreviewCallback(this);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("result", text));
        finish();
    }

    /**
     * The text of the code in a preview frame (NV21), or null when it holds none.
     */
    private String decode(byte[] data, int width, int height) {
        try {
            // Only the luminance plane is read: the first width × height bytes of an NV21 frame,
            // over the whole frame with no crop or mirroring.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Runs on both hits and misses, so no reader state carries into the next frame's
            // decode.
            reader.reset();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stopping, and the field is nulled after release so
            // onResume can tell the camera is closed.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = binding.capturePreview.getHolder();
        if (camera == null && holder.getSurface() != null && holder.getSurface().isValid()) {
            surfaceCreated(holder);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }
}
