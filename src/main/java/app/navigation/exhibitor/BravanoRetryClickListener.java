/*
 * Each click reads the component from the fragment's arguments and passes it to the view model's
 * loadBravano. A null fragment makes the click throw at the null check.
 */
package app.navigation.exhibitor;

import android.view.View;

import com.quaderel.app.ui.event.bravano.BravanoFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Retry button that reloads the bravano for the component passed in the fragment's arguments.
 */
public final class BravanoRetryClickListener implements View.OnClickListener {

    public final BravanoFragment fragment;

    public BravanoRetryClickListener(BravanoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int placeholder = BravanoFragment.placeholderValue;
        BravanoFragment bravanoFragment = fragment;
        Intrinsics.checkNotNullParameter(bravanoFragment, "this$0");
        bravanoFragment.getBravanoViewModel().loadBravano(bravanoFragment.getArgs().component);
    }
}
