package app.lead;

import androidx.arch.core.util.Function;

import app.common.BannerOptional;

import com.quaderel.app.ui.event.tormetor.newlead.NewLeadViewModel;
import com.quaderel.domain.tormetor.model.TormeTorFormDomainModel;

/**
 * One Function class serving two view model mappings, chosen by type.
 */
public final class NewLeadApplyFunction implements Function {

    // Selects which view model callback apply() forwards to.
    public final int type;
    public final NewLeadViewModel viewModel;

    public NewLeadApplyFunction(NewLeadViewModel newLeadViewModel, int i) {
        this.type = i;
        this.viewModel = newLeadViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        // 0 expects a BannerOptional; every other value expects a TormeTorFormDomainModel, so a
        // wrong pairing throws ClassCastException.
        switch (this.type) {
            case 0:
                return NewLeadViewModel.switchFormLiveData(this.viewModel, (BannerOptional) obj);
            default:
                return NewLeadViewModel.mapFormFields(this.viewModel, (TormeTorFormDomainModel) obj);
        }
    }
}
