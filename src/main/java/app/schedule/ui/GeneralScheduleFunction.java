/*
 * Binds one GeneralScheduleViewModel instance to one of ten static view model computations, chosen
 * by kind, and exposes it as an androidx Function. Each apply call casts its input to the type
 * that computation expects and returns that computation's result.
 */
package app.schedule.ui;

import androidx.arch.core.util.Function;

import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleViewModel;
import com.quaderel.domain.component.model.ComponentDomainModel;

import common.BannerOptional;

import java.util.List;

public final class GeneralScheduleFunction implements Function {
    public final GeneralScheduleViewModel model;
    // selects which view model transformation this function applies
    public final int kind;

    /**
     * No validation of kind; values not matched by a case use the final default computation.
     */
    public GeneralScheduleFunction(GeneralScheduleViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast depends on kind: 0 expects an Integer, 1 and 7 a ComponentDomainModel, 2 to 6 a
        // BannerOptional, and 8 and the default a List. A mismatched input throws
        // ClassCastException, e.g. a List sent to kind 2.
        switch(kind) {
            case 0:
                return GeneralScheduleViewModel.agendaComponentsFor(model, (Integer) obj);
            case 1:
                return GeneralScheduleViewModel.daysWithSessionsFor(model, (ComponentDomainModel) obj);
            case 2:
                return GeneralScheduleViewModel.computeDays(model, (BannerOptional) obj);
            case 3:
                return GeneralScheduleViewModel.computeSessions(model, (BannerOptional) obj);
            case 4:
                return GeneralScheduleViewModel.computeGridSessions(model, (BannerOptional) obj);
            case 5:
                return GeneralScheduleViewModel.computeIndicators(model, (BannerOptional) obj);
            case 6:
                return GeneralScheduleViewModel.computeHours(model, (BannerOptional) obj);
            case 7:
                return GeneralScheduleViewModel.bannersFor(model, (ComponentDomainModel) obj);
            case 8:
                return GeneralScheduleViewModel.computeTopBanner(model, (List) obj);
            // Any kind other than 0 to 8 lands here, e.g. 9 or a negative value.
            default:
                return GeneralScheduleViewModel.computeBottomBanner(model, (List) obj);
        }
    }
}
