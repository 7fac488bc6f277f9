package model;

/** Stand-in for the crash-report model's log part of an event (a crash-reporting library internal). */
public interface EventLog {
}
