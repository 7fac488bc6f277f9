// Stand-in for the label-printer SDK's PrinterDriver (proprietary, not served). A printer is a device,
// not rebuilt: printImage() records the bitmap and settings it was given (printedImages,
// printedSettings), logs them and reports success; closeChannel() marks the driver closed.
package com.obvovan.sdk.lmprinter;

import android.graphics.Bitmap;
import com.obvovan.sdk.lmprinter.setting.PrintImageSettings;
import java.util.ArrayList;
import java.util.List;

public final class PrinterDriver {
    public final Channel channel;
    public final List<Bitmap> printedImages = new ArrayList<>();
    public final List<PrintImageSettings> printedSettings = new ArrayList<>();
    private boolean closed;

    PrinterDriver(Channel channel) {
        this.channel = channel;
    }

    public PrintError printImage(Bitmap bitmap, PrintImageSettings settings) {
        if (closed) {
            return new PrintError(PrintError.ErrorCode.UnknownError, "The channel is closed.");
        }
        if (bitmap == null) {
            return new PrintError(PrintError.ErrorCode.UnknownError, "The argument \"bitmap\" is null.");
        }
        printedImages.add(bitmap);
        printedSettings.add(settings);
        android.util.Log.i("PrinterDriver", "printImage " + bitmap.getWidth() + "x" + bitmap.getHeight()
                + " on " + settings.getPrinterModel() + " via " + channel);
        return new PrintError(PrintError.ErrorCode.NoError, "");
    }

    public void closeChannel() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
