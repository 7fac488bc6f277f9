/*
 * Holds the one shared unauthorized AuthorizationState as INSTANCE.
 */
package app.auth;

public final class Unauthorized extends AuthorizationState {

  public static final Unauthorized INSTANCE;

  static {
    INSTANCE = new Unauthorized();
  }
}
