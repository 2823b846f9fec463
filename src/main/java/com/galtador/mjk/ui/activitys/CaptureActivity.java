/*
 * Scans a QR code and hands its text back to the caller. The camera opens once the activity is
 * resumed and the preview surface exists, whichever comes last. Preview frames go one at a time to
 * a single-thread executor for decoding, and a found text is delivered on the UI thread. A picked
 * image is scaled down and decoded on the UI thread. onPause closes the camera and shuts the
 * executor down, and onResume makes a new one, since a shut-down executor takes no more work.
 */
package com.galtador.mjk.ui.activitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.galtador.mjk.R;
import com.galtador.mjk.base.SimpleActivity;
import com.galtador.mjk.camera.utils.ZXingUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * QR scanner. Reads a QR code from the camera preview (when the camera permission is granted) or
 * from a picked image, and returns its text as the "deviceNum" extra with RESULT_OK.
 */
public class CaptureActivity extends SimpleActivity implements SurfaceHolder.Callback {
    /**
     * Matched in onActivityResult to recognise the image picker's answer.
     */
    private static final int REQUEST_PHOTO = 300;
    /**
     * Picked images are scaled down to about this many pixels on the longer side before decoding.
     */
    private static final int MAX_DECODE_SIZE = 1024;

    @BindView(R.id.capture_crop_view)
    LinearLayout scanCropView;
    @BindView(R.id.capture_preview)
    SurfaceView scanPreview;
    @BindView(R.id.capture_container)
    LinearLayout scanContainer;
    @BindView(R.id.img_back)
    ImageView back;
    @BindView(R.id.img_photo)
    ImageView photo;
    @BindView(R.id.lay_bar)
    LinearLayout lay_bar;

    /**
     * Non-null only between openCamera and closeCamera; a pending decode result also checks it to
     * see whether scanning is still live.
     */
    private Camera camera;
    /**
     * Set by the surface callbacks, so onResume knows whether to open the camera now or leave it
     * to surfaceCreated.
     */
    private boolean hasSurface;
    /**
     * Set while a preview frame is being decoded; frames arriving meanwhile are skipped.
     */
    private volatile boolean decoding;
    /**
     * Replaced on every onResume.
     */
    private ExecutorService decodeExecutor;

    @Override
    protected int getLayout() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initEventAndData() {
        back.setOnClickListener(v -> finish());
        photo.setOnClickListener(v -> {
            // Any image type can be picked; the answer arrives in onActivityResult under
            // REQUEST_PHOTO.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PHOTO);
        });
        scanPreview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh executor each time, because onPause shut the previous one down.
        decodeExecutor = Executors.newSingleThreadExecutor();
        // If the surface does not exist yet, surfaceCreated opens the camera instead.
        if (hasSurface) openCamera(scanPreview.getHolder());
    }

    @Override
    protected void onPause() {
        // The camera closes before the executor so its callback is removed and no frame is handed
        // to a shut-down executor, which would reject the task.
        closeCamera();
        // shutdownNow interrupts a running decode; a result that still reaches the UI thread is
        // discarded because camera is null by then.
        decodeExecutor.shutdownNow();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        // onResume can also reach openCamera; the camera != null check there prevents a second
        // open when both run.
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        // Without a surface the preview cannot continue, so the camera is released until the
        // surface returns.
        closeCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        // Returns quietly without the permission, which is not requested here; scanning from a
        // picked image still works.
        if (camera != null || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            // Camera.open returns null when the device has no back-facing camera.
            camera = Camera.open();
            if (camera == null) return;
            // Rotates only what is displayed; the frame bytes given to the callback keep the
            // sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            // Read once, so every frame is decoded with these dimensions.
            final Camera.Size size = camera.getParameters().getPreviewSize();
            camera.setPreviewCallback((data, cam) -> {
                // Frames arriving during a decode are dropped, so at most one decode task is
                // queued at a time.
                if (decoding) return;
                decoding = true;
                decodeExecutor.execute(() -> {
                    String text = decodeFrame(data, size.width, size.height);
                    runOnUiThread(() -> {
                        // Cleared on the UI thread; the camera != null check discards a result
                        // that arrives after closeCamera.
                        decoding = false;
                        if (text != null && camera != null) returnResult(text);
                    });
                });
            });
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // No usable camera: scanning from a picked image still works.
            closeCamera();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is removed first, so no frame is delivered while the preview stops and
            // the camera is released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Null marks the camera closed for openCamera's check and for pending results.
            camera = null;
        }
    }

    private static String decodeFrame(byte[] data, int width, int height) {
        try {
            // The first width×height bytes of the frame are read as luminance, and the whole frame
            // is searched, not only the crop view.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException | IllegalArgumentException e) {
            // An unreadable frame or one with no code gives null, and scanning carries on with
            // later frames.
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, empty answers and other request codes are ignored.
        if (requestCode != REQUEST_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // loadBitmap may return null; decode then returns null, which leads to the toast.
        String text = ZXingUtils.decode(loadBitmap(data.getData()));
        if (text == null) {
            // Stays on the scanner so the user can try another image or the camera.
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
        } else {
            returnResult(text);
        }
    }

    private Bitmap loadBitmap(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, without allocating pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // If the bounds pass fails, outWidth and outHeight are -1, the loop never runs, and
            // the second pass returns null.
            int sample = 1;
            // Example: a 3000×2000 image gives 3000 > 1024 at sample 1 and 1500 > 1024 at 2, then
            // stops at 4, so it decodes at about 750×500.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_DECODE_SIZE) {
                sample *= 2;
            }
            // New options, so inJustDecodeBounds is false for the real decode.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            // The stream is reopened because the first pass consumed it.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | RuntimeException e) {
            // An unreadable URI or a failed decode gives null instead of an exception.
            return null;
        }
    }

    /**
     * Returns the text under "deviceNum" with RESULT_OK and closes the scanner; the camera
     * callback and the picker path both end here.
     */
    private void returnResult(String text) {
        Intent intent = new Intent();
        intent.putExtra("deviceNum", text);
        setResult(RESULT_OK, intent);
        finish();
    }
}
