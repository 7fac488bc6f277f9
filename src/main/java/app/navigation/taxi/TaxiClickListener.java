/*
 * Click handler bound to a TaxiFragment, whose int type picks the action. Type 0 asks the taxi
 * view model whether an order can be placed, passing the component info's block time, and any
 * other value asks it to load orders.
 */
package app.navigation.taxi;

import android.view.View;

import com.quaderel.app.ui.event.taxi.TaxiFragment;
import com.quaderel.domain.component.info.ComponentInfoDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class TaxiClickListener implements View.OnClickListener {
    public final int type;

    public final TaxiFragment fragment;

    public TaxiClickListener(TaxiFragment taxiFragment, int type) {
        this.type = type;
        this.fragment = taxiFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        TaxiFragment taxiFragment = this.fragment;
        switch (type) {
            case 0:
                int defaultValue = TaxiFragment.defaultValue;
                Intrinsics.checkNotNullParameter(taxiFragment, "this$0");
                // getComponentInfo is read at click time, so the block time passed is whatever the
                // fragment holds when the user taps.
                taxiFragment.getTaxiViewModel().checkIfAvailableToOrder(taxiFragment.getComponentInfo().getBlockTime());
                return;
            default:
                int otherDefaultValue = TaxiFragment.defaultValue;
                Intrinsics.checkNotNullParameter(taxiFragment, "this$0");
                taxiFragment.getTaxiViewModel().loadOrders();
                return;
        }
    }
}
