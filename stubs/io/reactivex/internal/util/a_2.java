package io.reactivex.internal.util;

/**
 * Stand-in for RxJava's ExceptionHelper under its shipped name: a(error) is wrapOrThrow. Hands on
 * to the real helper.
 */
public final class a_2 {

    private a_2() {
    }

    public static RuntimeException a(Throwable error) {
        return ExceptionHelper.wrapOrThrow(error);
    }
}
