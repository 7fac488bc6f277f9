package app.rx;

import com.quaderel.domain.user.UserDomainModel;

import java.util.List;

import app.auth.AuthorizationState;

import reactive.DomainResult;

import callbacks.Consumer2;
import callbacks.Consumer3;

import functions.UnaryFunction;


import banner.BannerOptional;

/**
 * Adapts a function to the consumer and mapper callbacks; the kind selects the call site and the result cast.
 */
public final class LambdaAdapter implements Consumer3, Consumer2 {

  /**
   * The kind.
   */
  public final int kind;
  /**
   * The function.
   */
  public final UnaryFunction function;

  /**
   * Instantiates a new Lambda adapter.
   *
   * @param kind the kind
   * @param function the function
   */
  public LambdaAdapter(int kind, UnaryFunction function) {
    this.kind = kind;
    this.function = function;
  }

  /**
   * Only the kinds listed in the switch get a typed cast; any other kind falls to the default and
   * casts to Boolean. A result of the wrong type throws ClassCastException here, not later in the
   * stream.
   */
  @Override
  public Object apply(Object t) {
    // The kind only picks the cast; every branch calls the same function with the same argument,
    // so adding a kind only needs its result type.
    switch (kind) {
      case 0: {
        final UnaryFunction callback = function;
        // The function is checked on each call, not in the constructor, so a null function only
        // fails when a callback first runs.
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        return (UserDomainModel) callback.invoke(t);
      }
      case 2: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        return (Boolean) callback.invoke(t);
      }
      case 3: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        return (BannerOptional) callback.invoke(t);
      }
      case 4: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        return (UserDomainModel) callback.invoke(t);
      }
      case 6: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        return (UserDomainModel) callback.invoke(t);
      }
      case 7: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        return (UserDomainModel) callback.invoke(t);
      }
      case 8: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        return (Boolean) callback.invoke(t);
      }
      case 9: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        return (List) callback.invoke(t);
      }
      case 10: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        return (List) callback.invoke(t);
      }
      case 12: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        return (Boolean) callback.invoke(t);
      }
      case 13: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        return (List) callback.invoke(t);
      }
      case 14: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        return (Boolean) callback.invoke(t);
      }
      case 15: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        return (List) callback.invoke(t);
      }
      case 16: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        return (DomainResult) callback.invoke(t);
      }
      case 18: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        return (AuthorizationState) callback.invoke(t);
      }
      case 19: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        return (AuthorizationState) callback.invoke(t);
      }
      case 25: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        return (List) callback.invoke(t);
      }
      case 26: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        return (List) callback.invoke(t);
      }
      case 27: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        return (DomainResult) callback.invoke(t);
      }
      case 28: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        return (DomainResult) callback.invoke(t);
      }
      default: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        return (Boolean) callback.invoke(t);
      }
    }
  }

  /**
   * Kinds 1, 5, 11, 17 and 20 to 23 are listed, but every kind, listed or not, reaches the same
   * invoke and drops its result.
   */
  @Override
  public void accept(Object value) {
    switch (kind) {
      case 1: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
        break;
      }
      case 5: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
        break;
      }
      case 11: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
        break;
      }
      case 17: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
        break;
      }
      case 20: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
        break;
      }
      case 21: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
        break;
      }
      case 22: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
        break;
      }
      case 23: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
        break;
      }
      default: {
        final UnaryFunction callback = function;
        NullChecks.checkNotNullParameter(callback, "$tmp0");
        // The default has no break because it is the last branch and nothing follows it.
        callback.invoke(value);
      }
    }
  }
}
