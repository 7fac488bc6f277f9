package model;

/** Stand-in for the crash-report model's exception of an execution. */
public final class ExceptionInfoImpl implements ExceptionInfo {
    public final String type;
    public final String reason;
    public final ReportList frames;
    public final ExceptionInfo causedBy;
    public final int overflowCount;

    /**
     * Null type or frames pass; the library's builder throws.
     */
    public ExceptionInfoImpl(String type, String reason, ReportList frames, ExceptionInfo causedBy, int overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }
}
