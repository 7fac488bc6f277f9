/*
 * Global-layout callback with two modes chosen by the constructor; each mode removes itself from
 * its view's tree observer. The QR mode checks for autofocus, camera hardware, camera permission
 * and a ready recognizer. Only when all the required checks pass does it install a frame callback
 * on the detector and build a camera source from the reader's facing and preview size. The reader
 * is started whatever those checks found.
 */
package app.ui.qrcode;

import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import camera.FrameProcessor;
import camera.ScannerCamera;

import camerasetup.Builder;

import detection.CodeDetector;

import kotlin.jvm.functions.Function0;

import github.nisrulz.qreader.QREader;

import cropper.ObvoNorCallback;

public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // 0: runs an action once the layout is ready; 1: sets up and starts the QR reader
    public final int type;
    /**
     * The CoordinatorLayout in mode 0 or the SurfaceView in mode 1.
     */
    public final View view;
    /**
     * A Function0 in mode 0 or the QREader in mode 1, cast according to type.
     */
    public final Object target;

    public ViewLayoutListener(CoordinatorLayout layout, Function0 action) {
        this.type = 0;
        this.view = layout;
        this.target = action;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (type) {
            case 0:
                {
                    // Removal comes before invoke, so a layout pass caused by the action does not
                    // run the action again.
                    this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ((Function0) target).invoke();
                    return;
                }
            default:
                {
                    QREader reader = (QREader) target;
                    boolean hasAutofocus = reader.context.getPackageManager()
                            .hasSystemFeature("android.hardware.camera.autofocus");
                    // Without autofocus, the reader's flag is cleared so the camera source built
                    // below gets autoFocus false.
                    if (!hasAutofocus) {
                        Log.e(reader.LOGTAG, "Do not have autofocus feature, disabling autofocus feature in the library!");
                        reader.autoFocusEnabled = false;
                    }
                    // Missing hardware, a permission result other than 0 (PERMISSION_GRANTED), or
                    // a recognizer with no handle is only logged, and reader.cameraSource is left
                    // as it was.
                    if (!reader.context.getPackageManager().hasSystemFeature("android.hardware.camera")) {
                        Log.e(reader.LOGTAG, "Does not have camera hardware!");
                    } else if (reader.context.checkCallingOrSelfPermission("android.permission.CAMERA") != 0) {
                        Log.e(reader.LOGTAG, "Do not have camera permission!");
                    } else if (reader.barcodeDetector.nativeRecognizer.getHandle() != null) {
                        CodeDetector detector = reader.barcodeDetector;
                        ObvoNorCallback processor = new ObvoNorCallback(reader, 1);
                        // The processor is replaced while holding the detector's processorLock, so
                        // it cannot change while another thread holds that lock.
                        synchronized (detector.processorLock) {
                            detector.processor = processor;
                        }
                        Builder builder = new Builder(reader.context, reader.barcodeDetector);
                        boolean autoFocusEnabled = reader.autoFocusEnabled;
                        ScannerCamera source = builder.cameraSource;
                        source.autoFocus = autoFocusEnabled;
                        int facing = reader.facing;
                        // Only facing 0 or 1 is accepted; for example, 2 throws Invalid camera: 2
                        // out of onGlobalLayout before the listener is removed.
                        if (facing != 0 && facing != 1) {
                            throw new IllegalArgumentException(new StringBuilder(27).append("Invalid camera: ")
                                    .append(facing).toString());
                        }
                        source.facing = facing;
                        int width = reader.width;
                        int height = reader.height;
                        // Each dimension must lie in 1..1000000; for example, 640x480 passes,
                        // while 0x480 throws Invalid preview size: 0x480.
                        if (width <= 0 || width > 1000000 || height <= 0 || height > 1000000) {
                            throw new IllegalArgumentException(new StringBuilder(45).append("Invalid preview size: ")
                                    .append(width).append("x").append(height).toString());
                        }
                        source.previewWidth = width;
                        source.previewHeight = height;
                        source.frameProcessor = new FrameProcessor(source, builder.detector);
                        // Stores the configured source on the reader before start() is called
                        // below.
                        reader.cameraSource = builder.cameraSource;
                    } else {
                        Log.e(reader.LOGTAG, "Barcode recognition libs are not downloaded and are not operational");
                    }
                    ((QREader) target).start();
                    ((SurfaceView) this.view).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
        }
    }

    /**
     * Constructor for mode 1; register the listener on this surfaceView's observer, because that
     * is the one it removes itself from.
     */
    public ViewLayoutListener(QREader reader, SurfaceView surfaceView) {
        this.type = 1;
        this.target = reader;
        this.view = surfaceView;
    }
}
