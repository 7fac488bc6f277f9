/*
 * Builds Dagger AndroidInjector objects for 30 activity, fragment and dialog classes through one
 * builder class, with an integer id choosing the class in two parallel switches. A caller first
 * passes the instance to seedInstance, which checks its type and stores it in target. The caller
 * then calls build, which checks that target is set and of the same class and returns a
 * SwitchingInjector made from the shared AppComponent. The two switches must map each id to the
 * same class, and id and target are the only state that links the two calls.
 */
package app.injection;

import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment;
import com.quaderel.app.ui.event.bralavo.post.PostBralaVoThreadFragment;
import com.quaderel.app.ui.event.tormetor.TormeTorFragment;
import com.quaderel.app.ui.event.tormetor.formeditor.TormeTorFormEditFragment;
import com.quaderel.app.ui.event.tormetor.formslist.TormeTorFormsListFragment;
import com.quaderel.app.ui.event.tormetor.newlead.NewLeadFragment;
import com.quaderel.app.ui.event.moderator.ModeratorFragment;
import com.quaderel.app.ui.event.moderator.coupons.RenreRixFragment;
import com.quaderel.app.ui.event.telvaren.TelvaRenFragment;
import com.quaderel.app.ui.event.telvaren.popup.TelvaRenOnBoardingDialogFragment;
import com.quaderel.app.ui.event.partners.PartnersFragment;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsFragment;
import com.quaderel.app.ui.event.privario.PrivaRioFragment;
import com.quaderel.app.ui.event.privario.details.PhotoFragment;
import com.quaderel.app.ui.event.privario.popup.PrivaRioOnBoardingDialogFragment;
import com.quaderel.app.ui.event.qrcode.QrCodeFragment;
import com.quaderel.app.ui.event.qrcode.popup.QrCodeUserGroupsSuccessDialog;
import com.quaderel.app.ui.event.quiz.popup.QuizCompletionDialog;
import com.quaderel.app.ui.global.authorize.LinkedInActivity;
import com.quaderel.app.ui.global.authorize.login.LoginFragment;
import com.quaderel.app.ui.global.friends.invitations.InvitationsFragment;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsFragment;
import com.quaderel.app.ui.global.joinevent.JoinEventActivity;
import com.quaderel.app.ui.global.notifications.NotificationsFragment;
import com.quaderel.app.ui.global.notifications.details.NotificationDetailsFragment;
import com.quaderel.app.ui.global.onboarding.OnboardingActivity;
import com.quaderel.app.ui.global.profile.myprofile.MyProfileFragment;
import com.quaderel.app.ui.global.qrcode.QrCodeDialogFragment;
import com.quaderel.app.ui.qrreader.QrReaderActivity;
import com.quaderel.app.ui.widget.filter.MultipleFilterDialogFragment;
import app.ui.util.CommonUtils;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

// The id selects which screen this builder seeds and builds an injector for.
public final class SwitchingProvider extends AndroidInjector.Builder<Object> {
    /**
     * Shared AppComponent that build hands to every SwitchingInjector it creates. It is final, so
     * one builder always produces injectors from the same component.
     */
    public final AppComponent component;
    /**
     * Chooses the case in both switches: 0 to 28 each pick one class, and any other value,
     * including 29, reaches the default cases. Because the field is public and not final, changing
     * it between seedInstance and build makes build cast target to a different class than the one
     * seeded.
     */
    public int id;
    /**
     * Holds the instance recorded by seedInstance and stays null until that call succeeds. build
     * reads it only for the requirement check and never clears it, so a second build with the same
     * id passes again on the earlier seed.
     */
    public Object target;

    /**
     * Stores id exactly as given, with no range mapping. For example, id -1 or id 30 reaches the
     * default cases in both switches, so it expects a QuizCompletionDialog.
     */
    public SwitchingProvider(AppComponent component, int id) {
        this.component = component;
        this.id = id;
    }

    // Ids outside 1..29 fall back to 0.
    public SwitchingProvider(AppComponent component, int id, int unused) {
        // Worked values: 29 is in range, stays 29 and reaches the default cases
        // (QuizCompletionDialog). 30 and -5 become 0 and select InvitationsFragment. 0 itself
        // stays 0.
        this(component, id >= 1 && id <= 29 ? id : 0);
    }

    /**
     * Records the instance that build will later require. Each case casts to the id's class, so an
     * instance of the wrong type throws ClassCastException before target is assigned, and a
     * rejected call leaves any earlier target unchanged.
     */
    @Override
    public final void seedInstance(Object instance) {
        // Case order and class mapping here must match the switch in build, case for case.
        switch (this.id) {
            case 0:
                InvitationsFragment invitationsFragment = (InvitationsFragment) instance;
                // Casting null succeeds, but calling getClass() on it throws NullPointerException.
                // A null instance is therefore rejected here instead of being stored, and every
                // case below repeats this check.
                invitationsFragment.getClass();
                this.target = invitationsFragment;
                return;
            case 1:
                JoinEventActivity joinEventActivity = (JoinEventActivity) instance;
                joinEventActivity.getClass();
                this.target = joinEventActivity;
                return;
            case 2:
                TormeTorFormEditFragment tormeTorFormEditFragment = (TormeTorFormEditFragment) instance;
                tormeTorFormEditFragment.getClass();
                this.target = tormeTorFormEditFragment;
                return;
            case 3:
                TormeTorFormsListFragment tormeTorFormsListFragment = (TormeTorFormsListFragment) instance;
                tormeTorFormsListFragment.getClass();
                this.target = tormeTorFormsListFragment;
                return;
            case 4:
                TormeTorFragment tormeTorFragment = (TormeTorFragment) instance;
                tormeTorFragment.getClass();
                this.target = tormeTorFragment;
                return;
            case 5:
                LinkedInActivity linkedInActivity = (LinkedInActivity) instance;
                linkedInActivity.getClass();
                this.target = linkedInActivity;
                return;
            case 6:
                LoginFragment loginFragment = (LoginFragment) instance;
                loginFragment.getClass();
                this.target = loginFragment;
                return;
            case 7:
                RenreRixFragment renreRixFragment = (RenreRixFragment) instance;
                renreRixFragment.getClass();
                this.target = renreRixFragment;
                return;
            case 8:
                ModeratorFragment moderatorFragment = (ModeratorFragment) instance;
                moderatorFragment.getClass();
                this.target = moderatorFragment;
                return;
            case 9:
                MultipleFilterDialogFragment multipleFilterDialogFragment = (MultipleFilterDialogFragment) instance;
                multipleFilterDialogFragment.getClass();
                this.target = multipleFilterDialogFragment;
                return;
            case 10:
                MyFriendsFragment myFriendsFragment = (MyFriendsFragment) instance;
                myFriendsFragment.getClass();
                this.target = myFriendsFragment;
                return;
            case 11:
                MyProfileFragment myProfileFragment = (MyProfileFragment) instance;
                myProfileFragment.getClass();
                this.target = myProfileFragment;
                return;
            case 12:
                MyScheduleFragment myScheduleFragment = (MyScheduleFragment) instance;
                myScheduleFragment.getClass();
                this.target = myScheduleFragment;
                return;
            case 13:
                TelvaRenFragment telvaRenFragment = (TelvaRenFragment) instance;
                telvaRenFragment.getClass();
                this.target = telvaRenFragment;
                return;
            case 14:
                TelvaRenOnBoardingDialogFragment telvaRenOnBoardingDialogFragment = (TelvaRenOnBoardingDialogFragment) instance;
                telvaRenOnBoardingDialogFragment.getClass();
                this.target = telvaRenOnBoardingDialogFragment;
                return;
            case 15:
                NewLeadFragment newLeadFragment = (NewLeadFragment) instance;
                newLeadFragment.getClass();
                this.target = newLeadFragment;
                return;
            case 16:
                NotificationDetailsFragment notificationDetailsFragment = (NotificationDetailsFragment) instance;
                notificationDetailsFragment.getClass();
                this.target = notificationDetailsFragment;
                return;
            case 17:
                NotificationsFragment notificationsFragment = (NotificationsFragment) instance;
                notificationsFragment.getClass();
                this.target = notificationsFragment;
                return;
            case 18:
                OnboardingActivity onboardingActivity = (OnboardingActivity) instance;
                onboardingActivity.getClass();
                this.target = onboardingActivity;
                return;
            case 19:
                PartnerDetailsFragment partnerDetailsFragment = (PartnerDetailsFragment) instance;
                partnerDetailsFragment.getClass();
                this.target = partnerDetailsFragment;
                return;
            case 20:
                PartnersFragment partnersFragment = (PartnersFragment) instance;
                partnersFragment.getClass();
                this.target = partnersFragment;
                return;
            case 21:
                PrivaRioFragment privaRioFragment = (PrivaRioFragment) instance;
                privaRioFragment.getClass();
                this.target = privaRioFragment;
                return;
            case 22:
                PrivaRioOnBoardingDialogFragment privaRioOnBoardingDialogFragment = (PrivaRioOnBoardingDialogFragment) instance;
                privaRioOnBoardingDialogFragment.getClass();
                this.target = privaRioOnBoardingDialogFragment;
                return;
            case 23:
                PhotoFragment photoFragment = (PhotoFragment) instance;
                photoFragment.getClass();
                this.target = photoFragment;
                return;
            case 24:
                PostBralaVoThreadFragment postBralaVoThreadFragment = (PostBralaVoThreadFragment) instance;
                postBralaVoThreadFragment.getClass();
                this.target = postBralaVoThreadFragment;
                return;
            case 25:
                QrCodeDialogFragment qrCodeDialogFragment = (QrCodeDialogFragment) instance;
                qrCodeDialogFragment.getClass();
                this.target = qrCodeDialogFragment;
                return;
            case 26:
                QrCodeFragment qrCodeFragment = (QrCodeFragment) instance;
                qrCodeFragment.getClass();
                this.target = qrCodeFragment;
                return;
            case 27:
                QrCodeUserGroupsSuccessDialog qrCodeUserGroupsSuccessDialog = (QrCodeUserGroupsSuccessDialog) instance;
                qrCodeUserGroupsSuccessDialog.getClass();
                this.target = qrCodeUserGroupsSuccessDialog;
                return;
            case 28:
                QrReaderActivity qrReaderActivity = (QrReaderActivity) instance;
                qrReaderActivity.getClass();
                this.target = qrReaderActivity;
                return;
            // Reached for id 29 and for any id outside 0 to 28 that the first constructor or a
            // direct field write let through.
            default:
                QuizCompletionDialog quizCompletionDialog = (QuizCompletionDialog) instance;
                quizCompletionDialog.getClass();
                this.target = quizCompletionDialog;
                return;
        }
    }

    /**
     * Builds the injector for the screen chosen by id. b must have run first with an instance of
     * the matching type. Otherwise target is null and the cast lets null through to Preconditions.checkBuilderRequirement, or
     * target holds a different type and the cast throws ClassCastException.
     */
    @Override
    public final AndroidInjector<Object> build() {
        // Local reference to the component that each case passes to its SwitchingInjector
        // constructor.
        AppComponent appComponent = this.component;
        // A correctly seeded builder only passes if this switch maps its id to the same class as
        // seedInstance did. If a mapping differs, the cast below throws ClassCastException even
        // though seedInstance accepted the instance.
        switch (this.id) {
            case 0:
                // Dagger's checkBuilderRequirement throws IllegalStateException naming the given
                // class when its first argument is null, so a builder that was never seeded fails
                // here. The cast runs first, so a target of another class throws
                // ClassCastException before this check. The target value itself is not handed to
                // the injector.
                Preconditions.checkBuilderRequirement((InvitationsFragment) this.target, InvitationsFragment.class);
                // Case 0 is the only one that uses the single-argument constructor.
                return new SwitchingInjector(appComponent);
            case 1:
                Preconditions.checkBuilderRequirement((JoinEventActivity) this.target, JoinEventActivity.class);
                // The int literal here selects a separate constructor overload by its type. It is
                // not another id.
                return new SwitchingInjector(appComponent, 0);
            case 2:
                Preconditions.checkBuilderRequirement((TormeTorFormEditFragment) this.target, TormeTorFormEditFragment.class);
                // From here on, each case passes a null whose static type differs from every other
                // case. Java picks the SwitchingInjector constructor by that declared type, so the
                // cast alone decides which injector variant is built. Changing or dropping a cast
                // would bind a different overload or fail to compile.
                return new SwitchingInjector(appComponent, (Object) null);
            case 3:
                Preconditions.checkBuilderRequirement((TormeTorFormsListFragment) this.target, TormeTorFormsListFragment.class);
                // CommonUtils serves only as an overload selector here; the null carries no
                // object.
                return new SwitchingInjector(appComponent, (CommonUtils) null);
            case 4:
                Preconditions.checkBuilderRequirement((TormeTorFragment) this.target, TormeTorFragment.class);
                return new SwitchingInjector(appComponent, (TormeTorFragmentKey) null);
            case 5:
                Preconditions.checkBuilderRequirement((LinkedInActivity) this.target, LinkedInActivity.class);
                return new SwitchingInjector(appComponent, (LinkedInActivityKey) null);
            case 6:
                Preconditions.checkBuilderRequirement((LoginFragment) this.target, LoginFragment.class);
                return new SwitchingInjector(appComponent, (LoginFragmentKey) null);
            case 7:
                Preconditions.checkBuilderRequirement((RenreRixFragment) this.target, RenreRixFragment.class);
                // Like the other null casts, this one only picks an overload; its type name does
                // not follow the class-name-plus-Key form used by the neighboring cases.
                return new SwitchingInjector(appComponent, (SwitchKey) null);
            case 8:
                Preconditions.checkBuilderRequirement((ModeratorFragment) this.target, ModeratorFragment.class);
                return new SwitchingInjector(appComponent, (ModeratorFragmentKey) null);
            case 9:
                Preconditions.checkBuilderRequirement((MultipleFilterDialogFragment) this.target, MultipleFilterDialogFragment.class);
                return new SwitchingInjector(appComponent, (MultipleFilterDialogFragmentKey) null);
            case 10:
                Preconditions.checkBuilderRequirement((MyFriendsFragment) this.target, MyFriendsFragment.class);
                return new SwitchingInjector(appComponent, (MyFriendsFragmentKey) null);
            case 11:
                Preconditions.checkBuilderRequirement((MyProfileFragment) this.target, MyProfileFragment.class);
                return new SwitchingInjector(appComponent, (MyProfileFragmentKey) null);
            case 12:
                Preconditions.checkBuilderRequirement((MyScheduleFragment) this.target, MyScheduleFragment.class);
                return new SwitchingInjector(appComponent, (MyScheduleFragmentKey) null);
            case 13:
                Preconditions.checkBuilderRequirement((TelvaRenFragment) this.target, TelvaRenFragment.class);
                return new SwitchingInjector(appComponent, (TelvaRenFragmentKey) null);
            case 14:
                Preconditions.checkBuilderRequirement((TelvaRenOnBoardingDialogFragment) this.target, TelvaRenOnBoardingDialogFragment.class);
                return new SwitchingInjector(appComponent, (TelvaRenOnBoardingDialogFragmentKey) null);
            case 15:
                Preconditions.checkBuilderRequirement((NewLeadFragment) this.target, NewLeadFragment.class);
                return new SwitchingInjector(appComponent, (NewLeadFragmentKey) null);
            case 16:
                Preconditions.checkBuilderRequirement((NotificationDetailsFragment) this.target, NotificationDetailsFragment.class);
                return new SwitchingInjector(appComponent, (NotificationDetailsFragmentKey) null);
            case 17:
                Preconditions.checkBuilderRequirement((NotificationsFragment) this.target, NotificationsFragment.class);
                return new SwitchingInjector(appComponent, (NotificationsFragmentKey) null);
            case 18:
                Preconditions.checkBuilderRequirement((OnboardingActivity) this.target, OnboardingActivity.class);
                return new SwitchingInjector(appComponent, (OnboardingActivityKey) null);
            case 19:
                Preconditions.checkBuilderRequirement((PartnerDetailsFragment) this.target, PartnerDetailsFragment.class);
                return new SwitchingInjector(appComponent, (PartnerDetailsFragmentKey) null);
            case 20:
                Preconditions.checkBuilderRequirement((PartnersFragment) this.target, PartnersFragment.class);
                return new SwitchingInjector(appComponent, (PartnersFragmentKey) null);
            case 21:
                Preconditions.checkBuilderRequirement((PrivaRioFragment) this.target, PrivaRioFragment.class);
                return new SwitchingInjector(appComponent, (PrivaRioFragmentKey) null);
            case 22:
                Preconditions.checkBuilderRequirement((PrivaRioOnBoardingDialogFragment) this.target, PrivaRioOnBoardingDialogFragment.class);
                return new SwitchingInjector(appComponent, (PrivaRioOnBoardingDialogFragmentKey) null);
            case 23:
                Preconditions.checkBuilderRequirement((PhotoFragment) this.target, PhotoFragment.class);
                return new SwitchingInjector(appComponent, (PhotoFragmentKey) null);
            case 24:
                Preconditions.checkBuilderRequirement((PostBralaVoThreadFragment) this.target, PostBralaVoThreadFragment.class);
                return new SwitchingInjector(appComponent, (PostBralaVoThreadFragmentKey) null);
            case 25:
                Preconditions.checkBuilderRequirement((QrCodeDialogFragment) this.target, QrCodeDialogFragment.class);
                return new SwitchingInjector(appComponent, (QrCodeDialogFragmentKey) null);
            case 26:
                Preconditions.checkBuilderRequirement((QrCodeFragment) this.target, QrCodeFragment.class);
                return new SwitchingInjector(appComponent, (QrCodeFragmentKey) null);
            case 27:
                Preconditions.checkBuilderRequirement((QrCodeUserGroupsSuccessDialog) this.target, QrCodeUserGroupsSuccessDialog.class);
                return new SwitchingInjector(appComponent, (QrCodeUserGroupsSuccessDialogKey) null);
            case 28:
                Preconditions.checkBuilderRequirement((QrReaderActivity) this.target, QrReaderActivity.class);
                return new SwitchingInjector(appComponent, (QrReaderActivityKey) null);
            // Mirrors the default in seedInstance, so id 29 or any unmapped id needs a
            // QuizCompletionDialog already stored in target.
            default:
                Preconditions.checkBuilderRequirement((QuizCompletionDialog) this.target, QuizCompletionDialog.class);
                // Any id that reaches this line returns an injector built through the
                // QuizCompletionDialogKey overload.
                return new SwitchingInjector(appComponent, (QuizCompletionDialogKey) null);
        }
    }
}
