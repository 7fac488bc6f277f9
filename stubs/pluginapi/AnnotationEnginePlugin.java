package pluginapi;

/** Stand-in for the mocking library's annotation engine plugin type, the key a plugin is loaded under. */
public interface AnnotationEnginePlugin {
}
