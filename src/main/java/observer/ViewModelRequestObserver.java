/*
 * Turns a successful result into one state change on one view model. The LiveData pair and
 * optional mode go to LiveDataSingleObserver; this class only supplies handleResult. There, kind
 * picks a fixed view model class and a fixed call. Because each case casts viewModel, a kind
 * paired with the wrong view model throws ClassCastException when the result arrives, not at
 * construction. Only kinds 9, 10, 16 and 17 read the result itself.
 */
package observer;

import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadViewModel;
import optional.BannerOptional;

import com.quaderel.app.ui.global.settings.email.ChangeEmailViewModel;
import com.quaderel.app.ui.global.settings.email.EmailChanged;
import androidx.lifecycle.ViewModel;

import app.authorize.listeners.AuthForgotAction;
import app.emailconfirmation.ActionEmailConfirmationFragmentToSomething;
import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;

import com.quaderel.app.ui.global.authorize.AuthorizationViewModel;
import com.quaderel.app.ui.global.authorize.confirmation.EmailConfirmationViewModel;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordViewModel;
import com.quaderel.app.ui.event.booking.BookingViewModel;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionViewModel;
import com.quaderel.app.ui.event.taxi.TaxiViewModel;
import com.quaderel.domain.quiz.model.QuizResultDomainModel;

import java.util.List;

import app.navigation.booking.EventContext;
import app.navigation.resources.ResourcesCloseAction;
import com.quaderel.app.ui.event.resources.ResourcesViewModel;
import com.quaderel.app.ui.event.taxi.order.TaxiOrderViewModel;

import quizquestion.QuizSubmitSuccess;

/**
 * Observer of an account request a view model sends; the kind selects the view model and the state
 * posted when the request succeeds (1: booking reservation canceled, 9: taxi orders loaded, 10: taxi destinations loaded, 11: taxi ordered, 13: e-mail confirmation resent, 14: password reminder sent, 15: magic link sent, 16: quiz submitted from its questions, 22: resources loaded).
 */
public final class ViewModelRequestObserver extends LiveDataSingleObserver {
    /**
     * Held as a plain ViewModel; its concrete class is checked only by the cast in handleResult,
     * so it must be the class that kind expects.
     */
    public final ViewModel viewModel;
    public final int kind;

    public ViewModelRequestObserver(ViewModel viewModel, NetworkErrorLiveData networkLiveData, NetworkErrorLiveData loadingScreenLiveData, int kind) {
        // No mode is passed here, so LiveDataSingleObserver's own choice applies.
        super(networkLiveData, loadingScreenLiveData);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    public ViewModelRequestObserver(ViewModel viewModel, NetworkErrorLiveData networkLiveData, NetworkErrorLiveData loadingScreenLiveData, NetworkObserverMode mode, int kind) {
        // The mode goes to the base class and decides which errors reach the LiveData;
        // handleResult does not read it.
        super(networkLiveData, loadingScreenLiveData, mode);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void handleResult(Object result) {
        // Each case returns right after its single call, so one result touches exactly one view
        // model.
        switch (this.kind) {
            case 15:
                ((AuthorizationViewModel) this.viewModel).onMagicLinkSent();
                return;
            case 13:
                ((EmailConfirmationViewModel) this.viewModel).getEmailResendLiveData().postValue(ActionEmailConfirmationFragmentToSomething.INSTANCE);
                return;
            // The result is cast to a raw List and posted as is, so the request for kind 9 must
            // emit the orders list.
            case 9:
                ((TaxiViewModel) this.viewModel).getOrdersLiveData().postValue((List) result);
                return;
            case 16: {
                QuizQuestionViewModel quizQuestionViewModel = (QuizQuestionViewModel) this.viewModel;
                // The in-progress flag is cleared before the success state is posted, so whatever
                // reacts to that state already sees the submission as finished.
                quizQuestionViewModel._submitQuizInProgress.set(false);
                // For kind 16 the result must be a QuizResultDomainModel, or the cast throws.
                quizQuestionViewModel.getStateLiveData().postValue(new QuizSubmitSuccess((QuizResultDomainModel) result));
                return;
            }
            case 1:
                ((BookingViewModel) this.viewModel).getStateLiveData().postValue(EventContext.INSTANCE);
                return;
            case 11:
                ((com.quaderel.app.ui.event.taxi.summary.TaxiOrderSummaryViewModel) this.viewModel).getStateLiveData().postValue(app.taxi.summary.TaxiOrderSummaryDefault.INSTANCE);
                return;
            // As with kind 9, the result is cast to a raw List and posted unchanged as the
            // destinations.
            case 10:
                ((TaxiOrderViewModel) this.viewModel).getTaxiDestinationsLiveData().postValue((List) result);
                return;
            case 22:
                ((ResourcesViewModel) this.viewModel).getStateLiveData().postValue(ResourcesCloseAction.INSTANCE);
                return;
            // Kind 21 posts EmailChanged to the change e-mail screen and ignores the result.
            case 21:
                ((ChangeEmailViewModel) this.viewModel).getChangeEmailLiveData().postValue(EmailChanged.INSTANCE);
                return;
            // Kind 17 hands the result, cast to BannerOptional, to the add inbox thread view model
            // instead of posting a state.
            case 17:
                ((AddInboxThreadViewModel) this.viewModel).onCheckIfThreadExistsSuccess((BannerOptional) result);
                return;
            // Every kind without its own case lands here, 14 among them, and casts the view model
            // to ForgotPasswordViewModel.
            default:
                ((ForgotPasswordViewModel) this.viewModel).getStatusLiveData().postValue(AuthForgotAction.INSTANCE);
        }
    }
}
