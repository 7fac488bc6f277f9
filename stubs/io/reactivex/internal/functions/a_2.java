package io.reactivex.internal.functions;

/**
 * Stand-in for RxJava's io.reactivex.internal.functions.Functions under its shipped name:
 * d is its empty consumer (Functions.emptyConsumer()).
 */
public final class a_2 {

    public static final co.e_2 d = new co.e_2();

    private a_2() {
    }
}
