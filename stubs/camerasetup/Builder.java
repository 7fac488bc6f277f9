// Stand-in for Play services Vision's CameraSource.Builder under its renamed name (camerasetup; not
// served): a new camera source for the given detector.
package camerasetup;

import android.content.Context;
import camera.ScannerCamera;
import detection.CodeDetector;

public class Builder {
    public final Context context;
    public final CodeDetector detector;
    public final ScannerCamera cameraSource = new ScannerCamera();

    public Builder(Context context, CodeDetector detector) {
        this.context = context;
        this.detector = detector;
    }
}
