/*
 * Fills the injectable fields of one of many target types from a shared AppComponent, acting as
 * one AndroidInjector whose target is picked by an integer selector. Each constructor overload
 * only fixes that selector from the type of its second argument and stores the component. inject
 * then switches on the selector, casts the instance to the matching type and assigns its fields.
 * Most branches write a view model factory from AppComponent.createViewModelMap, and a few also or
 * instead take a push notification helper or a camera cache from the component's providers. The
 * class keeps no results between calls, so each inject asks the component again.
 */
package app.injection;

import androidx.collection.LruCache;
import dagger.android.AndroidInjector;

/**
 * One injector class serves many target types; which one is fixed by selector at construction and
 * decides the cast in inject, so an instance built for one type throws ClassCastException
 * if handed another.
 */
public final class FragmentInjector2 implements AndroidInjector<Object> {

    /**
     * Source of every injected value. Branches 4, 12 and 28 dereference it directly to reach its
     * providers, and every other branch passes it to AppComponent.createViewModelMap on each call.
     */
    public final app.injection.AppComponent component;
    // Chooses which target type inject fills in.
    public int selector;

    public FragmentInjector2(app.injection.AppComponent component) {
        this(component, 0, 0);
    }

    /**
     * Every other constructor delegates here. The third argument is never read, so only selector
     * and component matter. Any int is accepted, and values that have no case in inject fall to
     * its default branch.
     */
    public FragmentInjector2(app.injection.AppComponent component, int selector, int ignored) {
        this.selector = selector;
        this.component = component;
    }

    /**
     * The int argument is discarded and selector becomes 1 regardless of its value. To get a
     * selector of your choice, use the three-argument form instead.
     */
    public FragmentInjector2(app.injection.AppComponent component, int ignored) {
        this(component, 1, 0);
    }

    /**
     * Java overload resolution picks the most specific parameter type. A module of a type named in
     * a later overload lands on that overload, while a module of any other type, or one whose
     * static type is only Object, gets selector 2.
     */
    public FragmentInjector2(app.injection.AppComponent component, Object module) {
        this(component, 2, 0);
    }

    /**
     * From here down, each module parameter is read for nothing but choosing the overload. Each
     * overload maps to the next selector in order, 3 through 29, matching the cases in inject.
     */
    public FragmentInjector2(app.injection.AppComponent component, app.ui.util.CommonUtils module) {
        this(component, 3, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, EditProfileModule module) {
        this(component, 4, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, EmailConfirmationModule module) {
        this(component, 5, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, EventInfoModule module) {
        this(component, 6, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, EventTagPickerModule module) {
        this(component, 7, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, EventTicketsModule module) {
        this(component, 8, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, ExhibitorDetailsModule module) {
        this(component, 9, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, ExhibitorModeratorModule module) {
        this(component, 10, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, BravanoModule module) {
        this(component, 11, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, FcmServiceModule module) {
        this(component, 12, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, BralaVoModule module) {
        this(component, 13, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, BralaVoThreadModule module) {
        this(component, 14, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, FilterDialogModule module) {
        this(component, 15, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, FilterGroupsModule module) {
        this(component, 16, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, ForgotPasswordModule module) {
        this(component, 17, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, FormResponseModule module) {
        this(component, 18, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, FormResultModule module) {
        this(component, 19, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, FormsModule module) {
        this(component, 20, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, GamificationModule module) {
        this(component, 21, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, GamificationFriendModule module) {
        this(component, 22, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, GamificationTimerModule module) {
        this(component, 23, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, GdprModule module) {
        this(component, 24, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, GeneralScheduleModule module) {
        this(component, 25, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, HelpDeskModule module) {
        this(component, 26, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, InboxModule module) {
        this(component, 27, 0);
    }

    public FragmentInjector2(app.injection.AppComponent component, InboxThreadModule module) {
        this(component, 28, 0);
    }

    /**
     * Selector 29 has no case label of its own, so inject reaches it only through the default
     * branch.
     */
    public FragmentInjector2(app.injection.AppComponent component, InteractiveMapModule module) {
        this(component, 29, 0);
    }

    /**
     * In each branch the cast runs before any field is written, so a mismatched instance throws
     * ClassCastException with its fields untouched. A null instance passes the cast but then fails
     * with NullPointerException at the first field store. Injecting the same instance twice
     * overwrites its fields with whatever the component returns on the second call.
     */
    @Override
    public final void inject(Object instance) {
        // Selector is read fresh on every call and is public and mutable. Reassigning it after
        // construction therefore retargets later inject calls on this same injector.
        switch (this.selector) {
            case 0:
                // For example, new FragmentInjector2(component) sets selector 0, so
                // inject(fragment) lands here and requires a ChooseFilterGroupsDialogFragment. The
                // instance is cast into a local before the single field store.
                com.quaderel.app.ui.widget.filtergroups.ChooseFilterGroupsDialogFragment chooseFilterGroupsDialogFragment = (com.quaderel.app.ui.widget.filtergroups.ChooseFilterGroupsDialogFragment) instance;
                // The factory is produced by a static call on each injection, not stored in this
                // injector, so two injected fragments each receive the result of a separate call.
                chooseFilterGroupsDialogFragment.viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 1:
                ((com.quaderel.app.ui.event.quiz.completed.CompletedQuizFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 2:
                ((com.quaderel.app.ui.global.profile.contactperson.ContactPersonFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 3:
                ((com.quaderel.app.ui.global.dashboard.DashboardFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 4:
                // This branch writes two fields, so the instance is cast once into a local and
                // both values come from the same component.
                com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment editProfileFragment = (com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment) instance;
                editProfileFragment.viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                // The provider returns an untyped value, so the cast to LruCache only fails here at run
                // time if the provider yields another type.
                editProfileFragment.cameraCache = (LruCache) this.component.cameraCache.get();
                return;
            case 5:
                ((com.quaderel.app.ui.global.authorize.confirmation.EmailConfirmationFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 6:
                ((com.quaderel.app.ui.event.info.EventInfoFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 7:
                ((com.quaderel.app.ui.event.tag.EventTagPickerActivity) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 8:
                ((com.quaderel.app.ui.event.tickets.event.EventTicketsFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 9:
                ((com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 10:
                ((com.quaderel.app.ui.event.moderator.exhibitor.ExhibitorModeratorFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 11:
                ((com.quaderel.app.ui.event.bravano.BravanoFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 12:
                ((com.quaderel.app.firebase.FCMService) instance).pushNotificationHelper = (app.notification.PushNotificationHelper) this.component.pushNotificationHelperProvider.get();
                return;
            case 13:
                ((com.quaderel.app.ui.event.bralavo.BralaVoFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 14:
                ((com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 15:
                ((com.quaderel.app.ui.widget.filter.FilterDialogFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 16:
                ((com.quaderel.app.ui.widget.filtergroups.FilterGroupsDialogFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 17:
                ((com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 18:
                ((com.quaderel.app.ui.event.forms.response.FormResponseFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 19:
                ((com.quaderel.app.ui.event.forms.result.FormResultDialogFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 20:
                ((com.quaderel.app.ui.event.forms.FormsFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 21:
                ((com.quaderel.app.ui.event.gamification.GamificationFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 22:
                ((com.quaderel.app.ui.event.gamification.friend.GamificationFriendDialogFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 23:
                ((com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 24:
                ((com.quaderel.app.ui.global.authorize.gdpr.GdprFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 25:
                ((com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 26:
                ((com.quaderel.app.ui.event.helpdesk.HelpDeskFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 27:
                ((com.quaderel.app.ui.global.inbox.InboxFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
            case 28:
                // Like case 4, this branch sets two fields through one cast. It uses the same
                // helper provider as case 12, so both targets receive whatever that provider
                // returns.
                com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment inboxThreadFragment = (com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment) instance;
                inboxThreadFragment.viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                // The view model factory is set first, so if this cast of the provider's result
                // throws, the fragment is left with a factory but no helper.
                inboxThreadFragment.pushNotificationHelper = (app.notification.PushNotificationHelper) this.component.pushNotificationHelperProvider.get();
                return;
            // Default catches selector 29 and also every value with no case label, such as
            // negatives or numbers above 29 set through the three-argument constructor or the
            // public field. Any such instance must then be an InteractiveMapFragment, or the cast
            // throws ClassCastException.
            default:
                ((com.quaderel.app.ui.event.interactivemap.InteractiveMapFragment) instance).viewModelFactory = app.injection.AppComponent.createViewModelMap(this.component);
                return;
        }
    }
}
