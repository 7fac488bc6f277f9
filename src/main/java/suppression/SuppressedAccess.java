/*
 * Looks up Throwable's public addSuppressed(Throwable) method once, when the class loads, and
 * publishes it in addSuppressedMethod for ThrowableHelper to call reflectively.
 */
package suppression;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public abstract class SuppressedAccess {

    /**
     * Null when no matching method was found, so callers must check it before invoking.
     */
    public static final Method addSuppressedMethod;

    static {
        Method[] throwableMethods = Throwable.class.getMethods();
        Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
        Method method = null;
        int length = throwableMethods.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }

            Method it = throwableMethods[i];
            if (Intrinsics.areEqual(it.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = it.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                // Only an overload with exactly one parameter of type Throwable matches. A method
                // with zero or two parameters compares null against Throwable.class and is
                // skipped.
                if (Intrinsics.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    method = it;
                    // The first match ends the scan.
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = method;

        // getSuppressed is searched for as well, but the result is not kept
        int i1 = 0;
        while (true) {
            if (i1 >= length) {
                break;
            }
            Method it = throwableMethods[i1];
            if (Intrinsics.areEqual(it.getName(), "getSuppressed")) {
                break;
            }
            i1++;
        }
    }
}
