/*
 * Drives the side menu: it slides the navigation panel open or shut and chooses which menu
 * component to open. Each open method reads the menu elements from the SlideMenuAdapter behind the
 * adapter field. It hands the chosen ComponentDomainModel, with the deep link or null, to that
 * adapter's listener. Component deep links match a numeric id taken from the link and fall back to
 * the start component. Agenda and event-info opening match by component name.
 */
package com.quaderel.app.menu;

import com.quaderel.app.ui.main.MainActivity;
import com.quaderel.domain.component.model.ComponentDomainModel;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.Lazy;

import app.menu.ComponentMenuItemBase;
import app.menu.SlideMenuAdapter;

import kotlin.jvm.internal.Intrinsics;
import slidingnav.SlidingMenuRootLayout;

import kotlin.text.StringsKt;

public final class SideNavigationMenu {

    public SlidingMenuRootLayout slidingNavigation;
    public boolean isInitialized = false;
    public MainActivity activity;

    /**
     * Held as a kotlin Lazy and read through getAdapter; the factory is given this menu, so the
     * adapter can reach back to it.
     */
    public final Lazy adapter = mr.LazyKt.d(new SlideMenuAdapterFactory(this));
    public com.quaderel.domain.component.model.ComponentDomainModel currentComponent;

    public kotlin.jvm.functions.Function0 navigationListener;
    public Function2 componentSelectedListener;


    /**
     * Moves the panel to position 0.0, the opposite end from showNavigation's 1.0, passing
     * animateBounce through. slidingNavigation must be assigned first, or Kotlin's
     * UninitializedPropertyAccessException is thrown.
     */
    public final void hideNavigation(boolean animateBounce) {
        SlidingMenuRootLayout sV = slidingNavigation;
        if (sV == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_slidingNavigation");
            throw null;
        }
        sV.slideTo(0.0f, animateBounce);
    }

    /**
     * Moves the panel to 1.0 with the animation flag always on; slidingNavigation must already be
     * assigned.
     */
    public final void showNavigation() {
        SlidingMenuRootLayout sV = slidingNavigation;
        if (sV == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_slidingNavigation");
            throw null;
        }
        sV.slideTo(1.0f, true);
    }

    public final SlideMenuAdapter getAdapter() {
        return (SlideMenuAdapter) adapter.getValue();
    }

    /**
     * An empty link opens nothing. The loop does not stop at a match, so every element whose
     * component id matches is passed to the listener with the full link.
     */
    public final void openComponentFromDeepLink(String deepLink) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        SlideMenuAdapter sV = getAdapter();
        sV.getClass();
        if (deepLink.length() == 0) {
            return;
        }
        // the third path segment of the deep link ("<eventId>/component/<componentId>/...") holds
        // the component id
        List splitDeepLink = StringsKt.split(deepLink, new String[]{"/"}, false, 0);
        // For example, "12/component/34/info" splits into four segments and yields 34. Fewer than
        // three segments, or a non-numeric third one, leaves the id null, so nothing matches.
        String idSegment = splitDeepLink.size() > 2 ? (String) splitDeepLink.get(2) : null;
        Integer idDeepLUnlock = idSegment != null ? StringsKt.toIntOrNull(idSegment) : null;
        boolean opened = false;
        for (ComponentMenuItemBase dto : (List<ComponentMenuItemBase>) sV.getMenuElements()) {
            ComponentDomainModel component = dto.component;
            int componentId = component.id;
            if (idDeepLUnlock == null || componentId != idDeepLUnlock.intValue()) {
                continue;
            }
            sV.listener.invoke(component, deepLink);
            opened = true;
        }
        // A link to the event alone ("<eventId>"), or to a component it does not have, opens the
        // event's start component.
        if (!opened) {
            openStartComponent();
        }
    }

    /**
     * Passes each element named "AgendaComponent" to the listener with the link; an empty link
     * does nothing, and there is no fallback when none exists.
     */
    public final void openAgendaFromDeepLink(String deepLink) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        SlideMenuAdapter sV = getAdapter();
        sV.getClass();
        if (deepLink.length() == 0) {
            return;
        }
        for (ComponentMenuItemBase componentDTO : (List<ComponentMenuItemBase>) sV.getMenuElements()) {
            if (Intrinsics.areEqual(componentDTO.component.componentName, "AgendaComponent")) {
                sV.listener.invoke(componentDTO.component, deepLink);
            }
        }
    }

    /**
     * Opens the first component flagged isDefault, with a null link, and stops. With none flagged,
     * the first menu element opens; an empty menu opens nothing.
     */
    public final void openStartComponent() {
        SlideMenuAdapter sV = getAdapter();
        Iterator iterator = sV.getMenuElements().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                if (!sV.getMenuElements().isEmpty()) {
                    Function2 onSessionSelectionChangeListener = sV.listener;
                    ComponentDomainModel component = ((ComponentMenuItemBase) sV.getMenuElements().get(0)).component;
                    onSessionSelectionChangeListener.invoke(component, null);
                }
                return;
            }
            ComponentDomainModel component2 = ((ComponentMenuItemBase) iterator.next()).component;
            if (component2.isDefault) {
                sV.listener.invoke(component2, null);
                return;
            }
        }
    }

    /**
     * Passes each component named "EventInfoComponent" to the listener with a null link.
     */
    public final void openEventInfo() {
        SlideMenuAdapter sV = getAdapter();
        for (ComponentMenuItemBase dto : (List<ComponentMenuItemBase>) sV.getMenuElements()) {
            ComponentDomainModel component = dto.component;
            if (Intrinsics.areEqual(component.componentName, "EventInfoComponent")) {
                sV.listener.invoke(component, null);
            }
        }
    }
}
