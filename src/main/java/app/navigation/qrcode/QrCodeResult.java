package app.navigation.qrcode;

/** The outcome of a QR-code component scan: QrCodeValid or QrCodeError. */
public abstract class QrCodeResult {
}
