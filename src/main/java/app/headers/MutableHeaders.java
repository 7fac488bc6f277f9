package app.headers;

/**
 * Marker interface with no members of its own, joining ReadableHeaders and HeaderSource.
 */
public interface MutableHeaders extends ReadableHeaders, HeaderSource {
}
