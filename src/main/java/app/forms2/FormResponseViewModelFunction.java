/*
 * Adapts two FormResponseViewModel transforms to the androidx Function interface: type picks
 * whether apply forwards its input to transformPair or transformForm, always with the held view
 * model.
 */
package app.forms2;

import androidx.arch.core.util.Function;

import com.quaderel.app.ui.event.forms.response.FormResponseViewModel;
import com.quaderel.domain.forms.model.FormDomainModel;

import kotlin.Pair;

public final class FormResponseViewModelFunction implements Function {
    public final int type;
    public final FormResponseViewModel viewModel;

    public FormResponseViewModelFunction(FormResponseViewModel formResponseViewModel, int type) {
        this.type = type;
        this.viewModel = formResponseViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        // Type 0 casts the input to Pair; any other type casts it to FormDomainModel, so a
        // mismatched input throws ClassCastException.
        switch (this.type) {
            case 0:
                return FormResponseViewModel.transformPair(this.viewModel, (Pair) obj);
            default:
                return FormResponseViewModel.transformForm(this.viewModel, (FormDomainModel) obj);
        }
    }
}
