/*
 * Adapts one stored Kotlin function to the RxJava Consumer and Function callbacks, routing each
 * call to a static helper on a view model or data source chosen by an integer kind fixed at
 * construction. apply serves mapping steps and accept serves consuming steps, and each helper
 * receives the incoming value together with the stored function. Both methods read the same kind
 * number, so a kind listed only in one switch falls to the last branch of the other. For example,
 * kind 1 passed to accept runs HelpDeskViewModel.acceptUpdate.
 */
package syveno;

import com.quaderel.app.ui.event.pelravan.meeting.PelraVanFreeMeetingViewModel;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanSemiMeetingViewModel;
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonViewModel;
import com.quaderel.app.ui.event.pelravan.person.pagination.SearchComponentUsersDataSource;
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsViewModel;
import com.quaderel.app.ui.event.bralavo.post.PostBralaVoThreadFragment;
import com.quaderel.app.ui.event.forms.response.FormResponseViewModel;
import com.quaderel.app.ui.event.forms.result.FormResultViewModel;
import com.quaderel.app.ui.event.helpdesk.HelpDeskViewModel;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class PelraVanCallbackDispatcher implements Consumer, Function {
    // Selects which forwarding body this instance runs.
    public final int kind;
    /**
     * Passed unchanged to every helper; the dispatcher calls it itself only for kind 19.
     */
    public final kotlin.jvm.functions.Function1 function;

    public PelraVanCallbackDispatcher(int kind, kotlin.jvm.functions.Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * Kinds 1, 2, 3, 8, 9, 12, 19, 21 and 23 have their own helpers; any other kind, including
     * those listed under accept, is handled by HelpDeskViewModel.mapResult.
     */
    @Override
    public final Object apply(Object obj) {
        kotlin.jvm.functions.Function1 function = this.function;
        switch (this.kind) {
            case 1:
                return PelraVanSemiMeetingViewModel.mapResult(obj, function);
            case 2:
                return PelraVanSemiMeetingViewModel.mapOtherResult(obj, function);
            case 3:
                return PelraVanChoosePersonViewModel.mapFiltersResult(obj, function);
            case 8:
                return PelraVanChoosePersonViewModel.mapLoadAttendeesResult(obj, function);
            // The initial page uses kind 9 to map, 10 to consume and 11 for its error; the next
            // page repeats this pattern with 12, 13 and 14.
            case 9:
                return SearchComponentUsersDataSource.mapInitialPage(obj, function);
            case 12:
                return SearchComponentUsersDataSource.mapNextPage(obj, function);
            case 19:
                int defaultValue = PostBralaVoThreadFragment.DEFAULT_VALUE;
                // Kind 19 maps inline instead of through a helper: the function must be non-null
                // or this check throws, and its result is cast to String, so a non-String result
                // fails with ClassCastException.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (String) function.invoke(obj);
            case 21:
                return FormResponseViewModel.mapFormResponse(obj, function);
            case 23:
                return FormResultViewModel.mapFormResult(obj, function);
            default:
                return HelpDeskViewModel.mapResult(obj, function);
        }
    }

    /**
     * Kinds 0, 4 to 7, 10, 11, 13 to 18, 20, 22 and 24 to 27 have their own helpers; every other
     * value, including the mapping kinds, reaches HelpDeskViewModel.acceptUpdate.
     */
    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 function = this.function;
        switch (kind) {
            case 0:
                PelraVanFreeMeetingViewModel.acceptResult(obj, function);
                return;
            case 4:
                PelraVanChoosePersonViewModel.dispatchFiltersUpdate(obj, function);
                return;
            case 5:
                PelraVanChoosePersonViewModel.dispatchFiltersError(obj, function);
                return;
            case 6:
                PelraVanChoosePersonViewModel.dispatchRefreshSuccess(obj, function);
                return;
            case 7:
                PelraVanChoosePersonViewModel.dispatchRefreshError(obj, function);
                return;
            case 10:
                SearchComponentUsersDataSource.acceptInitialPage(obj, function);
                return;
            case 11:
                SearchComponentUsersDataSource.acceptInitialPageError(obj, function);
                return;
            case 13:
                SearchComponentUsersDataSource.acceptNextPage(obj, function);
                return;
            case 14:
                SearchComponentUsersDataSource.acceptNextPageError(obj, function);
                return;
            case 15:
                ExhibitorDetailsViewModel.acceptObserveExhibitorUpdate(obj, function);
                return;
            case 16:
                ExhibitorDetailsViewModel.acceptObserveExhibitorResult(obj, function);
                return;
            case 17:
                ExhibitorDetailsViewModel.acceptInteractiveMapResult(obj, function);
                return;
            case 18:
                ExhibitorDetailsViewModel.acceptInteractiveMapError(obj, function);
                return;
            case 20:
                FormResponseViewModel.acceptFormResponse(obj, function);
                return;
            case 22:
                FormResponseViewModel.acceptSentFormResponse(obj, function);
                return;
            case 24:
                FormResultViewModel.acceptFormResult(obj, function);
                return;
            case 25:
                FormResultViewModel.acceptFormResultError(obj, function);
                return;
            case 26:
                HelpDeskViewModel.acceptResult(obj, function);
                return;
            case 27:
                HelpDeskViewModel.acceptError(obj, function);
                return;
            default:
                HelpDeskViewModel.acceptUpdate(obj, function);
                return;
        }
    }
}
