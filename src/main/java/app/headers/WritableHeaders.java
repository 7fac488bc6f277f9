package app.headers;

/**
 * Marker interface with no members, combining ReadableHeaders and HeaderSource as one type.
 */
public interface WritableHeaders extends ReadableHeaders, HeaderSource {
}
