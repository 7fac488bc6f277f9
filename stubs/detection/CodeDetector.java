// Stand-in for Play services Vision's barcode detector under its renamed name (detection; not served).
// The native recogniser is a Play services download, which is not rebuilt: its handle is null, so
// the app reports the detector as not operational. processor is the frame consumer the app sets.
package detection;

public class CodeDetector {
    public final NativeRecognizer nativeRecognizer = new NativeRecognizer();
    public final Object processorLock = new Object();
    public Object processor;

    public static class NativeRecognizer {
        public Object getHandle() {
            return null;
        }
    }
}
