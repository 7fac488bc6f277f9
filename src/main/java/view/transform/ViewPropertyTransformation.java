/*
 * Linearly interpolates one view property from a baseline at progress 0 to target at progress 1:
 * elevation and vertical translation start at 0, scale starts at 1. Progress is not clamped, so
 * values outside 0 to 1 extrapolate past the baseline or target.
 */
package view.transform;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Interpolates one view property towards {@code target}: elevation, scale, or (for any other kind)
 * vertical translation.
 */
public final class ViewPropertyTransformation implements ViewTransformation {
    public final int kind;
    public final float target;

    public ViewPropertyTransformation(float target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void apply(float progress, View rootView) {
        switch (kind) {
            case KIND_ELEVATION:
                Intrinsics.checkNotNullParameter(rootView, "rootView");
                rootView.setElevation((target - 0.0F) * progress + 0.0F);
                break;
            case KIND_SCALE:
                Intrinsics.checkNotNullParameter(rootView, "rootView");
                // For example, target 1.5 at progress 0.5 gives 1.25 on both axes.
                float scale = (target - 1.0F) * progress + 1.0F;
                rootView.setScaleX(scale);
                rootView.setScaleY(scale);
                break;
            default:
                Intrinsics.checkNotNullParameter(rootView, "rootView");
                rootView.setTranslationY((target - 0.0F) * progress + 0.0F);
                break;
        }
    }

    static final int KIND_ELEVATION = 0;
    static final int KIND_SCALE = 1;
}
