// Stand-in for the label-printer SDK's PrinterDriverGenerator (proprietary, not served). A printer is
// a device, not rebuilt: opening a channel always succeeds, and each opened driver is kept in
// openedDrivers, so that what the app asked to print can be seen.
package com.obvovan.sdk.lmprinter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PrinterDriverGenerator {
    public static final List<PrinterDriver> openedDrivers = new CopyOnWriteArrayList<>();

    private PrinterDriverGenerator() {
    }

    public static PrinterDriverGenerateResult openChannel(Channel channel) {
        PrinterDriver driver = new PrinterDriver(channel);
        openedDrivers.add(driver);
        android.util.Log.i("PrinterDriver", "openChannel " + channel);
        return new PrinterDriverGenerateResult(driver, new OpenChannelError(OpenChannelError.ErrorCode.NoError));
    }
}
