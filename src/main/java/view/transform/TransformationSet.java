/*
 * Combines several transformations into one, applying each of them in list order with the same
 * progress and view. The list passed to the constructor is kept by reference, so later changes to
 * it show up in apply.
 */
package view.transform;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class TransformationSet implements ViewTransformation {
    public TransformationSet(ArrayList<ViewTransformation> _transformations) {
        Intrinsics.checkNotNullParameter(_transformations, "_transformations");
        transformations = _transformations;
    }

    @Override
    public final void apply(float progress, View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        for (final ViewTransformation transformation : transformations) {
            transformation.apply(progress, rootView);
        }
    }

    public final List<ViewTransformation> transformations;
}
