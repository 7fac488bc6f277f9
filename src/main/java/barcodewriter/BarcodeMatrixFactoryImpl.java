package barcodewriter;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

import barcode.BarcodeMatrixFactory;

/**
 * Encodes the contents with ZXing's writer for the requested format.
 */
public final class BarcodeMatrixFactoryImpl implements BarcodeMatrixFactory {

    // Kind the callers pass; every kind encodes the same way.
    public final int variant;

    public BarcodeMatrixFactoryImpl(int variant) {
        this.variant = variant;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) throws WriterException {
        return new MultiFormatWriter().encode(contents, format, width, height, hints);
    }
}
