/*
 * Attaches one exception as suppressed to another through the reflective method from
 * SuppressedAccess, and hands out Kotlin Random instances.
 */
package suppression;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public class ThrowableHelper {

    public ThrowableHelper() {
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");

            Method method = SuppressedAccess.addSuppressedMethod;
            // When the lookup found nothing, the call does nothing.
            if (method != null) {

                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Any failure, including the InvocationTargetException that invoke wraps around
            // errors, is rethrown unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    public kotlin.random.Random createWriter() {
        return new kotlin.random.FallbackThreadLocalRandom();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
