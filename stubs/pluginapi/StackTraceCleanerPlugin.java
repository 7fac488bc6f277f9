package pluginapi;

/** Stand-in for the mocking library's stack-trace cleaner provider plugin type, the key a plugin is loaded under. */
public interface StackTraceCleanerPlugin {
}
