// Stand-in for Play services Vision's CameraSource under its renamed name (camera; not served): the
// settings of the camera that feeds the barcode detector. A camera is a device, not rebuilt.
package camera;

public class ScannerCamera {
    public boolean autoFocus;
    public int facing;
    public int previewWidth;
    public int previewHeight;
    public FrameProcessor frameProcessor;
}
