package settings;

/** Stand-in for the crash-reporting library's settings provider handed to its data collector. */
public interface SettingsSource {
}
