// Stand-in for QREader (com.github.nisrulz:qreader is not served). The camera and the barcode
// recogniser are a device and Play services, which are not rebuilt: this keeps the reader's settings,
// starts once the surface is laid out, and start()/stop() only mark the camera source as running.
// No QR code is ever read.
package github.nisrulz.qreader;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;
import android.view.ViewTreeObserver;
import camera.ScannerCamera;
import detection.CodeDetector;

public class QREader {
    public static final int BACK_CAM = 0;
    public final String LOGTAG = "QREader";
    public final Context context;
    public final CodeDetector barcodeDetector;
    public final QRDataListener listener;
    public boolean autoFocusEnabled;
    public int facing;
    public int width;
    public int height;
    public ScannerCamera cameraSource;
    private boolean cameraRunning;

    QREader(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        autoFocusEnabled = builder.autoFocus;
        facing = builder.facing;
        width = builder.width;
        height = builder.height;
        barcodeDetector = new CodeDetector();
    }

    /** Sets up the camera source once the surface is laid out, then starts it. */
    public void initAndStart(final SurfaceView surfaceView) {
        surfaceView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                surfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ScannerCamera camera = new ScannerCamera();
                camera.autoFocus = autoFocusEnabled;
                camera.facing = facing;
                camera.previewWidth = width;
                camera.previewHeight = height;
                cameraSource = camera;
                start();
            }
        });
    }

    public void start() {
        if (cameraSource == null) {
            Log.e(LOGTAG, "Camera source is not set up");
            return;
        }
        cameraRunning = true;
    }

    public void stop() {
        cameraRunning = false;
    }

    public void releaseAndCleanup() {
        stop();
        cameraSource = null;
    }

    public boolean isCameraRunning() {
        return cameraRunning;
    }

    public static class Builder {
        final Context context;
        final QRDataListener listener;
        boolean autoFocus = true;
        int facing = BACK_CAM;
        int width = 800;
        int height = 800;

        public Builder(Context context, SurfaceView surfaceView, QRDataListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder facing(int facing) {
            this.facing = facing;
            return this;
        }

        public Builder enableAutofocus(boolean autoFocus) {
            this.autoFocus = autoFocus;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public QREader build() {
            return new QREader(this);
        }
    }
}
