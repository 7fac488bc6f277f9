package model;

/** Stand-in for the crash-report model's execution of an application. */
public final class ExecutionInfoImpl implements ExecutionInfo {
    public final ReportList threads;
    public final ExceptionInfo exception;
    public final ExitInfo exitInfo;
    public final SignalInfo signal;
    public final ReportList binaries;

    /**
     * Null signal or binaries pass; the library's builder throws.
     */
    public ExecutionInfoImpl(ReportList threads, ExceptionInfo exception, ExitInfo exitInfo, SignalInfo signal, ReportList binaries) {
        this.threads = threads;
        this.exception = exception;
        this.exitInfo = exitInfo;
        this.signal = signal;
        this.binaries = binaries;
    }
}
