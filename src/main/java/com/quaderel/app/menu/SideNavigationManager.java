/*
 * Coordinates the app's two navigation surfaces over one NavController: a slide-out side menu that
 * lists the current event's components, and a five-tab bottom bar. setup must run first. It stores
 * the activity and controller, wires the side menu's views and adapter, adds the tabs, and
 * registers the tab and destination listeners; most other methods fail if called before it.
 * setEventWithComponents stores the event and its components, then styles and fills the side menu,
 * while setMyProfile and setMyProfilePlaceholder switch the menu's user section between a
 * signed-in look and a guest look. Tab taps are routed by position in onBottomTabSelected, and the
 * badge methods write counts onto tabs by the same positions. The components and event fields are
 * shared state that openFirstComponent and setMyProfilePlaceholder read later.
 */
package com.quaderel.app.menu;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import androidx.core.app.k_2;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import com.google.android.material.button.MaterialButton;
import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.app.firebase.analytics.ViewTag;
import com.quaderel.app.ui.main.MainActivity;
import com.quaderel.app.ui.widget.imageview.BetterScalingImageView;
import com.quaderel.app.ui.widget.person.PersonView;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.component.info.ComponentInfoModelMapper;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.domain.user.UserDomainModel;
import com.quaderel.viamedica.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.navigation.actions.AppConfig;
import app.navigation.actions.NavigationIds;
import app.navigation.actions.StringNavigationAction;

import app.event.domain.EventWithComponentsDomainModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.EmptyList;

import kotlin.collections.CollectionsKt;

import app.storage.AppPreferences;

import app.menu.BottomNavigationController;
import app.menu.FragmentComponentRegistry;
import app.menu.ComponentMenuItem;
import app.menu.ComponentMenuEntry;
import app.menu.ComponentMenuItemBase;
import app.menu.DestinationChangedListener;
import app.menu.MenuActionClickListener;
import app.menu.MenuUserClickListener;
import app.menu.SlideMenuAdapter;

import com.quaderel.domain.storage.StorageRepository;

import kotlin.jvm.functions.Function2;

/**
 * Owns no views itself: the side menu's views hang off sideNavigation and the bar off
 * bottomNavigationManager, and the listeners built in the constructor hold this manager to reach
 * both.
 */
public final class SideNavigationManager {
    public final BottomNavigationController bottomNavigationManager;
    public final SideNavigationMenu sideNavigation;
    public final StorageRepository storageRepository;
    /**
     * Null until setup assigns it; each access checks it and throws Kotlin's
     * UninitializedPropertyAccessException naming _navController rather than failing later with a
     * NullPointerException.
     */
    public NavController navController;
    /**
     * Set by setup; onBottomTabSelected needs it for fragment lookups and for the authorize and
     * navigateSafely calls.
     */
    public MainActivity activity;
    /**
     * The current event's components, starting as an empty list so openFirstComponent's emptiness
     * check works before any event arrives; replaced by setEventWithComponents and reset by
     * clearEventComponents.
     */
    public List components;
    /**
     * Null until setEventWithComponents runs and again after clearEventComponents;
     * setMyProfilePlaceholder reads its accessModeType, so a null event gets the guest look.
     */
    public EventDomainModel event;
    public final DestinationChangedListener destinationChangedListener;
    /**
     * Handed to the side menu in setup as its componentSelectedListener.
     */
    public final Function2 onSideComponentSelected;
    /**
     * Registered on the bottom bar in setup as its tab-selected listener.
     */
    public final k_2 onBottomTabSelectedListener;

    /**
     * Only stores collaborators and builds the three listeners; no view is touched until setup.
     * The preferences object is kept as a StorageRepository and cast back to AppPreferences
     * wherever hasCurrentEvent is needed.
     */
    public SideNavigationManager(BottomNavigationController bindings, SideNavigationMenu sideNavigationManager, AppPreferences sharedPrefs) {
        this.bottomNavigationManager = bindings;
        this.sideNavigation = sideNavigationManager;
        this.storageRepository = sharedPrefs;
        this.components = EmptyList.INSTANCE;
        this.destinationChangedListener = new DestinationChangedListener(this, 0);
        this.onSideComponentSelected = new SideComponentSelectedListener(this);
        this.onBottomTabSelectedListener = new k_2(this, 20);
    }

    /**
     * Static, taking the manager explicitly. Positions match the order setup adds tabs: 0 home, 1
     * friends, 2 inbox, 3 notifications, 4 profile. When z is true, only position 0 with a current
     * event acts, by sliding the side menu open. When z is false, the position picks a screen.
     * Example: i=0, z=true with an event stored shows the menu; i=2, z=true matches neither branch
     * and does nothing.
     */
    public static void onBottomTabSelected(SideNavigationManager sideNavigationManager, int i, boolean z) {
        Intrinsics.checkNotNullParameter(sideNavigationManager, "this$0");
        StorageRepository storageRepository = sideNavigationManager.storageRepository;
        if (i == 0 && z && ((AppPreferences) storageRepository).hasCurrentEvent()) {
            sideNavigationManager.sideNavigation.showNavigation();
        } else if (!z) {
            Set destinationIds = FragmentComponentRegistry.fragmentIds;
            MainActivity mainActivity = sideNavigationManager.activity;
            // The activity is only set by setup, so a tap handled before setup throws here.
            if (mainActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_activity");
                throw null;
            }
            // This action runs directly before the home and profile navigation, and is passed into
            // the friends, inbox and notifications callbacks, which decide when to run it.
            BottomTabSelectedAction onTabSelected = new BottomTabSelectedAction(sideNavigationManager);
            Intrinsics.checkNotNullParameter(storageRepository, "storageRepository");
            if (i == 0) {
                onTabSelected.invoke();
                // Home navigates only when the nav host fragment's child back stack is empty; with
                // entries on it, only onTabSelected runs and the stack is left as it is.
                if (mainActivity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment).getChildFragmentManager().getBackStackEntryCount() == 0) {
                    int navGraphId = NavigationIds.navGraphId;
                    UiExtensionsKt.navigateSafely(mainActivity, new StringNavigationAction(null));
                    return;
                }
                return;
            }
            if (i == 1) {
                // Friends, inbox and notifications each go through authorize with their own
                // ViewTag, and the click callback built from the side menu, the tab action and the
                // activity is passed along with it.
                UiExtensionsKt.authorize(mainActivity, ViewTag.MyFriendsViewTag.INSTANCE, ComponentHandlerFriendsClickCallbackKt.friendsClickCallback(sideNavigationManager.sideNavigation, onTabSelected, mainActivity));
                return;
            }
            if (i == 2) {
                UiExtensionsKt.authorize(mainActivity, ViewTag.InboxViewTag.INSTANCE, ComponentHandlerInboxClickCallbackKt.inboxClickCallback(sideNavigationManager.sideNavigation, onTabSelected, mainActivity));
                return;
            }
            if (i == 3) {
                UiExtensionsKt.authorize(mainActivity, ViewTag.NotificationsViewTag.INSTANCE, ComponentHandlerNotificationsClickCallbackKt.notificationsClickCallback(sideNavigationManager.sideNavigation, onTabSelected, mainActivity));
                return;
            }
            // Any position outside 0 to 4 throws IllegalStateException, so a tab added in setup
            // needs its own branch here.
            if (i != 4) {
                throw new IllegalStateException("Unhandled bottom menu position");
            }
            onTabSelected.invoke();
            int navGraphId = NavigationIds.navGraphId;
            // Profile always navigates, through the global action to the profile fragment, once
            // onTabSelected has run.
            UiExtensionsKt.navigateSafely(mainActivity, new ActionOnlyNavDirections(R.id.action_global_myProfileFragment));
        }
    }

    /**
     * Scans the list linearly for the first component whose id equals i. It is true only when
     * custom agendas are enabled, that component exists, it is named AgendaComponent, and its
     * agenda info is not the default. Example: flag on, and id 7 is a non-default AgendaComponent,
     * so the result is true. For id 8, which is absent, the result is false. An empty list gives
     * false, and with duplicate ids the first match decides.
     */
    public static boolean isCustomAgendaComponent(int i, List list) {
        Object obj;
        // Checked before the scan, so with the feature off the list is never walked.
        if (!AppConfig.CUSTOM_AGENDAS_ENABLED) {
            return false;
        }
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((ComponentDomainModel) obj).id == i) {
                break;
            }
        }
        ComponentDomainModel componentDomainModel = (ComponentDomainModel) obj;
        return componentDomainModel != null && Intrinsics.areEqual(componentDomainModel.componentName, "AgendaComponent") && !ComponentInfoModelMapper.INSTANCE.getAgendaComponentInfo(componentDomainModel).isDefault();
    }

    /**
     * Pops repeatedly until NavController.popBackStack reports that nothing was popped. The field
     * is re-read on each pass, so it throws if setup never ran.
     */
    public final void clearBackStack() {
        while (true) {
            NavController navController = this.navController;
            if (navController != null) {
                if (!navController.popBackStack()) {
                    return;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("_navController");
                throw null;
            }
        }
    }

    /**
     * Does nothing unless preferences hold a current event and at least one component is stored.
     * The start component is opened before the menu is shown, so the menu appears with it already
     * selected.
     */
    public final void openFirstComponent() {
        if (((AppPreferences) this.storageRepository).hasCurrentEvent() && (!this.components.isEmpty())) {
            SideNavigationMenu sideNavigationManager2 = this.sideNavigation;
            sideNavigationManager2.openStartComponent();
            sideNavigationManager2.showNavigation();
        }
    }

    /**
     * Pops while the current destination is listed in FragmentComponentRegistry.fragmentIds (the bottom
     * tabs' screens and those opened from them) and stops at the first one that is not: the screen
     * the tabs were opened over. A null current destination counts as not listed, so the loop ends.
     */
    public final void popComponentDestinations() {
        while (true) {
            Set destinationIds = FragmentComponentRegistry.fragmentIds;
            NavController navController = this.navController;
            if (navController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_navController");
                throw null;
            }
            NavDestination currentDestination = navController.getCurrentDestination();
            boolean isComponentDestination = kotlin.collections.CollectionsKt.contains(destinationIds, currentDestination != null ? Integer.valueOf(currentDestination.getId()) : null);
            if (isComponentDestination) {
                NavController navController2 = this.navController;
                if (navController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_navController");
                    throw null;
                }
                navController2.popBackStack();
            }
            if (!isComponentDestination) {
                return;
            }
        }
    }

    /**
     * Empties the back stack first, so the dashboard is pushed onto what clearBackStack leaves
     * instead of on top of earlier screens.
     */
    public final void navigateToDashboard() {
        clearBackStack();
        NavController navController = this.navController;
        if (navController != null) {
            navController.navigate(R.id.dashboardFragment);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_navController");
            throw null;
        }
    }

    /**
     * Stores the event and components, then, on the side menu, sets the header, colours and
     * background, filters and sorts the components into menu items, toggles the availability
     * button and hands the items to the adapter. When str is null and the previously current
     * component is no longer among the items, the start component is reopened. A non-null str
     * skips that step.
     */
    public final void setEventWithComponents(EventWithComponentsDomainModel eventWithComponentsDomainModel, String str) {
        String str2;
        Intrinsics.checkNotNullParameter(eventWithComponentsDomainModel, "eventWithComponents");
        EventDomainModel eventDomainModel = eventWithComponentsDomainModel.event;
        this.event = eventDomainModel;
        final List list2 = eventWithComponentsDomainModel.components;
        this.components = list2;
        final SideNavigationMenu sideNavigationManager2 = this.sideNavigation;
        sideNavigationManager2.getClass();
        Intrinsics.checkNotNullParameter(eventDomainModel, "event");
        MainActivity mainActivity = sideNavigationManager2.activity;
        if (mainActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        // Views are found through the side menu's activity, which setup sets, so calling this
        // before setup throws.
        ImageView imageView = (ImageView) mainActivity.findViewById(R.id.side_menu_event_logo);
        MainActivity mainActivity2 = sideNavigationManager2.activity;
        if (mainActivity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        TextView textView = (TextView) mainActivity2.findViewById(R.id.side_menu_event_title);
        MainActivity mainActivity3 = sideNavigationManager2.activity;
        if (mainActivity3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) mainActivity3.findViewById(R.id.layout_side_menu_root);
        MainActivity mainActivity4 = sideNavigationManager2.activity;
        if (mainActivity4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        View userSectionBackground = mainActivity4.findViewById(R.id.side_menu_user_section_background);
        // The logo URL is null when the event has no logo attachment, and that null is what gets
        // loaded.
        AttachmentDomainModel logo = eventDomainModel.logoAttachment;
        RequestCreator requestCreator = Picasso.get().load(logo != null ? logo.url : null);
        // same drawable as placeholder and error image
        requestCreator.placeholder(2131165433);
        requestCreator.error(2131165433);
        requestCreator.into(imageView, null);
        textView.setText(eventDomainModel.title);
        // Taps on the logo and the title both trigger side-menu actions, with codes 1 and 2.
        imageView.setOnClickListener(new MenuActionClickListener(sideNavigationManager2, 1));
        textView.setOnClickListener(new MenuActionClickListener(sideNavigationManager2, 2));
        final EventColorsDomainModel eventColorsDomainModel = eventDomainModel.colors;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // event's colour strings must be in a form it accepts, such as #RRGGBB.
        constraintLayout.setBackgroundColor(Color.parseColor(eventColorsDomainModel.sideMenuBackgroundColor));
        AttachmentDomainModel attachmentDomainModel2 = eventDomainModel.mobileSideMenuAttachment;
        // Without a side-menu attachment, or with one whose URL is null, the background image is
        // hidden and flat colours are used. Otherwise the image is shown and loaded.
        if (attachmentDomainModel2 == null || (str2 = attachmentDomainModel2.url) == null) {
            MainActivity mainActivity5 = sideNavigationManager2.activity;
            if (mainActivity5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_activity");
                throw null;
            }
            BetterScalingImageView betterScalingImageView = (BetterScalingImageView) mainActivity5.findViewById(R.id.side_menu_background_image);
            Intrinsics.checkNotNullExpressionValue(betterScalingImageView, "side_menu_background_image");
            bq.a_2.gone(betterScalingImageView);
            String menuBackgroundColor = eventColorsDomainModel.sideMenuBackgroundColor;
            // Lower-cased with Locale.ROOT, so "#FFFFFF" also matches, whatever the device locale.
            // Only that exact six-digit form counts as white: "#fff" and "#ffffffff" do not, and
            // they take the else branch.
            String lowerCase = menuBackgroundColor.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            if (Intrinsics.areEqual(lowerCase, "#ffffff")) {
                // On a white menu the name and position use the text_primary and text_secondary
                // resources. Any other colour uses the event's menuItemTextColor for both.
                PersonView personView = (PersonView) mainActivity5.findViewById(R.id.side_menu_person_view);
                personView.setNameTextColor(R.color.text_primary);
                personView.setPositionTextColor(R.color.text_secondary);
            } else {
                PersonView personView2 = (PersonView) mainActivity5.findViewById(R.id.side_menu_person_view);
                int parseColor = Color.parseColor(eventColorsDomainModel.menuItemTextColor);
                ColorStateList valueOf = ColorStateList.valueOf(parseColor);
                Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(menuItemTextColor)");
                personView2.setNameTextColor(valueOf);
                ColorStateList valueOf2 = ColorStateList.valueOf(parseColor);
                Intrinsics.checkNotNullExpressionValue(valueOf2, "valueOf(menuItemTextColor)");
                personView2.setPositionTextColor(valueOf2);
            }
            // With no image, the user section's background takes the same colour as the menu. In
            // the image case, EventInfoColorAction receives that view and the event instead.
            userSectionBackground.setBackgroundColor(Color.parseColor(menuBackgroundColor));
        } else {
            MainActivity mainActivity6 = sideNavigationManager2.activity;
            if (mainActivity6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_activity");
                throw null;
            }
            BetterScalingImageView betterScalingImageView2 = (BetterScalingImageView) mainActivity6.findViewById(R.id.side_menu_background_image);
            Intrinsics.checkNotNullExpressionValue(betterScalingImageView2, "_activity.side_menu_background_image");
            bq.a_2.visible(betterScalingImageView2);
            Picasso picasso = Picasso.get();
            Intrinsics.checkNotNullExpressionValue(picasso, "get()");
            MainActivity mainActivity7 = sideNavigationManager2.activity;
            if (mainActivity7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_activity");
                throw null;
            }
            BetterScalingImageView betterScalingImageView3 = (BetterScalingImageView) mainActivity7.findViewById(R.id.side_menu_background_image);
            Intrinsics.checkNotNullExpressionValue(betterScalingImageView3, "_activity.side_menu_background_image");
            // Loads the URL into the background image through the shared Picasso instance, with a
            // rounded-corners drawable resource, and passes EventInfoColorAction as the callback.
            UiExtensionsKt.loadImageWithCache(R.drawable.background_rounded_corners_1dp, betterScalingImageView3, picasso, str2, new EventInfoColorAction(sideNavigationManager2, userSectionBackground, eventDomainModel));
        }
        Intrinsics.checkNotNullParameter(list2, "components");
        Intrinsics.checkNotNullParameter(eventColorsDomainModel, "eventColors");
        // components shown in the side menu
        ArrayList filteredComponents = new ArrayList();
        for (Object obj : list2) {
            ComponentDomainModel componentDomainModel = (ComponentDomainModel) obj;
            boolean z = false;
            // Kept only if visible in the app and not a BannerComponent. An AgendaComponent is
            // kept only when its agenda info is the default or custom agendas are disabled. This
            // is the reverse of isCustomAgendaComponent's agenda test, so an agenda that method
            // accepts never reaches the menu.
            if (componentDomainModel.isVisibleInApp) {
                String str3 = componentDomainModel.componentName;
                if (!Intrinsics.areEqual(str3, "BannerComponent") && (!Intrinsics.areEqual(str3, "AgendaComponent")
                        || ComponentInfoModelMapper.INSTANCE.getAgendaComponentInfo(componentDomainModel).isDefault() || !AppConfig.CUSTOM_AGENDAS_ENABLED)) {
                    z = true;
                }
            }
            if (z) {
                filteredComponents.add(obj);
            }
        }
        // Sorted by the key from ComponentRankSelector, with ties broken by
        // ComponentLabelSelector's key. The sort is stable, so items equal on both keys keep the
        // server's order.
        Iterable iterable = kotlin.collections.CollectionsKt.sortedWith(filteredComponents,
                ComparisonsKt.compareBy(ComponentRankSelector.INSTANCE,
                        ComponentLabelSelector.INSTANCE));
        // Presized to the filtered count, since exactly one item is built per component.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ComponentDomainModel componentDomainModel : (Iterable<ComponentDomainModel>) iterable) {
            ComponentDomainModel componentDomainModel2 = sideNavigationManager2.currentComponent;
            // The component whose id matches the menu's current component becomes a
            // ComponentMenuEntry, and every other becomes a ComponentMenuItem, both coloured with
            // the event colours. With no current component, all of them are ComponentMenuItems.
            arrayList.add((componentDomainModel2 != null && componentDomainModel.id == componentDomainModel2.id) ? new ComponentMenuEntry(componentDomainModel, eventColorsDomainModel) : new ComponentMenuItem(componentDomainModel, eventColorsDomainModel));
        }
        // Set when any built item is a PelraVanComponent; the scan stops at the first one.
        boolean hasPelraVan = false;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            if (Intrinsics.areEqual(((ComponentMenuItemBase) it.next()).component.componentName, "PelraVanComponent")) {
                hasPelraVan = true;
                break;
            }
        }
        // The availability button is shown only with a PelraVanComponent and a signed-in profile
        // bound, meaning isInitialized was set true by setMyProfile. Example: a PelraVan item
        // present but the guest placeholder showing hides the button.
        if (hasPelraVan && sideNavigationManager2.isInitialized) {
            MainActivity mainActivity8 = sideNavigationManager2.activity;
            if (mainActivity8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_activity");
                throw null;
            }
            ImageView imageView2 = (ImageView) mainActivity8.findViewById(R.id.side_menu_availability_button);
            Intrinsics.checkNotNullExpressionValue(imageView2, "_activity.side_menu_availability_button");
            bq.a_2.visible(imageView2);
            imageView2.setOnClickListener(new MenuActionClickListener(sideNavigationManager2, 5));
        } else {
            MainActivity mainActivity9 = sideNavigationManager2.activity;
            if (mainActivity9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_activity");
                throw null;
            }
            ImageView imageView3 = (ImageView) mainActivity9.findViewById(R.id.side_menu_availability_button);
            Intrinsics.checkNotNullExpressionValue(imageView3, "_activity.side_menu_availability_button");
            bq.a_2.gone(imageView3);
        }
        SlideMenuAdapter adapter = sideNavigationManager2.getAdapter();
        adapter.getClass();
        KProperty property = SlideMenuAdapter.propertyRefs[0];
        // The adapter receives the full new list, replacing the previous menu.
        adapter.setMenuElements(arrayList);
        // Reopens the start component when the current one has disappeared. Example: current id 12
        // with new item ids [3, 5] reopens, and current id 5 keeps it. A non-null str or no
        // current component skips the check.
        if (sideNavigationManager2.currentComponent != null && str == null) {
            ArrayList componentIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (Object item : arrayList) {
                componentIds.add(Integer.valueOf(((ComponentMenuItemBase) item).component.id));
            }
            ComponentDomainModel componentDomainModel3 = sideNavigationManager2.currentComponent;
            if (!kotlin.collections.CollectionsKt.contains(componentIds, componentDomainModel3 != null ? Integer.valueOf(componentDomainModel3.id) : null)) {
                sideNavigationManager2.openStartComponent();
            }
        }
    }

    /**
     * A count above zero becomes its decimal text and anything else becomes an empty string, so 3
     * shows "3" while 0 or a negative count clears the badge. Throws if setup has not given the
     * controller its bar.
     */
    public final void updateFriendsBadge(int i) {
        BottomNavigationController bottomNavigationManager = this.bottomNavigationManager;
        bottomNavigationManager.getClass();
        String text = i > 0 ? String.valueOf(i) : "";
        AHNotification notification = new AHNotification();
        notification.a = text;
        notification.c = 0;
        notification.d = 0;
        AHBottomNavigation bottomNavigation = bottomNavigationManager.bottomNavigation;
        if (bottomNavigation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_bottomNavigation");
            throw null;
        }
        // Position 1 is the friends tab in setup's order.
        bottomNavigation.setNotification(notification, 1);
    }

    public final void setMyProfile(UserDomainModel userDomainModel) {
        Intrinsics.checkNotNullParameter(userDomainModel, "user");
        SideNavigationMenu sideNavigationManager2 = this.sideNavigation;
        sideNavigationManager2.getClass();
        // Set first, so a later setEventWithComponents may show the availability button for this
        // signed-in user.
        sideNavigationManager2.isInitialized = true;
        MainActivity mainActivity = sideNavigationManager2.activity;
        if (mainActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        PersonView personView = (PersonView) mainActivity.findViewById(R.id.side_menu_person_view);
        MainActivity mainActivity2 = sideNavigationManager2.activity;
        if (mainActivity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        MaterialButton materialButton = (MaterialButton) mainActivity2.findViewById(R.id.side_menu_sign_in_button);
        MainActivity mainActivity3 = sideNavigationManager2.activity;
        if (mainActivity3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        ImageView imageView = (ImageView) mainActivity3.findViewById(R.id.side_menu_event_tickets_button);
        MainActivity mainActivity4 = sideNavigationManager2.activity;
        if (mainActivity4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        ImageView imageView2 = (ImageView) mainActivity4.findViewById(R.id.side_menu_qr_code_button);
        MainActivity mainActivity5 = sideNavigationManager2.activity;
        if (mainActivity5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        ImageView imageView3 = (ImageView) mainActivity5.findViewById(R.id.side_menu_availability_button);
        MainActivity mainActivity6 = sideNavigationManager2.activity;
        if (mainActivity6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        ImageView imageView4 = (ImageView) mainActivity6.findViewById(R.id.side_menu_edit_profile_button);
        MainActivity mainActivity7 = sideNavigationManager2.activity;
        if (mainActivity7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        // For a signed-in user the spacer is shown and the sign-in button hidden. The person view
        // is cleared before binding this user with both flags false, and a tap on it opens the
        // profile through MyProfileAction.
        Space space = (Space) mainActivity7.findViewById(R.id.side_menu_user_content_bottom_space);
        Intrinsics.checkNotNullExpressionValue(space, "userContentBottomSpace");
        bq.a_2.visible(space);
        Intrinsics.checkNotNullExpressionValue(materialButton, "signInButton");
        bq.a_2.gone(materialButton);
        personView.clear();
        personView.bindUser(userDomainModel, false, false);
        personView.setOnViewClickListener(new MyProfileAction(sideNavigationManager2));
        bq.a_2.visible(personView);
        Boolean showTickets = AppConfig.SIDE_MENU_SHOW_TICKETS;
        Intrinsics.checkNotNullExpressionValue(showTickets, "SIDE_MENU_SHOW_TICKETS");
        // The tickets button appears only when SIDE_MENU_SHOW_TICKETS is true. It then runs
        // side-menu action 3.
        if (showTickets.booleanValue()) {
            Intrinsics.checkNotNullExpressionValue(imageView, "setMyProfile$lambda$26");
            bq.a_2.visible(imageView);
            // setClipToOutline clips the button's drawing to its outline, so the content follows
            // its background's shape; each visible button gets this.
            imageView.setClipToOutline(true);
            imageView.setOnClickListener(new MenuActionClickListener(sideNavigationManager2, 3));
        } else {
            Intrinsics.checkNotNullExpressionValue(imageView, "setMyProfile$lambda$26");
            bq.a_2.gone(imageView);
        }
        // The edit-profile button is always visible for a signed-in user and runs side-menu action
        // 4.
        Intrinsics.checkNotNullExpressionValue(imageView4, "setMyProfile$lambda$30");
        bq.a_2.visible(imageView4);
        imageView4.setClipToOutline(true);
        imageView4.setOnClickListener(new MenuActionClickListener(sideNavigationManager2, 4));
        Boolean useExternalUuid = AppConfig.USE_USER_EXTERNAL_UUID;
        Intrinsics.checkNotNullExpressionValue(useExternalUuid, "USE_USER_EXTERNAL_UUID");
        // With USE_USER_EXTERNAL_UUID on, the QR button appears only for users that have an
        // external UUID, using listener variant 0. With the flag off, it always appears with
        // variant 1.
        if (useExternalUuid.booleanValue()) {
            if (userDomainModel.getExternalUuid() != null) {
                Intrinsics.checkNotNullExpressionValue(imageView2, "setMyProfile$lambda$37");
                bq.a_2.visible(imageView2);
                imageView2.setClipToOutline(true);
                imageView2.setOnClickListener(new MenuUserClickListener(sideNavigationManager2, userDomainModel, 0));
            } else {
                Intrinsics.checkNotNullExpressionValue(imageView2, "setMyProfile$lambda$37");
                bq.a_2.gone(imageView2);
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(imageView2, "setMyProfile$lambda$37");
            bq.a_2.visible(imageView2);
            imageView2.setClipToOutline(true);
            imageView2.setOnClickListener(new MenuUserClickListener(sideNavigationManager2, userDomainModel, 1));
        }
        // This checks the adapter's current items rather than isInitialized, which was just set
        // true. An empty menu, or one without a PelraVanComponent, hides the button.
        List menuElements2 = sideNavigationManager2.getAdapter().getMenuElements();
        boolean hasPelraVan = false;
        if (!menuElements2.isEmpty()) {
            Iterator it = menuElements2.iterator();
            while (it.hasNext()) {
                if (Intrinsics.areEqual(((ComponentMenuItemBase) it.next()).component.componentName, "PelraVanComponent")) {
                    hasPelraVan = true;
                    break;
                }
            }
        }
        if (hasPelraVan) {
            Intrinsics.checkNotNullExpressionValue(imageView3, "setMyProfile$lambda$42");
            bq.a_2.visible(imageView3);
            imageView3.setClipToOutline(true);
            imageView3.setOnClickListener(new MenuActionClickListener(sideNavigationManager2, 5));
        } else {
            Intrinsics.checkNotNullExpressionValue(imageView3, "setMyProfile$lambda$42");
            bq.a_2.gone(imageView3);
        }
    }

    /**
     * An event whose accessModeType is "none" hides the whole user section and returns, leaving
     * isInitialized unchanged. Any other case, including a null event, shows the guest look.
     */
    public final void setMyProfilePlaceholder() {
        EventDomainModel eventDomainModel = this.event;
        boolean hideUserSection = Intrinsics.areEqual(eventDomainModel != null ? eventDomainModel.accessModeType : null, "none");
        SideNavigationMenu sideNavigationManager2 = this.sideNavigation;
        if (hideUserSection) {
            MainActivity mainActivity = sideNavigationManager2.activity;
            if (mainActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_activity");
                throw null;
            }
            Space space = (Space) mainActivity.findViewById(R.id.side_menu_user_content_bottom_space);
            Intrinsics.checkNotNullExpressionValue(space, "side_menu_user_content_bottom_space");
            bq.a_2.gone(space);
            ImageView imageView = (ImageView) mainActivity.findViewById(R.id.side_menu_event_tickets_button);
            Intrinsics.checkNotNullExpressionValue(imageView, "side_menu_event_tickets_button");
            bq.a_2.gone(imageView);
            ImageView imageView2 = (ImageView) mainActivity.findViewById(R.id.side_menu_qr_code_button);
            Intrinsics.checkNotNullExpressionValue(imageView2, "side_menu_qr_code_button");
            bq.a_2.gone(imageView2);
            ImageView imageView3 = (ImageView) mainActivity.findViewById(R.id.side_menu_availability_button);
            Intrinsics.checkNotNullExpressionValue(imageView3, "side_menu_availability_button");
            bq.a_2.gone(imageView3);
            ImageView imageView4 = (ImageView) mainActivity.findViewById(R.id.side_menu_edit_profile_button);
            Intrinsics.checkNotNullExpressionValue(imageView4, "side_menu_edit_profile_button");
            bq.a_2.gone(imageView4);
            PersonView personView = (PersonView) mainActivity.findViewById(R.id.side_menu_person_view);
            Intrinsics.checkNotNullExpressionValue(personView, "side_menu_person_view");
            bq.a_2.gone(personView);
            MaterialButton materialButton = (MaterialButton) mainActivity.findViewById(R.id.side_menu_sign_in_button);
            Intrinsics.checkNotNullExpressionValue(materialButton, "side_menu_sign_in_button");
            bq.a_2.gone(materialButton);
            return;
        }
        // False here makes the next setEventWithComponents hide the availability button, even if a
        // PelraVanComponent is listed.
        sideNavigationManager2.isInitialized = false;
        MainActivity mainActivity2 = sideNavigationManager2.activity;
        if (mainActivity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        PersonView personView2 = (PersonView) mainActivity2.findViewById(R.id.side_menu_person_view);
        MainActivity mainActivity3 = sideNavigationManager2.activity;
        if (mainActivity3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        MaterialButton materialButton2 = (MaterialButton) mainActivity3.findViewById(R.id.side_menu_sign_in_button);
        MainActivity mainActivity4 = sideNavigationManager2.activity;
        if (mainActivity4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        ImageView imageView5 = (ImageView) mainActivity4.findViewById(R.id.side_menu_event_tickets_button);
        MainActivity mainActivity5 = sideNavigationManager2.activity;
        if (mainActivity5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        ImageView imageView6 = (ImageView) mainActivity5.findViewById(R.id.side_menu_qr_code_button);
        MainActivity mainActivity6 = sideNavigationManager2.activity;
        if (mainActivity6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        ImageView imageView7 = (ImageView) mainActivity6.findViewById(R.id.side_menu_availability_button);
        MainActivity mainActivity7 = sideNavigationManager2.activity;
        if (mainActivity7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        ImageView imageView8 = (ImageView) mainActivity7.findViewById(R.id.side_menu_edit_profile_button);
        MainActivity mainActivity8 = sideNavigationManager2.activity;
        if (mainActivity8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        Space space2 = (Space) mainActivity8.findViewById(R.id.side_menu_user_content_bottom_space);
        // The guest look hides all four action buttons and shows the spacer and the sign-in
        // button, which runs side-menu action 6.
        Intrinsics.checkNotNullExpressionValue(imageView6, "qrCodeButton");
        bq.a_2.gone(imageView6);
        Intrinsics.checkNotNullExpressionValue(imageView8, "editProfileButton");
        bq.a_2.gone(imageView8);
        Intrinsics.checkNotNullExpressionValue(imageView5, "ticketsButton");
        bq.a_2.gone(imageView5);
        Intrinsics.checkNotNullExpressionValue(imageView7, "availabilityButton");
        bq.a_2.gone(imageView7);
        Intrinsics.checkNotNullExpressionValue(space2, "userContentBottomSpace");
        bq.a_2.visible(space2);
        Intrinsics.checkNotNullExpressionValue(materialButton2, "setMyProfilePlaceholder$lambda$44");
        bq.a_2.visible(materialButton2);
        materialButton2.setOnClickListener(new MenuActionClickListener(sideNavigationManager2, 6));
        // The person view shows its placeholder, and a tap on it goes to
        // MyProfilePlaceholderAction instead of the profile.
        personView2.showPlaceholder();
        personView2.setOnViewClickListener(new MyProfilePlaceholderAction(sideNavigationManager2));
        bq.a_2.visible(personView2);
    }

    /**
     * Same empty-for-zero text rule as the friends badge, written to position 2, the inbox tab.
     */
    public final void updateInboxBadge(int i) {
        BottomNavigationController bottomNavigationManager = this.bottomNavigationManager;
        bottomNavigationManager.getClass();
        String text = i > 0 ? String.valueOf(i) : "";
        AHNotification notification = new AHNotification();
        notification.a = text;
        notification.c = 0;
        notification.d = 0;
        AHBottomNavigation bottomNavigation = bottomNavigationManager.bottomNavigation;
        if (bottomNavigation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_bottomNavigation");
            throw null;
        }
        bottomNavigation.setNotification(notification, 2);
    }

    /**
     * Same rule again, written to position 3, the notifications tab.
     */
    public final void updateNotificationsBadge(int i) {
        BottomNavigationController bottomNavigationManager = this.bottomNavigationManager;
        bottomNavigationManager.getClass();
        String text = i > 0 ? String.valueOf(i) : "";
        AHNotification notification = new AHNotification();
        notification.a = text;
        notification.c = 0;
        notification.d = 0;
        AHBottomNavigation bottomNavigation = bottomNavigationManager.bottomNavigation;
        if (bottomNavigation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_bottomNavigation");
            throw null;
        }
        bottomNavigation.setNotification(notification, 3);
    }

    /**
     * Navigates to tickets through the global action unless the current destination is already the
     * tickets fragment or the ticket dialog. A null current destination counts as neither, so it
     * navigates.
     */
    public final void openTickets() {
        NavController navController = this.navController;
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_navController");
            throw null;
        }
        NavDestination currentDestination = navController.getCurrentDestination();
        boolean z = false;
        if (!(currentDestination != null && currentDestination.getId() == R.id.ticketsFragment)) {
            NavController navController2 = this.navController;
            if (navController2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_navController");
                throw null;
            }
            NavDestination currentDestination2 = navController2.getCurrentDestination();
            if (currentDestination2 != null && currentDestination2.getId() == R.id.ticketDialog) {
                z = true;
            }
            if (!z) {
                int navGraphId = NavigationIds.navGraphId;
                ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_global_ticketsFragment);
                NavController navController3 = this.navController;
                if (navController3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_navController");
                    throw null;
                }
                navController3.navigate(directions);
                return;
            }
        }
        // Reached only when tickets is already showing; the side menu is just hidden instead of
        // pushing a second copy.
        this.sideNavigation.hideNavigation(true);
    }

    /** Told whether the bottom bar should show; MainActivity animates its layout accordingly. */
    public kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onBottomNavigationVisibilityChanged;

    /**
     * Binds the manager to the activity's navigation: the bottom bar gets its five tabs, in
     * onBottomTabSelected's order, and its taps go there; destination changes go to the destination
     * listener.
     */
    public final void setup(MainActivity mainActivity, NavController navController, AHBottomNavigation bottomNavigation, android.os.Bundle savedInstanceState) {
        this.activity = mainActivity;
        this.navController = navController;
        this.sideNavigation.activity = mainActivity;
        this.sideNavigation.componentSelectedListener = this.onSideComponentSelected;
        // The sliding layout is looked up here; setMenuLocked depends on it.
        this.sideNavigation.slidingNavigation = (slidingnav.SlidingMenuRootLayout) mainActivity.findViewById(R.id.sliding_menu_root_layout);
        ((androidx.recyclerview.widget.RecyclerView) mainActivity.findViewById(R.id.side_menu_recycler_view)).setAdapter(this.sideNavigation.getAdapter());
        mainActivity.findViewById(R.id.side_menu_back_to_dashboard_button).setOnClickListener(new MenuActionClickListener(this.sideNavigation, 0));
        // The bar is stored before any tab exists, and the badge methods and show, hide and accent
        // calls all go through this field.
        this.bottomNavigationManager.bottomNavigation = bottomNavigation;
        // The order of these five addItem calls fixes the positions that onBottomTabSelected and
        // the badge methods use. Reordering them shifts badges and routes to the wrong tabs.
        bottomNavigation.addItem(new AHBottomNavigationItem(mainActivity.getString(R.string.bottom_navigation_home), R.drawable.icon_home));
        bottomNavigation.addItem(new AHBottomNavigationItem(mainActivity.getString(R.string.bottom_navigation_friends), R.drawable.icon_friends));
        bottomNavigation.addItem(new AHBottomNavigationItem(mainActivity.getString(R.string.inbox), R.drawable.icon_chat));
        bottomNavigation.addItem(new AHBottomNavigationItem(mainActivity.getString(R.string.bottom_navigation_notifications), R.drawable.icon_notification));
        bottomNavigation.addItem(new AHBottomNavigationItem(mainActivity.getString(R.string.bottom_navigation_my_profile), R.drawable.icon_profile));
        bottomNavigation.setOnTabSelectedListener(this.onBottomTabSelectedListener);
        // Registered last, once the side menu and the bar are fully wired for the destination
        // listener to use.
        navController.addOnDestinationChangedListener(this.destinationChangedListener);
    }

    /** The guest look: no badges and the profile placeholder in the menu. */
    public final void setTransparentIconsUi() {
        // A zero count clears each of the three badges through the empty-text rule.
        updateFriendsBadge(0);
        updateInboxBadge(0);
        updateNotificationsBadge(0);
        setMyProfilePlaceholder();
    }

    /** Back to the event's first screen after its components changed. */
    public final void navigateToMenuScreen() {
        // Component screens are popped first, so the start component opens over the base screen.
        // Without a current event or components, only the popping happens.
        popComponentDestinations();
        openFirstComponent();
    }

    public final void hideBottomNavigation() {
        // GONE rather than INVISIBLE, so the bar also gives up its layout space.
        this.bottomNavigationManager.bottomNavigation.setVisibility(View.GONE);
    }

    public final void showBottomNavigation() {
        this.bottomNavigationManager.bottomNavigation.setVisibility(View.VISIBLE);
    }

    /** Forgets the left event: its components are no longer in the menu. */
    public final void clearEventComponents() {
        // The empty list makes openFirstComponent a no-op until a new event's components are set.
        this.components = EmptyList.INSTANCE;
        this.event = null;
        // With no current component, the next setEventWithComponents builds only
        // ComponentMenuItems and skips the reopen check.
        this.sideNavigation.currentComponent = null;
    }

    /** A locked menu cannot be slid open (no event is current). */
    public final void setMenuLocked(boolean locked) {
        // Goes through the sliding layout found in setup.
        this.sideNavigation.slidingNavigation.setMenuLocked(locked);
    }

    /** The selected bottom tab takes the event's main colour. */
    public final void applyEventColors(EventColorsDomainModel colors) {
        // The same parseColor rule applies: a mainColor string it cannot parse throws
        // IllegalArgumentException.
        this.bottomNavigationManager.bottomNavigation.setAccentColor(Color.parseColor(colors.mainColor));
    }

    /** The home tab's badge shows the event's unseen items. */
    public final void updateUnseenNumber(int number) {
        AHNotification notification = new AHNotification();
        // Same text rule as the other badges, so 5 shows "5" and 0 shows "". Position 0 is the
        // home tab.
        notification.a = number > 0 ? String.valueOf(number) : "";
        this.bottomNavigationManager.bottomNavigation.setNotification(notification, 0);
    }
}
