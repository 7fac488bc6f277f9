/*
 * Adapts two MyScheduleViewModel mapping helpers to the androidx Function interface, so one class
 * can serve either transformation by fixing a variant at construction.
 */
package app.myschedule.action;

import androidx.arch.core.util.Function;

import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel;

import java.util.List;

import mapping.BannerOptional;

public final class MyScheduleMappingFunction implements Function {
    // selects which mapping this instance performs
    public final int variant;
    public final MyScheduleViewModel viewModel;

    public MyScheduleMappingFunction(MyScheduleViewModel myScheduleViewModel, int i) {
        this.variant = i;
        this.viewModel = myScheduleViewModel;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object input) {
        int i = this.variant;
        MyScheduleViewModel myScheduleViewModel = this.viewModel;
        // Variant 0 expects a List and maps it to days; every other value expects a
        // BannerOptional, so an input of the wrong type fails with ClassCastException.
        switch (i) {
            case 0:
                return MyScheduleViewModel.mapToDays(myScheduleViewModel, (List) input);
            default:
                return MyScheduleViewModel.mapToMyScheduleItems(myScheduleViewModel, (BannerOptional) input);
        }
    }
}
