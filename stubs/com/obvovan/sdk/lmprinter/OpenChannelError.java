// Stand-in for the label-printer SDK's OpenChannelError (proprietary, not served): the outcome of
// opening a channel to a printer.
package com.obvovan.sdk.lmprinter;

public final class OpenChannelError {
    public enum ErrorCode { NoError }

    private final ErrorCode code;

    public OpenChannelError(ErrorCode code) {
        this.code = code;
    }

    public ErrorCode getCode() {
        return code;
    }
}
