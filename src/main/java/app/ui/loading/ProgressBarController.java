/*
 * Shows and hides a full-screen loading overlay for an activity, fragment or dialog fragment, and
 * blocks touches on the sliding menu while it is up. Each constructor finds the overlay view by id
 * inside a root view, gives it a semitransparent background, and looks up the sliding menu root in
 * the host activity; either may end up null. show and hide fade the overlay's alpha and hand
 * visibility changes to VisibilityAnimatorListener, so the view becomes visible as the fade-in
 * starts and is hidden only after the fade-out ends.
 */
package app.ui.loading;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.touch.TouchBlocker;

import app.ui.util.CommonUtils;

import com.quaderel.app.ui.global.authorize.AuthorizeActivity;
import com.quaderel.app.ui.main.MainActivity;
import com.quaderel.app.ui.qrreader.QrReaderActivity;
import com.quaderel.viamedica.R;

import androidx.core.content.ContextCompat;

import slidingnav.SlidingMenuRootLayout;

public final class ProgressBarController implements ProgressVisibility {
    public final FrameLayout progressBar;
    public final SlidingMenuRootLayout slidingMenuRoot;

    /**
     * The activity must be one of the types findRootView knows, or construction throws.
     */
    public ProgressBarController(AppCompatActivity activity) {
        CommonUtils.requireParameter(activity, "activity");
        View rootView = findRootView(activity);
        progressBar = rootView != null ? rootView.findViewById(R.id.layout_progress_bar) : null;
        if (progressBar != null)
            progressBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.semitransparent));
        // Looked up on the activity itself rather than inside the root view, and left null when
        // the layout lacks it.
        slidingMenuRoot = activity.findViewById(R.id.sliding_menu_root_layout);
    }

    public ProgressBarController(Fragment fragment) {
        CommonUtils.requireParameter(fragment, "fragment");
        // requireActivity throws IllegalStateException when the fragment is not attached, so build
        // this only after attachment.
        FragmentActivity thisActivity = fragment.requireActivity();
        CommonUtils.requireValue(thisActivity, "fragment.requireActivity()");
        View rootView = findRootView(thisActivity);
        progressBar = rootView != null ? rootView.findViewById(R.id.layout_progress_bar) : null;
        if (progressBar != null)
            progressBar.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.semitransparent));
        Activity activity = fragment.getActivity();
        slidingMenuRoot = activity != null ? activity.findViewById(R.id.sliding_menu_root_layout) : null;
    }


    /**
     * Uses the dialog's own window instead of an activity root. Before the dialog or its window
     * exists the overlay stays null, and show and hide then only touch the sliding menu.
     */
    public ProgressBarController(DialogFragment dialogFragment) {
        CommonUtils.requireParameter(dialogFragment, "dialogFragment");
        View view = null;
        Dialog dialog = dialogFragment.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                view = window.getDecorView();
            }
        }
        progressBar = view != null ? view.findViewById(R.id.layout_progress_bar) : null;
        if (progressBar != null)
            progressBar.setBackgroundColor(ContextCompat.getColor(dialogFragment.requireContext(), R.color.semitransparent));
        Activity activity = dialogFragment.getActivity();
        slidingMenuRoot = activity != null ? activity.findViewById(R.id.sliding_menu_root_layout) : null;
    }

    /**
     * Maps each supported host activity to its root layout id, and any other activity type throws
     * IllegalArgumentException. The result can still be null if that id is absent from the layout.
     */
    public static View findRootView(FragmentActivity activity) {
        View rootView;
        if (activity instanceof MainActivity) {
            rootView = activity.findViewById(R.id.main_root_view);
        } else if (activity instanceof AuthorizeActivity) {
            rootView = activity.findViewById(R.id.authorize_root_coordinator_layout);
        } else if (activity instanceof QrReaderActivity) {
            rootView = activity.findViewById(R.id.qr_activity_root_view);
        } else {
            throw new IllegalArgumentException("Unknown activity: " + activity);
        }
        return rootView;
    }

    @SuppressLint("ClickableViewAccessibility") @Override public void show() {
        // Mode 1 makes the listener reveal the overlay at animation start, so the fade from the
        // current alpha up to 1 can be seen.
        if (progressBar != null)
            progressBar.animate().alpha(1.0f)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(new VisibilityAnimatorListener(this, 1));
        if (slidingMenuRoot != null)
            slidingMenuRoot.setOnTouchListener(new TouchBlocker(5));
    }

    @SuppressLint("ClickableViewAccessibility") @Override public void hide() {
        if (progressBar != null)
            progressBar.animate().alpha(0f)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(new VisibilityAnimatorListener(this, 0));
        if (slidingMenuRoot != null)
            slidingMenuRoot.setOnTouchListener(new TouchBlocker(4));
    }
}
