// Stand-in for the label-printer SDK's PrinterStatus (proprietary, not served): the status of the
// last SDK call. No device is driven, so it carries only the last message logged.
package com.obvovan.ptouch.sdk;

public final class PrinterStatus {
    public final String lastLog;

    public PrinterStatus(String lastLog) {
        this.lastLog = lastLog;
    }
}
