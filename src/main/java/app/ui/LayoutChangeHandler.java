/*
 * One-shot layout listener whose kind decides the action. Kind 0 passes a value read from a
 * BottomAppBar behavior to ViewChecks.verify on the first layout change. Other kinds run an Action
 * when the view's bottom edge moves up. In both cases the listener removes itself after acting, so
 * later layout passes are ignored.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.functions.Action;
import app.support.ViewChecks;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ViewChecks.verify(((BottomAppBar.Behavior) obj).d.get());
                // Kind 0 unregisters on its first callback, whatever the new bounds are.
                view.removeOnLayoutChangeListener(this);
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                // Only fires once the view has become shorter than before
                if (bottom < oldBottom) {
                    ((Action) obj).invoke();
                    // Example: a bottom edge moving from 800 to 600 runs the action and
                    // unregisters; moving from 600 to 800 keeps the listener registered for later
                    // passes.
                    view.removeOnLayoutChangeListener(this);
                    break;
                }
                break;
        }
    }
}
