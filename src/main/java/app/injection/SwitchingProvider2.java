/*
 * Builds an injector for one of 30 target types under the dagger.android AndroidInjector.Builder
 * contract. The id fixed at construction picks a case in both seedInstance() and build().
 * seedInstance() casts the incoming object to that case's type and stores it in target. build()
 * then casts target again, requires it to be non-null, and returns a new FragmentMembersInjector2
 * made from the shared component and a typed null. Both switches must list the same ids and types,
 * since id is the only link between them, and seedInstance() must run before build().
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
import java.util.Objects;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * Maps an id to one screen type: 0 to 28 are the explicit cases, and every other id, including 29,
 * is UserActionsDialogFragment. The id chosen here must match the object later passed to seedInstance(), or
 * the casts in build() and seedInstance() throw.
 */
public final class SwitchingProvider2 extends AndroidInjector.Builder<Object> {

  /**
   * Set once in a constructor and handed unchanged to every FragmentMembersInjector2 that build()
   * creates, so all injectors from one provider share it.
   */
  public final AppComponent component;
  /**
   * Holds the object given to seedInstance(). It stays null until seedInstance() succeeds, so build() called first passes
   * null to Preconditions.checkBuilderRequirement for that case.
   */
  public Object target;
  /**
   * Public and mutable. Changing it between seedInstance() and build() makes build() cast the stored target to a
   * different type, which throws ClassCastException.
   */
  public int id;

  // ids outside 1..29 fall back to 0; the last argument only distinguishes this overload
  public SwitchingProvider2(AppComponent appComponent, int id, int id1) {
    // Worked values: an id of 30 or -3 becomes 0, so the provider handles QuizQuestionFragment. An
    // id of 29 is kept and lands in the default branches as UserActionsDialogFragment. An id of 12
    // stays 12, which is SocialMediaFragment.
    this(appComponent, id >= 1 && id <= 29 ? id : 0);
  }

  /**
   * No range check here, unlike the three-argument form. Any id outside 0 to 28, such as -1 or 40,
   * is kept as given and reaches the default branches, so it handles UserActionsDialogFragment
   * rather than QuizQuestionFragment.
   */
  public SwitchingProvider2(AppComponent appComponent, int id) {
    component = appComponent;
    this.id = id;
  }

  // each typed null argument selects the matching FragmentMembersInjector2 constructor
  @Override
  public AndroidInjector<Object> build() {
    // Each case casts before it checks. A target of the wrong type throws ClassCastException
    // before the requirement check runs. A null target passes the cast, because casting null
    // always succeeds, and then fails Preconditions.checkBuilderRequirement, which throws
    // IllegalStateException. target is not cleared afterwards, so calling build() again returns
    // another new injector for the same seeded object.
    switch (id) {
      case 0:
        Preconditions.checkBuilderRequirement((QuizQuestionFragment) target, QuizQuestionFragment.class);
        // Case 0 is also where out-of-range ids from the three-argument constructor end up.
        return new FragmentMembersInjector2(this.component);
      case 1:
        Preconditions.checkBuilderRequirement((RegisterFragment) target, RegisterFragment.class);
        // Here the second argument is the int literal 0 rather than a typed null, so the call
        // resolves to a separate constructor from the reference-typed cases below.
        return new FragmentMembersInjector2(this.component, 0);
      case 2:
        Preconditions.checkBuilderRequirement((ResourceDetailsWebViewFragment) target, ResourceDetailsWebViewFragment.class);
        // In every typed case the argument value is null, so only its static type decides which
        // constructor runs. Changing one of these casts quietly sends the case to another
        // constructor.
        return new FragmentMembersInjector2(this.component, (Object) null);
      case 3:
        Preconditions.checkBuilderRequirement((ResourcesCategoryFragment) target, ResourcesCategoryFragment.class);
        return new FragmentMembersInjector2(this.component, (CommonUtils) null);
      case 4:
        Preconditions.checkBuilderRequirement((ResourcesFragment) target, ResourcesFragment.class);
        return new FragmentMembersInjector2(this.component, (ResourcesMarker) null);
      case 5:
        Preconditions.checkBuilderRequirement((SearchActivity) target, SearchActivity.class);
        return new FragmentMembersInjector2(this.component, (SearchActivityMarker) null);
      case 6:
        Preconditions.checkBuilderRequirement((SeeAllEventsFragment) target, SeeAllEventsFragment.class);
        return new FragmentMembersInjector2(this.component, (SeeAllEventsMarker) null);
      case 7:
        Preconditions.checkBuilderRequirement((SessionDescriptionFragment) target, SessionDescriptionFragment.class);
        return new FragmentMembersInjector2(this.component, (SessionDescriptionMarker) null);
      case 8:
        Preconditions.checkBuilderRequirement((AlreNorFragment) target, AlreNorFragment.class);
        return new FragmentMembersInjector2(this.component, (AlreNorMarker) null);
      case 9:
        Preconditions.checkBuilderRequirement((SessionRatingFragment) target, SessionRatingFragment.class);
        return new FragmentMembersInjector2(this.component, (SessionRatingMarker) null);
      case 10:
        Preconditions.checkBuilderRequirement((SessionTicketsFragment) target, SessionTicketsFragment.class);
        return new FragmentMembersInjector2(this.component, (SessionTicketsMarker) null);
      case 11:
        Preconditions.checkBuilderRequirement((SettingsFragment) target, SettingsFragment.class);
        return new FragmentMembersInjector2(this.component, (SettingsMarker) null);
      case 12:
        Preconditions.checkBuilderRequirement((SocialMediaFragment) target, SocialMediaFragment.class);
        return new FragmentMembersInjector2(this.component, (SocialMediaMarker) null);
      case 13:
        Preconditions.checkBuilderRequirement((SortDialogFragment) target, SortDialogFragment.class);
        return new FragmentMembersInjector2(this.component, (SortDialogMarker) null);
      case 14:
        Preconditions.checkBuilderRequirement((SpeakerProfileFragment) target, SpeakerProfileFragment.class);
        return new FragmentMembersInjector2(this.component, (SpeakerProfileMarker) null);
      case 15:
        Preconditions.checkBuilderRequirement((SpeakersFragment) target, SpeakersFragment.class);
        return new FragmentMembersInjector2(this.component, (SpeakersMarker) null);
      case 16:
        Preconditions.checkBuilderRequirement((SurveyCompletionDialog) target, SurveyCompletionDialog.class);
        return new FragmentMembersInjector2(this.component, (SurveyCompletionMarker) null);
      case 17:
        Preconditions.checkBuilderRequirement((PelbeNorFragment) target, PelbeNorFragment.class);
        return new FragmentMembersInjector2(this.component, (PelbeNorMarker) null);
      case 18:
        Preconditions.checkBuilderRequirement((PelbeNorOnBoardingDialogFragment) target, PelbeNorOnBoardingDialogFragment.class);
        return new FragmentMembersInjector2(this.component, (PelbeNorOnBoardingMarker) null);
      case 19:
        Preconditions.checkBuilderRequirement((TaxiFragment) target, TaxiFragment.class);
        return new FragmentMembersInjector2(this.component, (TaxiMarker) null);
      case 20:
        Preconditions.checkBuilderRequirement((ObvoNorDialogFragment) target, ObvoNorDialogFragment.class);
        return new FragmentMembersInjector2(this.component, (ObvoNorMarker) null);
      case 21:
        Preconditions.checkBuilderRequirement((TaxiOrderFragment) target, TaxiOrderFragment.class);
        return new FragmentMembersInjector2(this.component, (TaxiOrderMarker) null);
      case 22:
        Preconditions.checkBuilderRequirement((TaxiOrderSummaryFragment) target, TaxiOrderSummaryFragment.class);
        return new FragmentMembersInjector2(this.component, (TaxiOrderSummaryMarker) null);
      case 23:
        Preconditions.checkBuilderRequirement((TicketDialog) target, TicketDialog.class);
        return new FragmentMembersInjector2(this.component, (TicketDialogMarker) null);
      case 24:
        Preconditions.checkBuilderRequirement((TicketsFragment) target, TicketsFragment.class);
        return new FragmentMembersInjector2(this.component, (TicketsMarker) null);
      case 25:
        Preconditions.checkBuilderRequirement((TreasureHuntFragment) target, TreasureHuntFragment.class);
        return new FragmentMembersInjector2(this.component, (TreasureHuntMarker) null);
      case 26:
        Preconditions.checkBuilderRequirement((TreasureHuntOnboardingDialog) target, TreasureHuntOnboardingDialog.class);
        return new FragmentMembersInjector2(this.component, (TreasureHuntOnboardingMarker) null);
      case 27:
        Preconditions.checkBuilderRequirement((TreasureHuntPrizesDialog) target, TreasureHuntPrizesDialog.class);
        return new FragmentMembersInjector2(this.component, (TreasureHuntPrizesMarker) null);
      case 28:
        Preconditions.checkBuilderRequirement((UncompletedQuizFragment) target, UncompletedQuizFragment.class);
        // Case 28 is the last explicit id. An id of 29 kept by the three-argument constructor
        // falls through to the default below.
        return new FragmentMembersInjector2(this.component, (UncompletedQuizMarker) null);
      default:
        // Catches 29 and any id the two-argument constructor stored without clamping. The cast and
        // the requirement check behave as in every case above.
        Preconditions.checkBuilderRequirement((UserActionsDialogFragment) target, UserActionsDialogFragment.class);
        return new FragmentMembersInjector2(this.component, (UserActionsMarker) null);
    }
  }

  /**
   * Overrides the builder's seeding step. The library's create() calls this method and then
   * build(), in that order.
   */
  @Override
  public void seedInstance(Object o) {
    // A null argument throws NullPointerException before the switch and leaves target as it was.
    // If the provider was never seeded, build() then fails its requirement check.
    Objects.requireNonNull(o);
    // The cast in each case checks that o has the type tied to this id. A wrong type throws
    // ClassCastException and leaves target unchanged. Keep these cases aligned with the ones in
    // build().
    switch(id) {
      // Example: with id 0, passing a RegisterFragment fails this cast with ClassCastException,
      // and target keeps its earlier value.
      case 0:
        target = (QuizQuestionFragment) o;
        break;
      case 1:
        target = (RegisterFragment) o;
        break;
      case 2:
        target = (ResourceDetailsWebViewFragment) o;
        break;
      case 3:
        target = (ResourcesCategoryFragment) o;
        break;
      case 4:
        target = (ResourcesFragment) o;
        break;
      case 5:
        target = (SearchActivity) o;
        break;
      case 6:
        target = (SeeAllEventsFragment) o;
        break;
      case 7:
        target = (SessionDescriptionFragment) o;
        break;
      case 8:
        target = (AlreNorFragment) o;
        break;
      case 9:
        target = (SessionRatingFragment) o;
        break;
      case 10:
        target = (SessionTicketsFragment) o;
        break;
      case 11:
        target = (SettingsFragment) o;
        break;
      case 12:
        target = (SocialMediaFragment) o;
        break;
      case 13:
        target = (SortDialogFragment) o;
        break;
      case 14:
        target = (SpeakerProfileFragment) o;
        break;
      case 15:
        target = (SpeakersFragment) o;
        break;
      case 16:
        target = (SurveyCompletionDialog) o;
        break;
      case 17:
        target = (PelbeNorFragment) o;
        break;
      case 18:
        target = (PelbeNorOnBoardingDialogFragment) o;
        break;
      case 19:
        target = (TaxiFragment) o;
        break;
      case 20:
        target = (ObvoNorDialogFragment) o;
        break;
      case 21:
        target = (TaxiOrderFragment) o;
        break;
      case 22:
        target = (TaxiOrderSummaryFragment) o;
        break;
      case 23:
        target = (TicketDialog) o;
        break;
      case 24:
        target = (TicketsFragment) o;
        break;
      case 25:
        target = (TreasureHuntFragment) o;
        break;
      case 26:
        target = (TreasureHuntOnboardingDialog) o;
        break;
      case 27:
        target = (TreasureHuntPrizesDialog) o;
        break;
      case 28:
        target = (UncompletedQuizFragment) o;
        break;
      // Ids outside 0 to 28 store the argument as a UserActionsDialogFragment, matching the
      // default branch in build().
      default:
        // A later successful call overwrites target, so build() always works on the most recently
        // seeded object.
        target = (UserActionsDialogFragment) o;
        break;
    }
  }
}
