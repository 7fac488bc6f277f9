package core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks under the name R8 merged them into with the app's view helpers;
 * hands on to Intrinsics.
 */
public final class CoreUtils {

    private CoreUtils() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
