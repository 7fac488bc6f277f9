/*
 * Click handler for the PelbeNor screen whose type number picks the action. Types 0, 1 and 2 ask
 * the view model to load the prizes component for prize group 1, 2 or 3. The group id comes from
 * the fragment's component info. Any other type reloads the leaderboard instead.
 */
package app.pelbenor.nav;

import android.view.View;

import com.quaderel.app.ui.event.pelbenor.PelbeNorFragment;
import com.quaderel.app.ui.event.pelbenor.PelbeNorViewModel;

import core.CoreUtils;

public final class PrizesClickListener implements View.OnClickListener {

    public final int type;
    public final PelbeNorFragment fragment;

    public PrizesClickListener(PelbeNorFragment pelbeNorFragment, int type) {
        this.type = type;
        this.fragment = pelbeNorFragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        PelbeNorFragment pelbeNorFragment = this.fragment;
        switch (type) {
            case 0: {
                int defaultIndex = PelbeNorFragment.DEFAULT_INDEX;
                CoreUtils.checkNotNullParameter(pelbeNorFragment, "this$0");
                PelbeNorViewModel pelbeNorViewModel = pelbeNorFragment.getPelbeNorViewModel();
                // checkNotNull throws when the component info has no group 1 id, so a tap then
                // fails instead of loading.
                Integer prizesComponentGroup1Id = pelbeNorFragment.getComponentInfo().getPrizesComponentGroup1Id();
                kotlin.jvm.internal.Intrinsics.checkNotNull(prizesComponentGroup1Id);
                pelbeNorViewModel.getPrizesComponent(prizesComponentGroup1Id);
                return;
            }
            // Same steps as type 0 but for group 2, using getPrizesComponentGroup2Id().
            case 1: {
                int defaultIndex = PelbeNorFragment.DEFAULT_INDEX;
                CoreUtils.checkNotNullParameter(pelbeNorFragment, "this$0");
                PelbeNorViewModel pelbeNorViewModel2 = pelbeNorFragment.getPelbeNorViewModel();
                Integer prizesComponentGroup2Id = pelbeNorFragment.getComponentInfo().getPrizesComponentGroup2Id();
                kotlin.jvm.internal.Intrinsics.checkNotNull(prizesComponentGroup2Id);
                pelbeNorViewModel2.getPrizesComponent(prizesComponentGroup2Id);
                return;
            }
            // Type 2 maps to group 3, so in all three prize cases the group number is the type
            // plus one.
            case 2: {
                int defaultIndex = PelbeNorFragment.DEFAULT_INDEX;
                CoreUtils.checkNotNullParameter(pelbeNorFragment, "this$0");
                PelbeNorViewModel pelbeNorViewModel3 = pelbeNorFragment.getPelbeNorViewModel();
                Integer prizesComponentGroup3Id = pelbeNorFragment.getComponentInfo().getPrizesComponentGroup3Id();
                kotlin.jvm.internal.Intrinsics.checkNotNull(prizesComponentGroup3Id);
                pelbeNorViewModel3.getPrizesComponent(prizesComponentGroup3Id);
                return;
            }
            default: {
                int defaultIndex = PelbeNorFragment.DEFAULT_INDEX;
                CoreUtils.checkNotNullParameter(pelbeNorFragment, "this$0");
                // Passes false to loadLeaderBoard. Every type above 2, and any negative type,
                // lands here.
                pelbeNorFragment.getPelbeNorViewModel().loadLeaderBoard(false);
                return;
            }
        }
    }
}
