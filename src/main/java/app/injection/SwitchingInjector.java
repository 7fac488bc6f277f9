/*
 * One AndroidInjector class serves thirty target types. Each instance stores a switchId at
 * construction, and inject uses that id to pick which cast to apply and which fields to fill from
 * the parent AppComponent. Most cases assign only a view-model factory. A few also take a fragment
 * dispatching injector, a camera cache or a newly built LinkedIn token interactor, and several
 * only cast. Every overload funnels into the three-argument constructor, which stores the id
 * unchecked, so nothing except the cast ties an instance to its id.
 */
package app.injection;

import androidx.collection.LruCache;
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
import api.LinkedInApiManager;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import app.auth.LinkedInTokenInteractor;
import com.quaderel.domain.base.SchedulersFacade;
import app.ui.util.CommonUtils;

import java.util.Collections;

// switchId selects the injected target type; the key parameter only picks the constructor overload.
public final class SwitchingInjector implements AndroidInjector<Object> {

    /**
     * This parent graph is the source of every dependency that inject assigns.
     */
    public final AppComponent component;
    /**
     * The field is not final, so reassigning it after construction changes which type the next
     * inject call casts to and fills. Ids 0 to 28 have their own case; every other value,
     * including the 29 set for QuizCompletionDialogKey, lands in the default branch.
     */
    public int switchId;

    /**
     * Each key-typed overload maps one key class to a fixed id, for example QrReaderActivityKey to
     * 28 and QrCodeFragmentKey to 26, and the key value is discarded. A bare null argument matches
     * many overloads and does not compile, so null can only be passed through a cast to one key
     * type.
     */
    public SwitchingInjector(AppComponent component, QrReaderActivityKey switchkey) {
        this(component, 28, 0);
    }

    /**
     * Id 29 has no case of its own, so injectors built this way always run the default branch.
     */
    public SwitchingInjector(AppComponent component, QuizCompletionDialogKey switchkey) {
        this(component, 29, 0);
    }

    public SwitchingInjector(AppComponent component, QrCodeFragmentKey switchkey) {
        this(component, 26, 0);
    }

    public SwitchingInjector(AppComponent component, QrCodeUserGroupsSuccessDialogKey switchkey) {
        this(component, 27, 0);
    }

    public SwitchingInjector(AppComponent component, MultipleFilterDialogFragmentKey switchkey) {
        this(component, 9, 0);
    }

    public SwitchingInjector(AppComponent component, TelvaRenFragmentKey switchkey) {
        this(component, 13, 0);
    }

    public SwitchingInjector(AppComponent component, TelvaRenOnBoardingDialogFragmentKey switchkey) {
        this(component, 14, 0);
    }

    public SwitchingInjector(AppComponent component, PrivaRioFragmentKey switchkey) {
        this(component, 21, 0);
    }

    public SwitchingInjector(AppComponent component, PhotoFragmentKey switchkey) {
        this(component, 23, 0);
    }

    public SwitchingInjector(AppComponent component, PrivaRioOnBoardingDialogFragmentKey switchkey) {
        this(component, 22, 0);
    }

    public SwitchingInjector(AppComponent component, TormeTorFragmentKey switchkey) {
        this(component, 4, 0);
    }

    /**
     * This is the catch-all overload: any reference argument whose static type fits no narrower
     * overload lands here and gets id 2, the TormeTorFormEditFragment case. A key type without its
     * own constructor therefore selects that case instead of failing to compile.
     */
    public SwitchingInjector(AppComponent component, Object switchkey) {
        this(component, 2, 0);
    }

    public SwitchingInjector(AppComponent component, MyFriendsFragmentKey switchkey) {
        this(component, 10, 0);
    }

    /**
     * Arguments typed SwitchKey, or typed as a subclass that has no overload of its own, get id 7,
     * the RenreRixFragment case.
     */
    public SwitchingInjector(AppComponent component, SwitchKey switchkey) {
        this(component, 7, 0);
    }

    public SwitchingInjector(AppComponent component, MyProfileFragmentKey switchkey) {
        this(component, 11, 0);
    }

    public SwitchingInjector(AppComponent component, QrCodeDialogFragmentKey switchkey) {
        this(component, 25, 0);
    }

    public SwitchingInjector(AppComponent component, PartnerDetailsFragmentKey switchkey) {
        this(component, 19, 0);
    }

    public SwitchingInjector(AppComponent component, NotificationDetailsFragmentKey switchkey) {
        this(component, 16, 0);
    }

    /**
     * With no key argument the id is 0, the InvitationsFragment case.
     */
    public SwitchingInjector(AppComponent component) {
        this(component, 0, 0);
    }

    public SwitchingInjector(AppComponent component, MyScheduleFragmentKey switchkey) {
        this(component, 12, 0);
    }

    public SwitchingInjector(AppComponent component, LoginFragmentKey switchkey) {
        this(component, 6, 0);
    }

    public SwitchingInjector(AppComponent component, PartnersFragmentKey switchkey) {
        this(component, 20, 0);
    }

    /**
     * A CommonUtils argument selects id 3, the TormeTorFormsListFragment case; the object itself
     * is not kept.
     */
    public SwitchingInjector(AppComponent component, CommonUtils switchkey) {
        this(component, 3, 0);
    }

    public SwitchingInjector(AppComponent component, ModeratorFragmentKey switchkey) {
        this(component, 8, 0);
    }

    public SwitchingInjector(AppComponent component, PostBralaVoThreadFragmentKey switchkey) {
        this(component, 24, 0);
    }

    public SwitchingInjector(AppComponent component, OnboardingActivityKey switchkey) {
        this(component, 18, 0);
    }

    public SwitchingInjector(AppComponent component, LinkedInActivityKey switchkey) {
        this(component, 5, 0);
    }

    public SwitchingInjector(AppComponent component, NotificationsFragmentKey switchkey) {
        this(component, 17, 0);
    }

    public SwitchingInjector(AppComponent component, NewLeadFragmentKey switchkey) {
        this(component, 15, 0);
    }

    /**
     * The int argument is discarded: new SwitchingInjector(c, 5) stores id 1 (JoinEventActivity),
     * not 5. Only the three-argument form stores an id the caller chooses.
     */
    public SwitchingInjector(AppComponent component, int ignored) {
        this(component, 1, 0);
    }

    /**
     * This is the only place state is set. switchId is stored without a range check, and the third
     * argument is ignored.
     */
    public SwitchingInjector(AppComponent component, int switchId, int ignored) {
        this.switchId = switchId;
        this.component = component;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void inject(Object instance) {
        // Every branch casts first, so an instance of the wrong type for the stored id throws
        // ClassCastException before any field is written.
        switch (this.switchId) {
            case 0: {
                InvitationsFragment injectedArg = (InvitationsFragment) instance;
                // createViewModelMap is called on every injection; this class caches nothing
                // between calls.
                injectedArg.viewModelFactory = AppComponent.createViewModelMap(component);
                break;
            }
            case 1: {
                JoinEventActivity injectedArg_1 = (JoinEventActivity) instance;
                injectedArg_1.viewModelFactory = AppComponent.createViewModelMap(component);
                // JoinEventActivity also gets a fragment injector built over the parent's injector
                // map with an empty second map, the same way MainActivityComponent builds its
                // injectors.
                injectedArg_1.fragmentDispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(component.getInjectorMap(), Collections.emptyMap());
                break;
            }
            case 2: {
                // Id 2 is reached from the Object overload or from a direct three-argument call
                // with 2.
                TormeTorFormEditFragment injectedArg_2 = (TormeTorFormEditFragment) instance;
                injectedArg_2.viewModelFactory = AppComponent.createViewModelMap(component);
                break;
            }
            case 3: {
                TormeTorFormsListFragment injectedArg_3 = (TormeTorFormsListFragment) instance;
                injectedArg_3.viewModelFactory = AppComponent.createViewModelMap(component);
                break;
            }
            case 4: {
                TormeTorFragment injectedArg_4 = (TormeTorFragment) instance;
                injectedArg_4.viewModelFactory = AppComponent.createViewModelMap(component);
                break;
            }
            case 5: {
                LinkedInActivity injectedArg_5 = (LinkedInActivity) instance;
                // A new LinkedInTokenInteractor is constructed on each call from the scheduler
                // facade and LinkedIn API manager providers, so two injections produce two
                // interactors even when those providers return shared instances.
                injectedArg_5.tokenInteractor = new LinkedInTokenInteractor((SchedulersFacade) component.schedulersFacadeProvider.get(), (LinkedInApiManager) component.linkedInApiManager.get());
                break;
            }
            case 6: {
                LoginFragment injectedArg_6 = (LoginFragment) instance;
                injectedArg_6.viewModelFactory = AppComponent.createViewModelMap(component);
                break;
            }
            case 7: {
                RenreRixFragment injectedArg_7 = (RenreRixFragment) instance;
                injectedArg_7.viewModelFactory = AppComponent.createViewModelMap(component);
                break;
            }
            case 8: {
                ModeratorFragment injectedArg_8 = (ModeratorFragment) instance;
                injectedArg_8.viewModelFactory = AppComponent.createViewModelMap(component);
                break;
            }
            case 9: {
                MultipleFilterDialogFragment injectedArg_9 = (MultipleFilterDialogFragment) instance;
                injectedArg_9.viewModelFactory = AppComponent.createViewModelMap(component);
                break;
            }
            case 10: {
                MyFriendsFragment injectedArg_10 = (MyFriendsFragment) instance;
                injectedArg_10.viewModelFactory = AppComponent.createViewModelMap(component);
                break;
            }
            case 11: {
                MyProfileFragment injectedArg_11 = (MyProfileFragment) instance;
                injectedArg_11.viewModelFactory = AppComponent.createViewModelMap(component);
                break;
            }
            case 12: {
                MyScheduleFragment injectedArg_12 = (MyScheduleFragment) instance;
                injectedArg_12.viewModelFactory = AppComponent.createViewModelMap(component);
                break;
            }
            case 13: {
                TelvaRenFragment injectedArg_13 = (TelvaRenFragment) instance;
                injectedArg_13.viewModelFactory = AppComponent.createViewModelMap(component);
                break;
            }
            case 14: {
                // This branch only casts and assigns no field, so it just asserts the instance's
                // type. The same holds for ids 18, 22, 27 and the default branch.
                TelvaRenOnBoardingDialogFragment injectedArg_14 = (TelvaRenOnBoardingDialogFragment) instance;
                break;
            }
            case 15: {
                NewLeadFragment injectedArg_15 = (NewLeadFragment) instance;
                injectedArg_15.viewModelFactory = AppComponent.createViewModelMap(component);
                break;
            }
            case 16: {
                NotificationDetailsFragment injectedArg_16 = (NotificationDetailsFragment) instance;
                injectedArg_16.viewModelFactory = AppComponent.createViewModelMap(component);
                break;
            }
            case 17: {
                NotificationsFragment injectedArg_17 = (NotificationsFragment) instance;
                injectedArg_17.viewModelFactory = AppComponent.createViewModelMap(component);
                break;
            }
            case 18: {
                OnboardingActivity injectedArg_18 = (OnboardingActivity) instance;
                break;
            }
            case 19: {
                PartnerDetailsFragment injectedArg_19 = (PartnerDetailsFragment) instance;
                injectedArg_19.viewModelFactory = AppComponent.createViewModelMap(component);
                break;
            }
            case 20: {
                PartnersFragment injectedArg_20 = (PartnersFragment) instance;
                injectedArg_20.viewModelFactory = AppComponent.createViewModelMap(component);
                break;
            }
            case 21: {
                PrivaRioFragment injectedArg_21 = (PrivaRioFragment) instance;
                injectedArg_21.viewModelFactory = AppComponent.createViewModelMap(component);
                // PrivaRioFragment also takes the camera LruCache from the parent's provider;
                // PostBralaVoThreadFragment (id 24) gets it from that same provider.
                injectedArg_21.cameraCache = (LruCache) component.cameraCache.get();
                break;
            }
            case 22: {
                PrivaRioOnBoardingDialogFragment injectedArg_22 = (PrivaRioOnBoardingDialogFragment) instance;
                break;
            }
            case 23: {
                PhotoFragment injectedArg_23 = (PhotoFragment) instance;
                injectedArg_23.viewModelFactory = AppComponent.createViewModelMap(component);
                break;
            }
            case 24: {
                PostBralaVoThreadFragment injectedArg_24 = (PostBralaVoThreadFragment) instance;
                injectedArg_24.viewModelFactory = AppComponent.createViewModelMap(component);
                injectedArg_24.cameraCache = (LruCache) component.cameraCache.get();
                break;
            }
            case 25: {
                QrCodeDialogFragment injectedArg_25 = (QrCodeDialogFragment) instance;
                injectedArg_25.viewModelFactory = AppComponent.createViewModelMap(component);
                break;
            }
            case 26: {
                QrCodeFragment injectedArg_26 = (QrCodeFragment) instance;
                injectedArg_26.viewModelFactory = AppComponent.createViewModelMap(component);
                break;
            }
            case 27: {
                QrCodeUserGroupsSuccessDialog injectedArg_27 = (QrCodeUserGroupsSuccessDialog) instance;
                break;
            }
            case 28: {
                QrReaderActivity injectedArg_28 = (QrReaderActivity) instance;
                injectedArg_28.viewModelFactory = AppComponent.createViewModelMap(component);
                break;
            }
            default: {
                // This branch runs for id 29 and for any id outside 0 to 28, such as a
                // three-argument construction with -1 or 40. Those ids also cast to
                // QuizCompletionDialog, so a wrong id shows up only as a ClassCastException here.
                QuizCompletionDialog injectedArg_29 = (QuizCompletionDialog) instance;
                break;
            }
        }
    }
}
