/*
 * Click handler bound to a TelvaRenFragment, whose int type picks a view model call: 0 reloads the
 * leaderboard, passing false, and any other value requests the prizes component.
 */
package telvaren;

import android.view.View;

import com.quaderel.app.ui.event.telvaren.TelvaRenFragment;
import com.quaderel.app.ui.event.telvaren.TelvaRenViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TelvaRenClickListener implements View.OnClickListener {

    public final int type;

    public final TelvaRenFragment fragment;

    public TelvaRenClickListener(TelvaRenFragment telvaRenFragment, int type) {
        this.type = type;
        this.fragment = telvaRenFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        TelvaRenFragment telvaRenFragment = this.fragment;
        switch (type) {
            case 0:
                int defaultValue = TelvaRenFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(telvaRenFragment, "this$0");
                // This listener always passes false; what the flag changes lies in
                // loadLeaderBoard.
                telvaRenFragment.viewModel.getValue().loadLeaderBoard(false);
                return;
            default:
                int otherDefaultValue = TelvaRenFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(telvaRenFragment, "this$0");
                // The return value of getPrizesComponent is not used by this listener.
                telvaRenFragment.viewModel.getValue().getPrizesComponent();
                return;
        }
    }
}
