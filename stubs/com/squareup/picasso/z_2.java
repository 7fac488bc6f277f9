package com.squareup.picasso;

import android.content.IntentSender;

/**
 * Stand-in for the logger interface R8 merged under the name com.squareup.picasso.z_2: an
 * IntentSender failure (a) and messages at four levels (c, d, e, f), each with format arguments.
 */
public interface z_2 {

    void a(IntentSender.SendIntentException e, Object... args);

    void c(String message, Object... args);

    void d(String message, Object... args);

    void e(String message, Object... args);

    void f(String message, Object... args);
}
