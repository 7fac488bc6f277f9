// Stand-in for QREader's QRDataListener (com.github.nisrulz:qreader is not served): told the text of
// each QR code read.
package github.nisrulz.qreader;

public interface QRDataListener {
    void onDetected(String data);
}
