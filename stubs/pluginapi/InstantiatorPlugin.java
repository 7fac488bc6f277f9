package pluginapi;

/** Stand-in for the mocking library's instantiator provider plugin type, the key a plugin is loaded under. */
public interface InstantiatorPlugin {
}
