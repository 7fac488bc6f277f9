package app.menu;

import android.content.Context;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import kotlin.jvm.internal.Intrinsics;

public final class BottomNavigationController {
    public final Context context;
    public AHBottomNavigation bottomNavigation;

    public BottomNavigationController(Context context) {
        this.context = context;
    }

    public final void selectTab(int index) {
        AHBottomNavigation aHBottomNavigation = this.bottomNavigation;
        // Accessing the navigation before it is assigned fails fast instead of selecting a tab on
        // null.
        if (aHBottomNavigation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_bottomNavigation");
            throw null;
        }
        // Passes false as the second argument on every tab selection.
        aHBottomNavigation.b(index, false);
    }

    /** Marks the friends tab as the current one, for screens opened outside the bar. */
    public final void selectFriendsItem() {
        selectTab(1);
    }

    /** Back to the home tab, for links that lead to the dashboard. */
    public final void clearSelection() {
        selectTab(0);
    }
}
