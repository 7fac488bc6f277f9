package app.headers;

/**
 * Common type of the header holders (ReadableHeaders, WritableHeaders, MutableHeaders).
 */
public interface HeaderSource {
}
