/*
 * Handles a click on a component row of the side menu and opens that component. A repeat click on
 * the component already shown on the current destination only closes the menu; any other click
 * clears the back stack and dispatches on componentName. Direct branches call the shared
 * openComponent block and then navigate with a global action, while guarded branches call
 * activity.authorize with a start callback from sideNavigation that receives openComponent.
 * openComponent rebuilds the adapter's rows to mark the clicked one selected, stores it as
 * currentComponent, closes the menu and logs a display event for every component except the
 * agenda.
 */
package com.quaderel.app.menu

import app.analytics.events.AnalyticsEventLogger
import android.os.Bundle
import com.google.android.gms.internal.measurement.h3_2
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.hideOfflineBanner
import com.quaderel.app.extension.navigateSafely
import com.quaderel.domain.component.model.ComponentDomainModel
import app.navigation.actions.ActionGlobalAgendaFragment
import app.navigation.actions.ActionGlobalJalveTecFragment
import directions.ActionGlobalEventInfoFragment
import directions.ActionGlobalExhibitorsFragment
import app.navigation.actions.ActionGlobalHelpDeskFragment
import app.navigation.actions.ActionGlobalInteractiveMapFragment
import directions.ActionGlobalNewsSocialMediaFragment
import app.navigation.actions.ActionGlobalPartnersFragment
import app.navigation.actions.ActionGlobalPrivaRioFragment
import app.navigation.actions.ActionGlobalQuizFragment
import directions.ActionGlobalSpeakerFragment
import app.navigation.actions.ActionGlobalVenuesFragment
import directions.ActionGlobalWwwResourcesFragment
import app.navigation.actions.NavigationIds
import routes.ComponentRouteFactory
import app.menu.ComponentMenuItem
import app.menu.ComponentMenuItemBase
import app.menu.FragmentComponentRegistry
import app.menu.ComponentMenuEntry

/**
 * Listens for [ComponentDomainModel] clicks in the side menu and opens the clicked component
 */
internal class SideComponentSelectedListener(val manager: SideNavigationManager) :
    (ComponentDomainModel, String?) -> Unit {

    /**
     * sessionId may be null and is forwarded unchanged to every route and start callback that
     * takes one; the EventInfoComponent route is the only one that does not receive it.
     */
    @Suppress("ComplexMethod") // It's a massive when() of clicked elements
    override fun invoke(model: ComponentDomainModel, sessionId: String?) {

        val currentComponent = manager.sideNavigation.currentComponent
        val clickedId = model.id
        // A click whose id differs from the current component skips this check and always
        // navigates, even to the same destination. Example: current component id 7, clicked id 7,
        // and navController already on the destination the registry gives for that componentName,
        // so the menu just closes. With no current component the same destination check runs
        // against the clicked model.
        if (currentComponent == null || clickedId == currentComponent.id) {
            val currentDestinationId = manager.navController.currentDestination?.id
            // The registry lookup yields null for a name it lacks; if navController also has no
            // current destination, both sides are null, isSamePage is true and the click only
            // closes the menu.
            val currentComponentName = FragmentComponentRegistry.componentNames[model.componentName]
            val isSamePage = currentDestinationId == currentComponentName
            if (isSamePage) {
                manager.sideNavigation.hideNavigation(true)
                return
            }
        }

        // Runs before every branch, including those that only call authorize, and also when the
        // componentName matches no branch, in which case nothing else happens: no navigation, no
        // selection change and no log.
        manager.clearBackStack()

        val activity = manager.activity

        // Updates component selection state, closes the side menu and logs the displayed component
        val openComponent = {
            manager.activity.hideOfflineBanner()
            manager.activity.loadingScreen.hide()

            val adapter = manager.sideNavigation.getAdapter()
            val list = adapter.menuElements.filterIsInstance<ComponentMenuItemBase>()
            var selectedComponent: ComponentDomainModel? = null
            // Mark only the clicked component as selected
            adapter.menuElements = list.map {
                // filterIsInstance drops every element that is not a ComponentMenuItemBase, so the
                // rebuilt list holds only component rows; the clicked id becomes a
                // ComponentMenuEntry and every other row a ComponentMenuItem, each keeping its
                // event colors.
                if (it.component.id == clickedId) {
                    // If several rows share the clicked id, the last one becomes
                    // selectedComponent; if none matches, currentComponent is set to null, so the
                    // next click takes the null path of the check above.
                    selectedComponent = it.component
                    ComponentMenuEntry(it.component, it.eventColors)
                } else {
                    ComponentMenuItem(it.component, it.eventColors)
                }
            }
            manager.sideNavigation.currentComponent = selectedComponent

            manager.sideNavigation.hideNavigation(true)

            if (model.componentName != "AgendaComponent") {
                // viewTagFor maps the componentName to the view tag whose tag string is attached
                // to the display_component event.
                val viewTag = ComponentRouteFactory.viewTagFor(model.componentName)
                val event = h3_2("display_component", 25)
                (event.d as Bundle).putInt("component_id", model.id)
                event.t("view_tag", viewTag.tag)
                // The event carries the clicked id under component_id. Because logging lives
                // inside openComponent, a guarded branch logs, updates the selection and closes
                // the menu only when its start callback runs openComponent.
                AnalyticsEventLogger._firebaseAnalytics.logEvent(
                    event.c as String,
                    event.d
                )
            }
        }

        // Direct branches run openComponent before navigateSafely, so the selection and menu state
        // are updated before navigation; guarded branches build their start callback from the
        // model, activity, sessionId and openComponent, and hand it to authorize together with the
        // component's view tag.
        when (model.componentName) {
            "PelraVanComponent" -> activity.authorize(
                ComponentRouteFactory.viewTagFor(model.componentName),
                manager.sideNavigation.pelraVanStartCallback(model, activity, sessionId, openComponent)
            )
            "ExhibitorComponent" -> {
                openComponent()
                NavigationIds.navigationId
                activity.navigateSafely(ActionGlobalExhibitorsFragment(model, false, sessionId))
            }
            "LivioComponent" -> activity.authorize(
                ComponentRouteFactory.viewTagFor(model.componentName),
                manager.sideNavigation.telvaRenStartCallback(model, activity, sessionId, openComponent)
            )
            "AudioVisualComponent" -> {
                openComponent()
                NavigationIds.navigationId
                activity.navigateSafely(ActionGlobalJalveTecFragment(model, sessionId))
            }
            "ModeratorComponent" -> activity.authorize(
                ComponentRouteFactory.viewTagFor(model.componentName),
                manager.sideNavigation.moderatorStartCallback(model, activity, sessionId, openComponent)
            )
            "WwwResourcesComponent" -> {
                openComponent()
                NavigationIds.navigationId
                activity.navigateSafely(ActionGlobalWwwResourcesFragment(model, sessionId))
            }
            "BralaVoComponent" -> activity.authorize(
                ComponentRouteFactory.viewTagFor(model.componentName),
                manager.sideNavigation.bralavoStartCallback(model, activity, sessionId, openComponent)
            )
            "TreasureHuntComponent" -> activity.authorize(
                ComponentRouteFactory.viewTagFor(model.componentName),
                manager.sideNavigation.treasureHuntStartCallback(model, activity, sessionId, openComponent)
            )
            "NewsSocialMediaComponent" -> {
                openComponent()
                NavigationIds.navigationId
                activity.navigateSafely(ActionGlobalNewsSocialMediaFragment(model, sessionId))
            }
            "SpeakerComponent" -> {
                openComponent()
                NavigationIds.navigationId
                activity.navigateSafely(ActionGlobalSpeakerFragment(model, sessionId))
            }
            "EventInfoComponent" -> {
                openComponent()
                NavigationIds.navigationId
                activity.navigateSafely(ActionGlobalEventInfoFragment(model))
            }
            "VenueComponent" -> {
                openComponent()
                NavigationIds.navigationId
                activity.navigateSafely(ActionGlobalVenuesFragment(model, sessionId))
            }
            "HelpDeskComponent" -> {
                openComponent()
                NavigationIds.navigationId
                activity.navigateSafely(ActionGlobalHelpDeskFragment(model, sessionId))
            }
            "AgendaComponent" -> {
                openComponent()
                NavigationIds.navigationId
                // Agenda receives the event id and the clicked component id instead of the model,
                // and it is the one component whose opening openComponent does not log.
                activity.navigateSafely(ActionGlobalAgendaFragment(model.eventId, clickedId, sessionId, false))
            }
            "AdminComponent" -> activity.authorize(
                ComponentRouteFactory.viewTagFor(model.componentName),
                manager.sideNavigation.adminPanelStartCallback(model, activity, sessionId, openComponent)
            )
            "AttendeesComponent" -> activity.authorize(
                ComponentRouteFactory.viewTagFor(model.componentName),
                manager.sideNavigation.agendaStartCallback(model, activity, sessionId, openComponent)
            )
            "FormComponent" -> activity.authorize(
                ComponentRouteFactory.viewTagFor(model.componentName),
                manager.sideNavigation.formsStartCallback(model, activity, sessionId, openComponent)
            )
            "TormeTorComponent" -> activity.authorize(
                ComponentRouteFactory.viewTagFor(model.componentName),
                manager.sideNavigation.cateringStartCallback(model, activity, sessionId, openComponent)
            )
            "PrivaRioComponent" -> {
                openComponent()
                NavigationIds.navigationId
                activity.navigateSafely(ActionGlobalPrivaRioFragment(model, sessionId))
            }
            "PartnerComponent" -> {
                openComponent()
                NavigationIds.navigationId
                activity.navigateSafely(ActionGlobalPartnersFragment(model, sessionId))
            }
            "SurveyQuizComponent" -> {
                openComponent()
                NavigationIds.navigationId
                activity.navigateSafely(ActionGlobalQuizFragment(model, sessionId))
            }
            "PelbeNorComponent" -> activity.authorize(
                ComponentRouteFactory.viewTagFor(model.componentName),
                manager.sideNavigation.componentFileStartCallback(model, activity, sessionId, openComponent)
            )
            "BookingComponent" -> activity.authorize(
                ComponentRouteFactory.viewTagFor(model.componentName),
                manager.sideNavigation.bookingStartCallback(model, activity, sessionId, openComponent)
            )
            "TaxiComponent" -> activity.authorize(
                ComponentRouteFactory.viewTagFor(model.componentName),
                manager.sideNavigation.taxiStartCallback(model, activity, sessionId, openComponent)
            )
            "InteractiveMapComponent" -> {
                openComponent()
                NavigationIds.navigationId
                activity.navigateSafely(ActionGlobalInteractiveMapFragment(model, sessionId))
            }
            "GamificationComponent" -> activity.authorize(
                ComponentRouteFactory.viewTagFor(model.componentName),
                manager.sideNavigation.gamificationStartCallback(model, activity, sessionId, openComponent)
            )
            "QrCodeComponent" -> activity.authorize(
                ComponentRouteFactory.viewTagFor(model.componentName),
                manager.sideNavigation.qrCodeStartCallback(model, activity, sessionId, openComponent)
            )
        }
    }

}
