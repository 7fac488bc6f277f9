package app.headers;

/**
 * Marker interface with no members of its own; it extends only HeaderSource.
 */
public interface ReadableHeaders extends HeaderSource {
}
