package yp;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.text.CharsKt;

/**
 * Stand-in for two Kotlin stdlib top-level functions merged under the shipped name yp.b_2:
 * n is kotlin.coroutines.intrinsics.intercepted, p is kotlin.text.isWhitespace.
 */
public final class b_2 {

    private b_2() {
    }

    public static Continuation n(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static boolean p(char c) {
        return CharsKt.isWhitespace(c);
    }
}
