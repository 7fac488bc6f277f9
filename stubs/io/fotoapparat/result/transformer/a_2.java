// Stand-in for Fotoapparat's ResolutionTransformers under the name R8 gave it
// (io.fotoapparat:fotoapparat is not served): a() = originalResolution(), which keeps the size.
package io.fotoapparat.result.transformer;

import android.util.Size;
import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {
    }

    public static Function1<Size, Size> a() {
        return size -> size;
    }
}
