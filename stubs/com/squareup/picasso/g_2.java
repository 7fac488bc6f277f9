package com.squareup.picasso;

/**
 * Stand-in for com.squareup.picasso.Callback under its shipped name: a() is onError, whose
 * exception the shipped code never reads.
 */
public interface g_2 extends Callback {

    void a();

    @Override
    default void onError(Exception e) {
        a();
    }
}
