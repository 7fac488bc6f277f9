package model;

/** Stand-in for the crash-report model's exception of an execution (a crash-reporting library internal). */
public interface ExceptionInfo {
}
