/*
 * Handles clicks on side-menu entries. One listener class serves every entry, and the action
 * number given at construction picks the branch that onClick runs. Action 0 runs the menu's
 * navigationListener if one is set. Actions 1 and 2 open event info. Actions 3 to 5 navigate to
 * tickets, profile editing or availability and then collapse the menu. Any other number starts
 * authorization tagged as the side menu. Actions 3 and up read the menu's activity and throw
 * UninitializedPropertyAccessException if it is not yet set, so those listeners must only fire
 * once the menu holds its activity.
 */
package app.menu;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.app.firebase.analytics.ViewTag;
import com.quaderel.app.menu.SideNavigationMenu;
import com.quaderel.app.ui.main.MainActivity;
import com.quaderel.viamedica.R;

import app.navigation.actions.NavigationIds;
import kotlin.jvm.internal.Intrinsics;

public final class MenuActionClickListener implements View.OnClickListener {

    /**
     * Branch selector read by onClick: 0 to 5 pick a specific entry, and any other value falls
     * into the default authorization branch.
     */
    public final int action;
    /**
     * Menu whose listener, activity and hideNavigation the branches use; each branch first checks
     * it for null and fails at once if it is.
     */
    public final SideNavigationMenu menu;

    public MenuActionClickListener(SideNavigationMenu menu, int action) {
        this.action = action;
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        int actionIndex = this.action;
        SideNavigationMenu menu = this.menu;
        switch (actionIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(menu, "this$0");
                // navigationListener is optional; when it is null the click does nothing and the
                // menu stays as it is.
                kotlin.jvm.functions.Function0 action = menu.navigationListener;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(menu, "this$0");
                // Actions 1 and 2 run the same call, so both entries end up in openEventInfo.
                menu.openEventInfo();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(menu, "this$0");
                menu.openEventInfo();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(menu, "this$0");
                // Reading the activity first means a menu without an activity throws
                // UninitializedPropertyAccessException before any navigation state is touched.
                MainActivity activity = menu.activity;
                if (activity != null) {
                    NavController navController = UiExtensionsKt.findMainNavController(activity);
                    NavDestination currentDestination = navController.getCurrentDestination();
                    boolean onTicketDialog = true;
                    // Navigation is skipped when the tickets list or the ticket dialog is already
                    // current, so the same screen is not stacked again; e.g. a current id of
                    // ticketDialog leaves onTicketDialog true and goes straight to hideNavigation.
                    if (!(currentDestination != null && currentDestination.getId() == R.id.ticketsFragment)) {
                        NavDestination currentDestination2 = navController.getCurrentDestination();
                        if (currentDestination2 == null || currentDestination2.getId() != R.id.ticketDialog) {
                            onTicketDialog = false;
                        }
                        if (!onTicketDialog) {
                            int navigationIds = NavigationIds.INSTANCE;
                            ActionOnlyNavDirections navigationAction =
                                    new ActionOnlyNavDirections(R.id.action_global_ticketsFragment);
                            // The activity field is read again here; if it were cleared in
                            // between, this throws the same exception as the outer check.
                            MainActivity activity2 = menu.activity;
                            if (activity2 != null) {
                                UiExtensionsKt.navigateSafely(activity2, navigationAction);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("_activity");
                                throw null;
                            }
                        }
                    }
                    // The menu is collapsed whether or not navigation happened, so tapping the
                    // entry for the current screen still closes it.
                    menu.hideNavigation(true);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("_activity");
                throw null;
            case 4:
                Intrinsics.checkNotNullParameter(menu, "this$0");
                MainActivity activity3 = menu.activity;
                if (activity3 != null) {
                    NavDestination currentDestination3 = UiExtensionsKt.findMainNavController(activity3).getCurrentDestination();
                    // Same guard as the tickets branch but against a single destination: if
                    // editProfileFragment is already current, only the menu is hidden.
                    if ((currentDestination3 != null && currentDestination3.getId() == R.id.editProfileFragment) != true) {
                        int navigationIds2 = NavigationIds.INSTANCE;
                        ActionOnlyNavDirections navigationAction2 =
                                new ActionOnlyNavDirections(R.id.action_global_editProfileFragment);
                        MainActivity activity4 = menu.activity;
                        if (activity4 != null) {
                            UiExtensionsKt.navigateSafely(activity4, navigationAction2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("_activity");
                            throw null;
                        }
                    }
                    menu.hideNavigation(true);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("_activity");
                throw null;
            case 5:
                Intrinsics.checkNotNullParameter(menu, "this$0");
                MainActivity activity5 = menu.activity;
                if (activity5 != null) {
                    NavDestination currentDestination4 = UiExtensionsKt.findMainNavController(activity5).getCurrentDestination();
                    // Availability follows the same pattern: navigate unless availabilityFragment
                    // is current, then hide the menu either way.
                    if ((currentDestination4 != null && currentDestination4.getId() == R.id.availabilityFragment) != true) {
                        int navigationIds3 = NavigationIds.INSTANCE;
                        ActionOnlyNavDirections navigationAction3 =
                                new ActionOnlyNavDirections(R.id.action_global_availabilityFragment);
                        MainActivity activity6 = menu.activity;
                        if (activity6 != null) {
                            UiExtensionsKt.navigateSafely(activity6, navigationAction3);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("_activity");
                            throw null;
                        }
                    }
                    menu.hideNavigation(true);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("_activity");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(menu, "this$0");
                MainActivity activity7 = menu.activity;
                if (activity7 != null) {
                    // The default branch only starts authorization; unlike actions 3 to 5, it
                    // neither checks the current destination nor collapses the menu.
                    UiExtensionsKt.authorizeIgnoringResult(activity7, ViewTag.SideMenuViewTag.INSTANCE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_activity");
                    throw null;
                }
        }
    }
}
