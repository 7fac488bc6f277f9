// Stand-in for a Crashlytics crash report (internals, not served): its identifier and content.
package crashmodel;

public final class CrashReportData {
    public final String identifier;
    public final String content;

    public CrashReportData(String identifier, String content) {
        this.identifier = identifier;
        this.content = content;
    }
}
