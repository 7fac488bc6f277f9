/*
 * Handles clicks on the user's QR-code entry in the side menu. Action 0 opens the QR dialog with
 * the user's external uuid, and any other number opens it with the user's QR code. Both branches
 * skip navigation when the QR dialog is already current and then collapse the menu. Both throw
 * UninitializedPropertyAccessException if the menu has no activity yet.
 */
package app.menu;

import android.view.View;

import androidx.navigation.NavDestination;

import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.app.menu.SideNavigationMenu;
import com.quaderel.app.ui.main.MainActivity;
import com.quaderel.domain.user.UserDomainModel;
import com.quaderel.viamedica.R;

import app.navigation.actions.NavigationIds;
import app.navigation.actions.ActionGlobalQrCodeDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import routes.ComponentRouteFactory;

public final class MenuUserClickListener implements View.OnClickListener {

    public final int action;
    /**
     * User whose identifiers fill the dialog arguments; each branch checks it for null before use.
     */
    public final UserDomainModel user;
    public final SideNavigationMenu menu;

    public MenuUserClickListener(SideNavigationMenu menu, UserDomainModel user, int action) {
        this.action = action;
        this.menu = menu;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.menu, "this$0");
                Intrinsics.checkNotNullParameter(this.user, "$user");
                MainActivity activity = this.menu.activity;
                if (activity != null) {
                    NavDestination currentDestination = UiExtensionsKt.findMainNavController(activity).getCurrentDestination();
                    // Guards against opening the dialog on top of itself; when qrCodeDialog is
                    // already current, only hideNavigation runs.
                    if (!(currentDestination != null && currentDestination.getId() == R.id.qrCodeDialog)) {
                        int navigationIds = NavigationIds.INSTANCE;
                        String externalUuid = this.user.getExternalUuid();
                        // Action 0 needs a non-null external uuid; a user without one makes
                        // checkNotNull throw NullPointerException here, before any navigation.
                        Intrinsics.checkNotNull(externalUuid);
                        // The first argument differs per branch (external uuid here, QR code
                        // below), and the fourth boolean is false here but true below; the two
                        // nulls and the final false are the same in both.
                        ActionGlobalQrCodeDialogFragment directions = new ActionGlobalQrCodeDialogFragment(
                                externalUuid, (String) null, (String) null, false, false);
                        MainActivity activity2 = this.menu.activity;
                        if (activity2 != null) {
                            UiExtensionsKt.navigateSafely(activity2, directions);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("_activity");
                            throw null;
                        }
                    }
                    this.menu.hideNavigation(true);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("_activity");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(this.menu, "this$0");
                Intrinsics.checkNotNullParameter(this.user, "$user");
                MainActivity activity3 = this.menu.activity;
                if (activity3 != null) {
                    NavDestination currentDestination2 = UiExtensionsKt.findMainNavController(activity3).getCurrentDestination();
                    if (!(currentDestination2 != null && currentDestination2.getId() == R.id.qrCodeDialog)) {
                        int navigationIds2 = NavigationIds.INSTANCE;
                        ActionGlobalQrCodeDialogFragment directions2 = new ActionGlobalQrCodeDialogFragment(
                                this.user.getQrCode(), (String) null, (String) null, true, false);
                        MainActivity activity4 = this.menu.activity;
                        if (activity4 != null) {
                            UiExtensionsKt.navigateSafely(activity4, directions2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("_activity");
                            throw null;
                        }
                    }
                    // The menu closes in both branches, even when navigation was skipped because
                    // the dialog was already showing.
                    this.menu.hideNavigation(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_activity");
                    throw null;
                }
        }
    }
}
