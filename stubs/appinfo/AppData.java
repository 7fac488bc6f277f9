package appinfo;

/** Stand-in for the crash-reporting library's app data (package, version) handed to its data collector. */
public interface AppData {
}
