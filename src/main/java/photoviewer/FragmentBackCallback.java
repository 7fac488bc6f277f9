/*
 * Handles the back press for six screens, chosen by an action index given at construction together
 * with the owning fragment or activity, which is cast to the type that index expects. The photo
 * viewer resets the image before leaving. The authorize and main activities use their nav host's
 * child back stack to choose between navigating up, finishing and showing or hiding the side menu.
 * The three other screens hand the press to their own handlers. An owner of the wrong type for the
 * index makes the cast throw ClassCastException.
 */
package photoviewer;

import android.app.Activity;
import android.graphics.PointF;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.viewpager2.widget.ViewPager2;

import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecPhotoViewerFragment;
import com.quaderel.app.ui.event.bralavo.post.PostBralaVoThreadFragment;
import com.quaderel.app.ui.event.taxi.order.TaxiOrderFragment;
import com.quaderel.app.ui.global.authorize.AuthorizeActivity;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment;
import com.quaderel.app.ui.main.MainActivity;
import com.quaderel.viamedica.R;
import com.ortiz.touchview.TouchImageView;

import java.util.Set;

import kotlin.collections.CollectionsKt;


import app.menu.FragmentComponentRegistry;

import kotlin.jvm.internal.Intrinsics;

import slidingnav.SlidingMenuRootLayout;


import zoom.ZoomResetRunnable;

public final class FragmentBackCallback extends OnBackPressedCallback {
    /**
     * 0 is the photo viewer, 1 the thread post screen, 2 the taxi order, 3 the authorize activity
     * and 4 the profile editor; any other value is treated as the main activity.
     */
    public final int action;
    public final Object owner;


    public FragmentBackCallback(Object owner1, int index) {
        // Passing true creates the callback enabled, so it takes back presses as soon as it is
        // added to a dispatcher.
        super(true);
        this.action = index;
        this.owner = owner1;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.action) {


            case 0: {
                JalveTecPhotoViewerFragment fragment = (JalveTecPhotoViewerFragment) owner;


                int stable = JalveTecPhotoViewerFragment.stable;

                // Finds the current page by the tag JalveTecPhotoAdapter sets to each bound item's
                // position, so current item 2 matches the view tagged Integer 2; if no page
                // carries that tag, findViewWithTag returns null and this line throws.
                TouchImageView touchImageView = (TouchImageView) ((ViewPager2) fragment.findCachedViewById(R.id.audio_visuals_viewer_view_pager)).findViewWithTag(Integer.valueOf(((ViewPager2) fragment.findCachedViewById(R.id.audio_visuals_viewer_view_pager)).getCurrentItem())).findViewById(R.id.item_audio_visual_viewer_photo_image_view);

                // A zoomed photo is reset first; only an unzoomed one leaves the viewer
                if (!(touchImageView.a == 1.0f)) {
                    // The reset runnable is posted for the next animation frame with the point
                    // (0.5, 0.5).
                    touchImageView.postOnAnimation(new ZoomResetRunnable(touchImageView, new PointF(0.5F, 0.5F)));
                } else {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                }
                return;
            }
            case 1:
                ((PostBralaVoThreadFragment) owner).handleExit((PostBralaVoThreadFragment) owner);
                return;
            case 2:
                ((TaxiOrderFragment) owner).handleBackPress();
                return;
            case 3: {
                AuthorizeActivity activity = (AuthorizeActivity) owner;
                Fragment findFragmentById = activity.getSupportFragmentManager().findFragmentById(R.id.authorize_nav_host_fragment);
                // With an empty child back stack the activity finishes with RESULT_CANCELED.
                // Otherwise navigation goes up, which needs the nav controller set first.
                if (findFragmentById.getChildFragmentManager().getBackStackEntryCount() == 0) {
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                } else {
                    NavController navController = activity._navController;
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_navController");
                        throw null;
                    }
                    navController.navigateUp();
                }
                return;
            }
            case 4:
                ((EditProfileFragment) owner).onBackPressed();
                return;
            default: {
                MainActivity mainActivity = (MainActivity) owner;
                Fragment findFragmentById = mainActivity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
                // Zero means the child fragment manager has no entries, and in that case the side
                // menu or the activity is handled instead of calling navigateUp.
                int backStackEntryCount = findFragmentById.getChildFragmentManager().getBackStackEntryCount();
                NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(findFragmentById);
                if (backStackEntryCount == 0) {
                    Set fragmentIds = FragmentComponentRegistry.fragmentIds;
                    NavDestination currentDestination = navController.getCurrentDestination();
                    // When the current destination's id is in
                    // FragmentComponentRegistry.fragmentIds, back shows the side navigation
                    // instead of leaving; with no current destination, null is looked up.
                    if (CollectionsKt.contains(fragmentIds, currentDestination != null ? Integer.valueOf(currentDestination.getId()) : null)) {
                        mainActivity.navigationManager.sideNavigation.showNavigation();
                    } else {
                        SlidingMenuRootLayout slidingNavigation = mainActivity.navigationManager.sideNavigation.slidingNavigation;
                        if (slidingNavigation == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_slidingNavigation");
                            throw null;
                        }
                        // The menu is hidden, with true passed to hideNavigation, only when it is
                        // both not closed and opened; any other combination of the two flags
                        // finishes the activity.
                        if (!slidingNavigation.isMenuClosed && slidingNavigation.isMenuOpened) {
                            mainActivity.navigationManager.sideNavigation.hideNavigation(true);
                        } else {
                            mainActivity.finish();
                        }
                    }
                } else {
                    // A non-empty child back stack always wins over the menu handling above.
                    navController.navigateUp();
                }
                return;
            }
        }
    }
}
