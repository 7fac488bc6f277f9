/*
 * Forwards a click on an exhibitor row to a one-argument callback, passing the exhibitor that was
 * captured when the listener was built. The constructor stores the callback, the exhibitor and an
 * int kind. onClick branches on kind, and each branch passes the callback and the exhibitor
 * through Checks.checkNotNullParameter before it invokes the callback with the exhibitor.
 * ExhibitorViewHolder.bind builds this listener with kind 0 and VipExhibitorViewHolder.bind builds
 * it with kind 1, so every branch ends in the same callback call.
 */
package exhibitor.adapter;

import android.view.View;

import app.exhibitor.items.ExhibitorDomainModel;
import kotlin.jvm.functions.Function1;
import runtime.Checks;

public final class ExhibitorClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch. The standard row holder passes 0 and the VIP row holder passes
     * 1.
     */
    public final int kind;
    public final Function1 onExhibitorClickListener;
    public final ExhibitorDomainModel exhibitor;

    public ExhibitorClickListener(Function1 onExhibitorClickListener, ExhibitorDomainModel exhibitor, int kind) {
        this.kind = kind;
        this.onExhibitorClickListener = onExhibitorClickListener;
        this.exhibitor = exhibitor;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        ExhibitorDomainModel exhibitor = this.exhibitor;
        Function1 onExhibitorClickListener = this.onExhibitorClickListener;
        // The kind tells which view holder registered the listener; its class is touched before forwarding.
        switch (kind) {
            case 0:
                {
                    Checks.checkNotNullParameter(onExhibitorClickListener, "$onExhibitorClickListener");
                    Checks.checkNotNullParameter(exhibitor, "$exhibitor");
                    onExhibitorClickListener.invoke(exhibitor);
                    return;
                }
            case 1:
                {
                    // Reading VipExhibitorViewHolder.viewType loads that class before the callback
                    // runs; the local value is never used afterwards.
                    int viewType = VipExhibitorViewHolder.viewType;
                    Checks.checkNotNullParameter(onExhibitorClickListener, "$onExhibitorClickListener");
                    Checks.checkNotNullParameter(exhibitor, "$exhibitor");
                    onExhibitorClickListener.invoke(exhibitor);
                    return;
                }
            default:
                {
                    // Any kind other than 0 or 1 lands here, touching ExhibitorViewHolder's
                    // class before forwarding.
                    int viewType = ExhibitorViewHolder.viewType;
                    Checks.checkNotNullParameter(onExhibitorClickListener, "$onExhibitorClickListener");
                    Checks.checkNotNullParameter(exhibitor, "$exhibitor");
                    onExhibitorClickListener.invoke(exhibitor);
                    return;
                }
        }
    }
}
