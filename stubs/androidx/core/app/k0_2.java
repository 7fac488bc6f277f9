// Stand-in for the R8-merged helper under androidx.core.app that BaseDialogFragment hands its
// dialog window's attributes to on API 31+, after asking for FLAG_BLUR_BEHIND. What the helper
// changed is not known from the app's code, so the attributes stay as they are and the platform's
// default blur applies.
package androidx.core.app;

import android.view.WindowManager;

public final class k0_2 {

    private k0_2() {
    }

    public static void w(WindowManager.LayoutParams attributes) {
    }
}
