/*
 * Header map with one public value field, null until a caller assigns it.
 */
package app.headers;

public final class ContentTypeHeaders extends HeaderMap implements WritableHeaders {
  public String value;
}
