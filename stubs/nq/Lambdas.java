package nq;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Helper of the Rx stand-ins (not shipped code): the merged operators take their function as an
 * untyped value, which the app passes as an RxJava function type or as a Kotlin lambda; this turns
 * it into the RxJava type the operator kind needs.
 */
public final class Lambdas {

    private Lambdas() {
    }

    @SuppressWarnings("unchecked")
    public static Function function(final Object fn) {
        if (fn instanceof Function) {
            return (Function) fn;
        }
        if (fn instanceof Function1) {
            return value -> ((Function1) fn).invoke(value);
        }
        throw new ClassCastException(fn + " is not a function");
    }

    @SuppressWarnings("unchecked")
    public static Predicate predicate(final Object fn) {
        if (fn instanceof Predicate) {
            return (Predicate) fn;
        }
        if (fn instanceof Function1) {
            return value -> (Boolean) ((Function1) fn).invoke(value);
        }
        if (fn instanceof Function) {
            return value -> (Boolean) ((Function) fn).apply(value);
        }
        throw new ClassCastException(fn + " is not a predicate");
    }

    public static Action action(final Object fn) {
        if (fn instanceof Action) {
            return (Action) fn;
        }
        if (fn instanceof Runnable) {
            return ((Runnable) fn)::run;
        }
        if (fn instanceof Function0) {
            return ((Function0) fn)::invoke;
        }
        throw new ClassCastException(fn + " is not an action");
    }
}
