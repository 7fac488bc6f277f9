package pluginapi;

/** Stand-in for the mocking library's mock maker plugin type, the key a plugin is loaded under. */
public interface MockMakerPlugin {
}
