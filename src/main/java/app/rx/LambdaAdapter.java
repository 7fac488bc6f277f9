/*
 * Lets one Kotlin Function1 serve as an RxJava Function or Consumer, with an int kind fixed at
 * construction choosing how the result is treated. apply invokes the function on its input and
 * casts the result to the type that kind expects. accept invokes it and drops the result. Neither
 * method checks the kind against the interface being used, so the caller must pair each kind with
 * the right callback.
 */
package app.rx;

import com.quaderel.domain.user.UserDomainModel;

import java.util.List;

import app.auth.AuthorizationState;

import io.reactivex.SingleSource;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import optional.BannerOptional;

/**
 * Adapts a function to the consumer and mapper callbacks; the kind selects the call site and the result cast.
 */
public final class LambdaAdapter implements Function, Consumer {

  /**
   * The kind.
   */
  public final int kind;
  /**
   * The function.
   */
  public final Function1 function;

  /**
   * Instantiates a new Lambda adapter.
   *
   * @param kind the kind
   * @param function the function
   */
  public LambdaAdapter(int kind, Function1 function) {
    // Neither argument is checked here; a null function is only rejected when apply or accept
    // runs.
    this.kind = kind;
    this.function = function;
  }

  /**
   * Returns whatever the function returns; the kind only decides which cast the result must pass.
   */
  @Override
  public Object apply(Object t) {
    // Kinds 0, 4, 6 and 7 cast to UserDomainModel; 2, 8, 12 and 14 to Boolean; 3 to
    // BannerOptional; 9, 10, 13, 15, 25 and 26 to List; 16, 27 and 28 to SingleSource; 18 and 19
    // to AuthorizationState.
    switch (kind) {
      case 0: {
        // Each case first checks the function for null, then invokes it with the input. A result
        // of another type makes the cast throw ClassCastException, while a null result passes the
        // cast.
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (UserDomainModel) callback.invoke(t);
      }
      case 2: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (Boolean) callback.invoke(t);
      }
      case 3: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (BannerOptional) callback.invoke(t);
      }
      case 4: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (UserDomainModel) callback.invoke(t);
      }
      case 6: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (UserDomainModel) callback.invoke(t);
      }
      case 7: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (UserDomainModel) callback.invoke(t);
      }
      case 8: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (Boolean) callback.invoke(t);
      }
      case 9: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (List) callback.invoke(t);
      }
      case 10: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (List) callback.invoke(t);
      }
      case 12: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (Boolean) callback.invoke(t);
      }
      case 13: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (List) callback.invoke(t);
      }
      case 14: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (Boolean) callback.invoke(t);
      }
      case 15: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (List) callback.invoke(t);
      }
      case 16: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (SingleSource) callback.invoke(t);
      }
      case 18: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (AuthorizationState) callback.invoke(t);
      }
      case 19: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (AuthorizationState) callback.invoke(t);
      }
      case 25: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (List) callback.invoke(t);
      }
      case 26: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (List) callback.invoke(t);
      }
      case 27: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (SingleSource) callback.invoke(t);
      }
      case 28: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (SingleSource) callback.invoke(t);
      }
      // Every other kind lands here and is cast to Boolean, including the consumer kinds and 24.
      // For example, kind 1 used as a mapper whose function returns a List throws
      // ClassCastException.
      default: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        return (Boolean) callback.invoke(t);
      }
    }
  }

  @Override
  public void accept(Object value) {
    // Kinds 1, 5, 11, 17, 20, 21, 22 and 23 have their own cases, and any other kind reaches the
    // default. All of them do the same thing, so the kind does not change what accept does.
    switch (kind) {
      case 1: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        // The function's return value is discarded; only its side effects count here.
        callback.invoke(value);
        break;
      }
      case 5: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
        break;
      }
      case 11: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
        break;
      }
      case 17: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
        break;
      }
      case 20: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
        break;
      }
      case 21: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
        break;
      }
      case 22: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
        break;
      }
      case 23: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
        break;
      }
      // Unlike the listed cases, the default has no break, which changes nothing since it is the
      // last branch.
      default: {
        final Function1 callback = function;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
      }
    }
  }
}
