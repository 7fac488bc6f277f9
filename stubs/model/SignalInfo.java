package model;

/** Stand-in for the crash-report model's signal of an execution (a crash-reporting library internal). */
public interface SignalInfo {
}
