// Stand-in for the top-level functions that R8 merged under Fotoapparat's selector file name
// (io.fotoapparat:fotoapparat is not served): Fotoapparat's selectors (D = single, h = firstAvailable,
// n = highestResolution, m = highestFps, r = highestSensorSensitivity). A selector picks one of the
// options a camera offers, or null.
package io.fotoapparat.selector;

import java.util.Collection;
import java.util.Collections;
import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {
    }

    /** A selector: picks one of the options a camera offers (a Collection), or null. */
    private interface Selector extends Function1<Collection<?>, Object> {
    }

    /** single(value): the value, when the camera offers it. */
    public static Function1 D(final Object value) {
        return (Selector) options -> options.contains(value) ? value : null;
    }

    /** firstAvailable(selectors): the choice of the first selector that finds one. */
    @SuppressWarnings("unchecked")
    public static Function1 h(final Function1... selectors) {
        return (Selector) options -> {
            for (Function1 selector : selectors) {
                Object choice = selector.invoke(options);
                if (choice != null) {
                    return choice;
                }
            }
            return null;
        };
    }

    /** highestResolution() */
    public static Function1 n() {
        return (Selector) a_2::highest;
    }

    /** highestFps() */
    public static Function1 m() {
        return (Selector) a_2::highest;
    }

    /** highestSensorSensitivity() */
    public static Function1 r() {
        return (Selector) a_2::highest;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object highest(Collection<?> options) {
        return options.isEmpty() ? null : Collections.max((Collection) options);
    }
}
