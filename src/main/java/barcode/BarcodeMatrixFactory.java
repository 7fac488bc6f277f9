/*
 * Abstracts turning text into a ZXing bit matrix of a chosen barcode format, size and encode
 * hints.
 */
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public interface BarcodeMatrixFactory {

    BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) throws WriterException;

}
