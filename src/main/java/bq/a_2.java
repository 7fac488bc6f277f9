package bq;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Class that R8 merged from Kotlin's Intrinsics and kotlin.comparisons (handed on to the real
 * stdlib) and the app's own view helpers.
 */
public final class a_2 {

    private a_2() {
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void g(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.areEqual. */
    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void f(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void V(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Intrinsics.checkNotNull. */
    public static void d(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.checkNotNull with a message. */
    public static void h(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    /** Intrinsics.compare. */
    public static int i(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    /** kotlin.comparisons.compareValues. */
    public static int k(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    /** kotlin.comparisons.compareBy: the later selectors only break ties of the earlier ones. */
    public static Comparator j(Function1... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }

    /** Hides the view and takes it out of the layout. */
    public static void z(View view) {
        view.setVisibility(View.GONE);
    }

    /** Shows the view. */
    public static void X(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Density-independent pixels to pixels on this device's screen. */
    public static int y(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Opens the soft keyboard for the view, which the callers focus first. */
    public static void R(View view) {
        InputMethodManager inputManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
