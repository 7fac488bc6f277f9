package model;

/** Stand-in for the crash-report model's application part of an event. */
public final class AppInfoImpl implements AppInfo {
    public final ExecutionInfo execution;
    public final ReportList customAttributes;
    public final ReportList internalKeys;
    public final Boolean background;
    public final int uiOrientation;

    /**
     * A null execution passes here; the library's builder throws instead.
     */
    public AppInfoImpl(ExecutionInfo execution, ReportList customAttributes, ReportList internalKeys,
            Boolean background, int uiOrientation) {
        this.execution = execution;
        this.customAttributes = customAttributes;
        this.internalKeys = internalKeys;
        this.background = background;
        this.uiOrientation = uiOrientation;
    }
}
