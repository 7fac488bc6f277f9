/*
 * Chooses one of 30 injection targets by an integer index and builds an injector for it on behalf
 * of the shared app component. The index is fixed at construction. seedInstance checks the
 * incoming object, casts it to the type that index stands for and keeps it in target. build then
 * confirms target was set and returns a FragmentInjector2 made from appComponent. Both switches
 * use the same index-to-type table, so seedInstance must run first, as
 * AndroidInjector.Builder.create does, and mIndex must stay the same between the two calls.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.quaderel.app.firebase.FCMService;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment;
import com.quaderel.app.ui.event.bravano.BravanoFragment;
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsFragment;
import com.quaderel.app.ui.event.bralavo.BralaVoFragment;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragment;
import com.quaderel.app.ui.event.forms.FormsFragment;
import com.quaderel.app.ui.event.forms.response.FormResponseFragment;
import com.quaderel.app.ui.event.forms.result.FormResultDialogFragment;
import com.quaderel.app.ui.event.gamification.GamificationFragment;
import com.quaderel.app.ui.event.gamification.friend.GamificationFriendDialogFragment;
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragment;
import com.quaderel.app.ui.event.helpdesk.HelpDeskFragment;
import com.quaderel.app.ui.event.info.EventInfoFragment;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapFragment;
import com.quaderel.app.ui.event.moderator.exhibitor.ExhibitorModeratorFragment;
import com.quaderel.app.ui.event.quiz.completed.CompletedQuizFragment;
import com.quaderel.app.ui.event.tag.EventTagPickerActivity;
import com.quaderel.app.ui.event.tickets.event.EventTicketsFragment;
import com.quaderel.app.ui.global.authorize.confirmation.EmailConfirmationFragment;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordFragment;
import com.quaderel.app.ui.global.authorize.gdpr.GdprFragment;
import com.quaderel.app.ui.global.dashboard.DashboardFragment;
import com.quaderel.app.ui.global.inbox.InboxFragment;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment;
import com.quaderel.app.ui.global.profile.contactperson.ContactPersonFragment;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment;
import com.quaderel.app.ui.widget.filter.FilterDialogFragment;
import com.quaderel.app.ui.widget.filtergroups.ChooseFilterGroupsDialogFragment;
import com.quaderel.app.ui.widget.filtergroups.FilterGroupsDialogFragment;

import java.util.Objects;

import app.ui.util.CommonUtils;
import dagger.internal.Preconditions;
import dagger.android.AndroidInjector;

// Builds the injector for one of several injection targets, chosen by index.
public final class SwitchInjectorFactory extends AndroidInjector.Builder {
    /**
     * Handed unchanged to every injector that build returns.
     */
    public final AppComponent appComponent;
    /**
     * Selects the target type in both switches. Values 0 to 28 each pick a named case, and any
     * other value, such as 29 or a negative given to the first constructor, falls to the default
     * case for InteractiveMapFragment. It is public and not final, so changing it after
     * seedInstance makes build cast target to a different type.
     */
    public int mIndex;
	/**
	 * Stays null until seedInstance runs, which is what lets build detect being called first.
	 */
	public ComponentCallbacks target;

    /**
     * Keeps index exactly as given, with no range check, so the default cases decide what happens
     * to values outside 0 to 28.
     */
    public SwitchInjectorFactory(AppComponent component, int index) {
        super();
        this.appComponent = component;
        this.mIndex = index;
    }

    /** @param subindex has no use */
    public SwitchInjectorFactory(AppComponent component, int index, int subindex) {
        // Indexes 1 to 29 pass through and any other value becomes 0. For example, 30 or -1
        // selects ChooseFilterGroupsDialogFragment rather than the default InteractiveMapFragment
        // case.
        this(component, (index >= 1 && index <= 29) ? index : 0);
    }
	
	/**
	 * Rejects null with a NullPointerException before the switch, then casts target to the type
	 * for mIndex. An object of any other type fails here with ClassCastException instead of later
	 * in build. With index 12, for example, only an FCMService or a subclass of it is accepted.
	 */
	@Override
	public final void seedInstance(Object target) {
		Objects.requireNonNull(target);
		// Each case number here must match its counterpart in build, because build casts target
		// again by the same index.
		switch (mIndex) {
			case 0 :
				this.target = (ChooseFilterGroupsDialogFragment) target;
				break;
			case 1 :
				this.target = (CompletedQuizFragment) target;
				break;
			case 2 :
				this.target = (ContactPersonFragment) target;
				break;
			case 3 :
				this.target = (DashboardFragment) target;
				break;
			case 4 :
				this.target = (EditProfileFragment) target;
				break;
			case 5 :
				this.target = (EmailConfirmationFragment) target;
				break;
			case 6 :
				this.target = (EventInfoFragment) target;
				break;
			case 7 :
				this.target = (EventTagPickerActivity) target;
				break;
			case 8 :
				this.target = (EventTicketsFragment) target;
				break;
			case 9 :
				this.target = (ExhibitorDetailsFragment) target;
				break;
			case 10 :
				this.target = (ExhibitorModeratorFragment) target;
				break;
			case 11 :
				this.target = (BravanoFragment) target;
				break;
			case 12 :
				this.target = (FCMService) target;
				break;
			case 13 :
				this.target = (BralaVoFragment) target;
				break;
			case 14 :
				this.target = (BralaVoThreadFragment) target;
				break;
			case 15 :
				this.target = (FilterDialogFragment) target;
				break;
			case 16 :
				this.target = (FilterGroupsDialogFragment) target;
				break;
			case 17 :
				this.target = (ForgotPasswordFragment) target;
				break;
			case 18 :
				this.target = (FormResponseFragment) target;
				break;
			case 19 :
				this.target = (FormResultDialogFragment) target;
				break;
			case 20 :
				this.target = (FormsFragment) target;
				break;
			case 21 :
				this.target = (GamificationFragment) target;
				break;
			case 22 :
				this.target = (GamificationFriendDialogFragment) target;
				break;
			case 23 :
				this.target = (GamificationTimerFragment) target;
				break;
			case 24 :
				this.target = (GdprFragment) target;
				break;
			case 25 :
				this.target = (GeneralScheduleFragment) target;
				break;
			case 26 :
				this.target = (HelpDeskFragment) target;
				break;
			case 27 :
				this.target = (InboxFragment) target;
				break;
			case 28 :
				this.target = (InboxThreadFragment) target;
				break;
			// Reached for 29 and for any index outside 0 to 28 passed directly to the first
			// constructor.
			default :
				this.target = (InteractiveMapFragment) target;
				break;
		}
	}

    /**
     * Confirms that target was seeded, then returns a new FragmentInjector2 bound to appComponent
     * on every call. The seeded target itself is never handed to the injector.
     */
    @Override
    public final AndroidInjector build() {
        // Each typed null only chooses which FragmentInjector2 constructor overload runs, so the
        // cases differ by argument type, not value. Case 0 uses the one-argument overload, and
        // case 1 passes an int.
        switch (mIndex) {
			case 0 :
				// checkBuilderRequirement throws IllegalStateException naming the class when
				// target is null, which is what happens if build runs before seedInstance. The
				// cast before it throws ClassCastException if mIndex changed after seeding.
				Preconditions.checkBuilderRequirement((ChooseFilterGroupsDialogFragment) target, ChooseFilterGroupsDialogFragment.class);
			    return new FragmentInjector2(appComponent);
			case 1 :
				Preconditions.checkBuilderRequirement((CompletedQuizFragment) target, CompletedQuizFragment.class);
			    return new FragmentInjector2(appComponent, 0);
			case 2 :
				Preconditions.checkBuilderRequirement((ContactPersonFragment) target, ContactPersonFragment.class);
			    return new FragmentInjector2(appComponent, (Object) null);
			case 3 :
				Preconditions.checkBuilderRequirement((DashboardFragment) target, DashboardFragment.class);
			    return new FragmentInjector2(appComponent, (CommonUtils) null);
			case 4 :
				Preconditions.checkBuilderRequirement((EditProfileFragment) target, EditProfileFragment.class);
			    return new FragmentInjector2(appComponent, (EditProfileModule) null);
			case 5 :
				Preconditions.checkBuilderRequirement((EmailConfirmationFragment) target, EmailConfirmationFragment.class);
			    return new FragmentInjector2(appComponent, (EmailConfirmationModule) null);
			case 6 :
				Preconditions.checkBuilderRequirement((EventInfoFragment) target, EventInfoFragment.class);
			    return new FragmentInjector2(appComponent, (EventInfoModule) null);
			case 7 :
				Preconditions.checkBuilderRequirement((EventTagPickerActivity) target, EventTagPickerActivity.class);
			    return new FragmentInjector2(appComponent, (EventTagPickerModule) null);
			case 8 :
				Preconditions.checkBuilderRequirement((EventTicketsFragment) target, EventTicketsFragment.class);
			    return new FragmentInjector2(appComponent, (EventTicketsModule) null);
			case 9 :
				Preconditions.checkBuilderRequirement((ExhibitorDetailsFragment) target, ExhibitorDetailsFragment.class);
			    return new FragmentInjector2(appComponent, (ExhibitorDetailsModule) null);
			case 10 :
				Preconditions.checkBuilderRequirement((ExhibitorModeratorFragment) target, ExhibitorModeratorFragment.class);
			    return new FragmentInjector2(appComponent, (ExhibitorModeratorModule) null);
			case 11 :
				Preconditions.checkBuilderRequirement((BravanoFragment) target, BravanoFragment.class);
			    return new FragmentInjector2(appComponent, (BravanoModule) null);
			case 12 :
				Preconditions.checkBuilderRequirement((FCMService) target, FCMService.class);
			    return new FragmentInjector2(appComponent, (FcmServiceModule) null);
			case 13 :
				Preconditions.checkBuilderRequirement((BralaVoFragment) target, BralaVoFragment.class);
			    return new FragmentInjector2(appComponent, (BralaVoModule) null);
			case 14 :
				Preconditions.checkBuilderRequirement((BralaVoThreadFragment) target, BralaVoThreadFragment.class);
			    return new FragmentInjector2(appComponent, (BralaVoThreadModule) null);
			case 15 :
				Preconditions.checkBuilderRequirement((FilterDialogFragment) target, FilterDialogFragment.class);
			    return new FragmentInjector2(appComponent, (FilterDialogModule) null);
			case 16 :
				Preconditions.checkBuilderRequirement((FilterGroupsDialogFragment) target, FilterGroupsDialogFragment.class);
			    return new FragmentInjector2(appComponent, (FilterGroupsModule) null);
			case 17 :
				Preconditions.checkBuilderRequirement((ForgotPasswordFragment) target, ForgotPasswordFragment.class);
			    return new FragmentInjector2(appComponent, (ForgotPasswordModule) null);
			case 18 :
				Preconditions.checkBuilderRequirement((FormResponseFragment) target, FormResponseFragment.class);
			    return new FragmentInjector2(appComponent, (FormResponseModule) null);
			case 19 :
				Preconditions.checkBuilderRequirement((FormResultDialogFragment) target, FormResultDialogFragment.class);
			    return new FragmentInjector2(appComponent, (FormResultModule) null);
			case 20 :
				Preconditions.checkBuilderRequirement((FormsFragment) target, FormsFragment.class);
			    return new FragmentInjector2(appComponent, (FormsModule) null);
			case 21 :
				Preconditions.checkBuilderRequirement((GamificationFragment) target, GamificationFragment.class);
			    return new FragmentInjector2(appComponent, (GamificationModule) null);
			case 22 :
				Preconditions.checkBuilderRequirement((GamificationFriendDialogFragment) target, GamificationFriendDialogFragment.class);
			    return new FragmentInjector2(appComponent, (GamificationFriendModule) null);
			case 23 :
				Preconditions.checkBuilderRequirement((GamificationTimerFragment) target, GamificationTimerFragment.class);
			    return new FragmentInjector2(appComponent, (GamificationTimerModule) null);
			case 24 :
				Preconditions.checkBuilderRequirement((GdprFragment) target, GdprFragment.class);
			    return new FragmentInjector2(appComponent, (GdprModule) null);
			case 25 :
				Preconditions.checkBuilderRequirement((GeneralScheduleFragment) target, GeneralScheduleFragment.class);
			    return new FragmentInjector2(appComponent, (GeneralScheduleModule) null);
			case 26 :
				Preconditions.checkBuilderRequirement((HelpDeskFragment) target, HelpDeskFragment.class);
			    return new FragmentInjector2(appComponent, (HelpDeskModule) null);
			case 27 :
				Preconditions.checkBuilderRequirement((InboxFragment) target, InboxFragment.class);
			    return new FragmentInjector2(appComponent, (InboxModule) null);
			case 28 :
				Preconditions.checkBuilderRequirement((InboxThreadFragment) target, InboxThreadFragment.class);
			    return new FragmentInjector2(appComponent, (InboxThreadModule) null);
			// Covers index 29 and every index not listed above, matching the default case in
			// seedInstance.
			default :
				Preconditions.checkBuilderRequirement((InteractiveMapFragment) target, InteractiveMapFragment.class);
			    return new FragmentInjector2(appComponent, (InteractiveMapModule) null);
        }
    }
}
