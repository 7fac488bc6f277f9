// Stand-in for the label-printer SDK's PrinterDriverGenerateResult (proprietary, not served): the
// driver of an opened channel, or the error that kept it closed.
package com.obvovan.sdk.lmprinter;

public final class PrinterDriverGenerateResult {
    private final PrinterDriver driver;
    private final OpenChannelError error;

    public PrinterDriverGenerateResult(PrinterDriver driver, OpenChannelError error) {
        this.driver = driver;
        this.error = error;
    }

    public PrinterDriver getDriver() {
        return driver;
    }

    public OpenChannelError getError() {
        return error;
    }
}
