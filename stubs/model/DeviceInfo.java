package model;

/** Stand-in for the crash-report model's device part of an event (a crash-reporting library internal). */
public interface DeviceInfo {
}
