/*
 * Forwards each reading from the Android orientation event listener to the Kotlin function stored
 * in the public callback field. That field must be assigned before readings arrive.
 */
package orientation;

import android.content.Context;
import android.view.OrientationEventListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener that inform about change of device orientation
 *
 */
public final class OrientationListener extends OrientationEventListener {

    public OrientationListener(Context application) {
        super(application);
        Intrinsics.checkNotNull(application, "context");
    }

    public final void onOrientationChanged(int orientation) {
        // Readings are ignored while canDetectOrientation() reports no usable sensor, so an unset
        // callback fails only where a sensor exists.
        if (canDetectOrientation()) {
            kotlin.jvm.functions.Function1 callback = this.callback;
            if (callback != null) {
                // The int reading is boxed to an Integer for the untyped Function1.
                callback.invoke(orientation);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("orientationChanged");
                throw null;
            }
        }
    }

    /**
     * Callback that is invoked, when device orientation changed
     */
    public kotlin.jvm.functions.Function1 callback;
}
