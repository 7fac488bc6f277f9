package nq;

import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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
    public static Consumer consumer(final Object fn) {
        if (fn instanceof Consumer) {
            return (Consumer) fn;
        }
        if (fn instanceof Function1) {
            return value -> ((Function1) fn).invoke(value);
        }
        if (fn instanceof Function) {
            return value -> ((Function) fn).apply(value);
        }
        throw new ClassCastException(fn + " is not a consumer");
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

    @SuppressWarnings("unchecked")
    public static BiFunction biFunction(final Object fn) {
        if (fn instanceof BiFunction) {
            return (BiFunction) fn;
        }
        if (fn instanceof Function2) {
            return (first, second) -> ((Function2) fn).invoke(first, second);
        }
        throw new ClassCastException(fn + " is not a two-argument function");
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

    @SuppressWarnings("unchecked")
    public static Callable callable(final Object fn) {
        if (fn instanceof Callable) {
            return (Callable) fn;
        }
        if (fn instanceof Function0) {
            return ((Function0) fn)::invoke;
        }
        throw new ClassCastException(fn + " is not a callable");
    }
}
