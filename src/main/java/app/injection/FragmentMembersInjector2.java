/*
 * Fills the view-model factory field of one of thirty screen types, chosen by an integer kind
 * fixed at construction. Each constructor overload maps to a kind: the three-argument form stores
 * it directly, and the others call it with a fixed number, so the static type of the second
 * argument decides which screen the instance serves. On inject, the target is cast to the type for
 * that kind and, for most kinds, its viewModelFactory is set from
 * AppComponent.createViewModelMap(owner). Seven dialog and fragment kinds are only cast and
 * receive nothing. The owner component is the only shared state and is read on every call.
 */
package app.injection;

import com.quaderel.app.ui.event.agenda.session.SessionDescriptionFragment;
import com.quaderel.app.ui.event.agenda.session.discussion.AlreNorFragment;
import com.quaderel.app.ui.event.agenda.session.rating.SessionRatingFragment;
import com.quaderel.app.ui.event.quiz.popup.SurveyCompletionDialog;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment;
import com.quaderel.app.ui.event.quiz.uncompleted.UncompletedQuizFragment;
import com.quaderel.app.ui.event.resources.ResourcesFragment;
import com.quaderel.app.ui.event.resources.category.ResourcesCategoryFragment;
import com.quaderel.app.ui.event.resources.detail.ResourceDetailsWebViewFragment;
import com.quaderel.app.ui.event.socialmedia.SocialMediaFragment;
import com.quaderel.app.ui.event.speakers.SpeakerProfileFragment;
import com.quaderel.app.ui.event.speakers.SpeakersFragment;
import com.quaderel.app.ui.event.pelbenor.PelbeNorFragment;
import com.quaderel.app.ui.event.pelbenor.popup.PelbeNorOnBoardingDialogFragment;
import com.quaderel.app.ui.event.taxi.TaxiFragment;
import com.quaderel.app.ui.event.taxi.order.TaxiOrderFragment;
import com.quaderel.app.ui.event.taxi.popup.ObvoNorDialogFragment;
import com.quaderel.app.ui.event.taxi.summary.TaxiOrderSummaryFragment;
import com.quaderel.app.ui.event.tickets.TicketsFragment;
import com.quaderel.app.ui.event.tickets.popup.TicketDialog;
import com.quaderel.app.ui.event.tickets.session.SessionTicketsFragment;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntFragment;
import com.quaderel.app.ui.event.treasurehunt.onboarding.TreasureHuntOnboardingDialog;
import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntPrizesDialog;
import com.quaderel.app.ui.global.authorize.register.RegisterFragment;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsFragment;
import com.quaderel.app.ui.global.search.SearchActivity;
import com.quaderel.app.ui.global.settings.SettingsFragment;
import com.quaderel.app.ui.global.user.UserActionsDialogFragment;
import com.quaderel.app.ui.widget.sort.SortDialogFragment;
import app.ui.util.CommonUtils;
import dagger.android.AndroidInjector;

public final class FragmentMembersInjector2 implements AndroidInjector<Object> {
    /**
     * Component handed to createViewModelMap on every inject call; being final, one instance
     * always serves the same component.
     */
    public final AppComponent owner;

    // Index of the target type this instance injects.
    public int kind;

    /**
     * Casting first means a target of the wrong class fails with ClassCastException before any
     * field is written. createViewModelMap is called once per inject, so two targets injected by
     * the same instance each get the result of a separate call. A null target fails at the field
     * write with NullPointerException, but in the cast-only kinds a null passes the cast and the
     * call returns without error.
     */
    @Override
    public final void inject(Object target) {
        switch (kind) {
            case 0:
                ((QuizQuestionFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 1:
                ((RegisterFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 2:
                ((ResourceDetailsWebViewFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 3:
                ((ResourcesCategoryFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 4:
                ((ResourcesFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 5:
                ((SearchActivity)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 6:
                ((SeeAllEventsFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 7:
                ((SessionDescriptionFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 8:
                ((AlreNorFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 9:
                ((SessionRatingFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 10:
                ((SessionTicketsFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 11:
                ((SettingsFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 12:
                ((SocialMediaFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 13:
                ((SortDialogFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 14:
                ((SpeakerProfileFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 15:
                ((SpeakersFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 16:
                // Kinds 16, 18, 20, 23, 24, 26 and 27 only check the target's class: the cast
                // throws for a mismatched object, but no field is assigned.
                SurveyCompletionDialog surveyCompletionDialog = (SurveyCompletionDialog)target;
                return;
            case 17:
                ((PelbeNorFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 18:
                PelbeNorOnBoardingDialogFragment pelbeNorOnBoardingDialogFragment = (PelbeNorOnBoardingDialogFragment)target;
                return;
            case 19:
                ((TaxiFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 20:
                ObvoNorDialogFragment obvoNorDialogFragment = (ObvoNorDialogFragment)target;
                return;
            case 21:
                ((TaxiOrderFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 22:
                ((TaxiOrderSummaryFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 23:
                TicketDialog ticketDialog = (TicketDialog)target;
                return;
            case 24:
                TicketsFragment ticketsFragment = (TicketsFragment)target;
                return;
            case 25:
                ((TreasureHuntFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            case 26:
                TreasureHuntOnboardingDialog treasureHuntOnboardingDialog = (TreasureHuntOnboardingDialog)target;
                return;
            case 27:
                TreasureHuntPrizesDialog treasureHuntPrizesDialog = (TreasureHuntPrizesDialog)target;
                return;
            case 28:
                ((UncompletedQuizFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
            // Handles kind 29 and also any value outside 0..28, including negatives, so a bad kind
            // surfaces as a ClassCastException unless the target really is a
            // UserActionsDialogFragment.
            default:
                ((UserActionsDialogFragment)target).viewModelFactory = AppComponent.createViewModelMap(owner);
                return;
        }
    }

    /**
     * Every other overload delegates here. The third argument is unused and only separates this
     * signature from the (owner, int) overload, which always yields kind 1. No range check is
     * made, so any int is stored as given.
     */
    public FragmentMembersInjector2(AppComponent owner, int kind, int ignored) {
        this.kind = kind;
        this.owner = owner;
    }

    // The second argument only selects the overload; its value is not used.
    public FragmentMembersInjector2(AppComponent owner, SessionDescriptionMarker params) {
        this(owner, 7, 0);
    }

    /**
     * Kind 29 has no case label of its own and is reached through the default branch of inject.
     */
    public FragmentMembersInjector2(AppComponent owner, UserActionsMarker params) {
        this(owner, 29, 0);
    }

    public FragmentMembersInjector2(AppComponent owner, AlreNorMarker params) {
        this(owner, 8, 0);
    }

    public FragmentMembersInjector2(AppComponent owner, PelbeNorOnBoardingMarker params) {
        this(owner, 18, 0);
    }

    public FragmentMembersInjector2(AppComponent owner, TreasureHuntMarker params) {
        this(owner, 25, 0);
    }

    public FragmentMembersInjector2(AppComponent owner, PelbeNorMarker params) {
        this(owner, 17, 0);
    }

    public FragmentMembersInjector2(AppComponent owner, SessionRatingMarker params) {
        this(owner, 9, 0);
    }

    public FragmentMembersInjector2(AppComponent owner, SeeAllEventsMarker params) {
        this(owner, 6, 0);
    }

    public FragmentMembersInjector2(AppComponent owner, SpeakerProfileMarker params) {
        this(owner, 14, 0);
    }

    public FragmentMembersInjector2(AppComponent owner, SessionTicketsMarker params) {
        this(owner, 10, 0);
    }

    public FragmentMembersInjector2(AppComponent owner, SocialMediaMarker params) {
        this(owner, 12, 0);
    }

    public FragmentMembersInjector2(AppComponent owner, SearchActivityMarker params) {
        this(owner, 5, 0);
    }

    public FragmentMembersInjector2(AppComponent owner, TicketDialogMarker params) {
        this(owner, 23, 0);
    }

    public FragmentMembersInjector2(AppComponent owner, TicketsMarker params) {
        this(owner, 24, 0);
    }

    public FragmentMembersInjector2(AppComponent owner, TaxiMarker params) {
        this(owner, 19, 0);
    }

    public FragmentMembersInjector2(AppComponent owner, ObvoNorMarker params) {
        this(owner, 20, 0);
    }

    public FragmentMembersInjector2(AppComponent owner, TaxiOrderMarker params) {
        this(owner, 21, 0);
    }

    public FragmentMembersInjector2(AppComponent owner, TaxiOrderSummaryMarker params) {
        this(owner, 22, 0);
    }

    public FragmentMembersInjector2(AppComponent owner, SortDialogMarker params) {
        this(owner, 13, 0);
    }

    public FragmentMembersInjector2(AppComponent owner, SurveyCompletionMarker params) {
        this(owner, 16, 0);
    }

    public FragmentMembersInjector2(AppComponent owner, SpeakersMarker params) {
        this(owner, 15, 0);
    }

    public FragmentMembersInjector2(AppComponent owner, SettingsMarker params) {
        this(owner, 11, 0);
    }

    public FragmentMembersInjector2(AppComponent owner, UncompletedQuizMarker params) {
        this(owner, 28, 0);
    }

    public FragmentMembersInjector2(AppComponent owner, TreasureHuntOnboardingMarker params) {
        this(owner, 26, 0);
    }

    public FragmentMembersInjector2(AppComponent owner, ResourcesMarker params) {
        this(owner, 4, 0);
    }

    public FragmentMembersInjector2(AppComponent owner, TreasureHuntPrizesMarker params) {
        this(owner, 27, 0);
    }

    /**
     * This is the least specific overload, giving kind 2 (ResourceDetailsWebViewFragment). It is
     * chosen only when the argument's static type matches none of the marker or CommonUtils
     * overloads.
     */
    public FragmentMembersInjector2(AppComponent owner, Object params) {
        this(owner, 2, 0);
    }

    /**
     * The int is not the kind: new FragmentMembersInjector2(owner, 5) builds a kind 1 injector for
     * RegisterFragment, not kind 5 for SearchActivity. Use the three-argument form to pass a kind
     * directly.
     */
    public FragmentMembersInjector2(AppComponent owner, int ignored) {
        this(owner, 1, 0);
    }

    /**
     * CommonUtils serves only as an overload selector for kind 3, ResourcesCategoryFragment; the
     * value passed is dropped.
     */
    public FragmentMembersInjector2(AppComponent owner, CommonUtils params) {
        this(owner, 3, 0);
    }

    /**
     * With no selector argument the result is kind 0, the QuizQuestionFragment injector.
     */
    public FragmentMembersInjector2(AppComponent owner) {
        this(owner, 0, 0);
    }
}
