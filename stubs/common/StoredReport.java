package common;

/** Stand-in for the crash-reporting library's report read from a file, with that file's name. */
public final class StoredReport {
    public final Object report;
    public final String name;

    public StoredReport(Object report, String name) {
        this.report = report;
        this.name = name;
    }
}
