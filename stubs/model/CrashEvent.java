package model;

/** Stand-in for the crash-report model's event (a crash-reporting library internal). */
public final class CrashEvent {
    public final long timestamp;
    public final String type;
    public final AppInfo app;
    public final DeviceInfo device;
    public final EventLog log;

    public CrashEvent(long timestamp, String type, AppInfo app, DeviceInfo device, EventLog log) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
    }
}
