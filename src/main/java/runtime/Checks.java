package runtime;

import android.view.View;

import com.quaderel.app.extension.UiExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics merged with the app's view helpers under the name R8 gave them: the null checks
 * hand on to Intrinsics, show and hide to the view extensions.
 */
public final class Checks {

    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void show(View view) {
        UiExtensionsKt.show(view);
    }

    public static void hide(View view) {
        UiExtensionsKt.hide(view);
    }
}
