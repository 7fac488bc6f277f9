package barcode;

import com.google.zxing.BarcodeFormat;

import java.util.Map;

import matrix.BarcodeMatrix;

/**
 * Builds a barcode matrix of the given size and format from the contents; hints pass through as a
 * raw map.
 */
public interface BarcodeMatrixFactory {

    BarcodeMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints);

}
