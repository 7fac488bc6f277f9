/*
 * Header map whose public pattern field starts as "*" until reassigned.
 */
package app.headers;

public final class AcceptHeaders extends HeaderMap implements MutableHeaders {
  public String pattern;

  public AcceptHeaders() {
    this.pattern = "*";
  }
}
