package model;

/** Stand-in for the crash-report model's execution of an application (a crash-reporting library internal). */
public interface ExecutionInfo {
}
