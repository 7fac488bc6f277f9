// Stand-in for the label-printer SDK's PrintError (proprietary, not served): the outcome of a print
// job, with a description.
package com.obvovan.sdk.lmprinter;

public final class PrintError {
    public enum ErrorCode { NoError, FilepathURLError, PDFPageError, PrintSettingsError, UnknownError }

    private final ErrorCode code;
    private final String errorDescription;

    public PrintError(ErrorCode code, String errorDescription) {
        this.code = code;
        this.errorDescription = errorDescription;
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
