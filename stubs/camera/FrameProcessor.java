// Stand-in for Play services Vision's CameraSource frame-processing runnable under its renamed name
// (camera; not served): hands the camera's frames to the detector. No camera runs, so no frame comes.
package camera;

import detection.CodeDetector;

public class FrameProcessor {
    public final ScannerCamera source;
    public final CodeDetector detector;

    public FrameProcessor(ScannerCamera source, CodeDetector detector) {
        this.source = source;
        this.detector = detector;
    }
}
