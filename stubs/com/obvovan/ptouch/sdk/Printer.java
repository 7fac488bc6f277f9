// Stand-in for the label-printer SDK's Printer (proprietary, not served): getResult() is the status of
// the last SDK call, here the last log entry.
package com.obvovan.ptouch.sdk;

public final class Printer {
    private Printer() {
    }

    public static PrinterStatus getResult() {
        int size = Logging.logs.size();
        return new PrinterStatus(size == 0 ? null : Logging.logs.get(size - 1).toString());
    }
}
