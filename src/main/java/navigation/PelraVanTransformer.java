/*
 * Adapts one of five PelraVanViewModel mapping steps to the androidx Function interface, and the
 * type number picks the step. Types 0 to 2 take a PelraVanFragmentType, 3 takes a List, and any
 * other value takes a BannerOptional.
 */
package navigation;

import androidx.arch.core.util.Function;

import optional.BannerOptional;

import com.quaderel.app.ui.event.pelravan.PelraVanFragmentType;
import com.quaderel.app.ui.event.pelravan.PelraVanViewModel;

import java.util.List;

public final class PelraVanTransformer implements Function {
    public final int type;
    public final PelraVanViewModel viewModel;

    public PelraVanTransformer(PelraVanViewModel pelraVanViewModel, int type) {
        this.type = type;
        this.viewModel = pelraVanViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        int type = this.type;
        PelraVanViewModel pelraVanViewModel = this.viewModel;
        // The input is cast to the type the chosen step expects, so pairing a type number with the
        // wrong input throws ClassCastException.
        switch (type) {
            case 0:
                return PelraVanViewModel.createFiltersLiveData$lambda$2(pelraVanViewModel, (PelraVanFragmentType) obj);
            case 1:
                return PelraVanViewModel.createPendingMeetingsLiveData$lambda$6(pelraVanViewModel, (PelraVanFragmentType) obj);
            case 2:
                return PelraVanViewModel.createDaysWithMeetingsLiveData$lambda$9(pelraVanViewModel, (PelraVanFragmentType) obj);
            case 3:
                return PelraVanViewModel.createDaysWithMeetingsLiveData$lambda$10(pelraVanViewModel, (List) obj);
            default:
                // Any number above 3, or below 0, lands here.
                return PelraVanViewModel.createDaysWithMeetingsLiveData$lambda$11(pelraVanViewModel, (BannerOptional) obj);
        }
    }
}
