package model;

/** Stand-in for the crash-report model's application exit info (a crash-reporting library internal). */
public interface ExitInfo {
}
