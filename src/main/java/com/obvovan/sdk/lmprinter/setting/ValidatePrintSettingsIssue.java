/*
 * Holds one finding from checking print settings: its rank (Error, Warning or Notice), a numeric
 * code and a message. description() formats these as a single newline-terminated line, and the
 * report class joins those lines.
 */
package com.obvovan.sdk.lmprinter.setting;

public final class ValidatePrintSettingsIssue {
    private int codeId;
    private String message;
    private Rank rank;

    /** Specifies ranking of the problem found. */
    public enum Rank {
        Error,
        Warning,
        Notice
    }

    public ValidatePrintSettingsIssue(Rank rank, String message, int codeId) {
        this.rank = rank;
        this.message = message;
        this.codeId = codeId;
    }

    /**
     * For rank Warning, code 12 and message "bad size", this returns "Warning Code 12 : bad
     * size\n".
     */
    public String description() {
        String prefix = "";
        StringBuilder stringBuilder;
        // The rank must not be null, because switching on a null enum throws NullPointerException.
        switch (this.rank) {
            case Error:
                prefix = "Error";
                break;
            case Warning:
                prefix = "Warning";
                break;
            case Notice:
                prefix = "Notice";
                break;
        }
        stringBuilder = (new StringBuilder(prefix)).append(" Code ").append(this.codeId).append(" : ");
        stringBuilder = stringBuilder.append(this.message);
        return stringBuilder.append("\n").toString();
    }

    /** Error code describing the problem. */
    public int getCodeId() {
        return this.codeId;
    }

    /** Error message describing the problem with the print settings. */
    public String getMessage() {
        return this.message;
    }

    /** Ranking of the problem found. */
    public Rank getRank() {
        return this.rank;
    }
}
