/*
 * Adapts FormResultViewModel updates to an androidx Function: kind 0 treats the input as a Pair
 * and calls updateField, any other kind treats it as a List and calls updateFields, returning
 * whatever the view model returns.
 */
package app.formresult;

import androidx.arch.core.util.Function;

import com.quaderel.app.ui.event.forms.result.FormResultViewModel;

import java.util.List;

import kotlin.Pair;

public final class FormResultMapper implements Function {
    public final int kind;
    public final FormResultViewModel viewModel;

    public FormResultMapper(FormResultViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                return FormResultViewModel.updateField(this.viewModel, (Pair) input);
            default:
                return FormResultViewModel.updateFields(this.viewModel, (List) input);
        }
    }
}
