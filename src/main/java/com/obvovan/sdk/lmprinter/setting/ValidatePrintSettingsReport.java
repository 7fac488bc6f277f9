/*
 * Collects issues found while checking print settings and keeps a separate running count for each
 * rank. Issues should be added only through addIssue so that the counts match the list.
 * description() prints every issue line in the order it was added, followed by a count summary.
 */
package com.obvovan.sdk.lmprinter.setting;

import java.util.ArrayList;
import java.util.List;

public final class ValidatePrintSettingsReport {
    private int errorCount;
    private List<ValidatePrintSettingsIssue> issues;
    private int noticeCount;
    private int warningCount;


    public ValidatePrintSettingsReport() {
        this.issues = new ArrayList<>();
        this.errorCount = 0;
        this.warningCount = 0;
        this.noticeCount = 0;
    }

    /**
     * The issue is added to the list before its rank is read. A null issue is therefore stored and
     * then throws NullPointerException when getRank is called, and the counts are not updated.
     */
    public void addIssue(ValidatePrintSettingsIssue validatePrintSettingsIssue) {
        this.issues.add(validatePrintSettingsIssue);
        switch (validatePrintSettingsIssue.getRank()) {
            case Error:
                this.errorCount++;
                return;
            case Warning:
                this.warningCount++;
                return;
            case Notice:
                this.noticeCount++;
                return;
            default:
                return;
        }
    }

    /**
     * For two errors and one notice, the output is the three issue lines, then the dash line, then
     * "2 Error(s)  1 Notice(s)  \n". A rank with a zero count is left out of the summary.
     */
    public String description() {
        if (this.issues.isEmpty()) {
            return "No issue";
        }
        String text = "";
        for (ValidatePrintSettingsIssue issue : this.issues) {
            text = new StringBuilder(text).append(issue.description()).toString();
        }
        String result = text + "----------------\n";
        if (this.errorCount > 0) {
            result = new StringBuilder(result).append(this.errorCount).append(" Error(s)  ").toString();
        }
        if (this.warningCount > 0) {
            result = new StringBuilder(result).append(this.warningCount).append(" Warning(s)  ").toString();
        }
        if (this.noticeCount > 0) {
            result = new StringBuilder(result).append(this.noticeCount).append(" Notice(s)  ").toString();
        }
        return result + "\n";
    }

    /** Count of error issues. */
    public int getErrorCount() {
        return this.errorCount;
    }

    /** List of problems found in validation of the print settings. */
    public ValidatePrintSettingsIssue[] getIssues() {
        // Each call returns a new array. Changing that array does not change the report, but the
        // issue objects inside it are shared with the report.
        return this.issues.toArray(new ValidatePrintSettingsIssue[0]);
    }

    /** Count of notice issues. */
    public int getNoticeCount() {
        return this.noticeCount;
    }

    /** Count of warning issues. */
    public int getWarningCount() {
        return this.warningCount;
    }
}
