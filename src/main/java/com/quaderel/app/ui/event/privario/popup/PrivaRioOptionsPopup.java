/*
 * A full-screen, focusable popup offering delete, report and cancel actions for a
 * PrivaRioDomainModel. Which rows are shown depends on the isRestricted flag and the model's
 * isReported flag. The constructor wires each button to a PrivaRioPopupClickListener, registers a
 * PrivaRioPopupAnimatorListener on each of the two animator sets and starts the enter animation
 * straight away. The overridden dismiss only starts the exit animation, and the window is closed
 * for real through dismissWithoutAnimation, which reaches PopupWindow.dismiss directly. A touch
 * outside the options container leads to the animated dismiss.
 */
package com.quaderel.app.ui.event.privario.popup;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.quaderel.viamedica.R;

import com.quaderel.app.extension.UiExtensionsKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import app.privario.PrivaRioDomainModel;

import fb.PrivaRioPopupAnimatorListener;
import fb.PrivaRioPopupClickListener;
import fb.PrivaRioPopupListener;

public final class PrivaRioOptionsPopup extends PopupWindow implements View.OnTouchListener {
    public final PrivaRioPopupListener listener;
    public final RelativeLayout optionsContainer;
    public final PrivaRioDomainModel popupOptions;
    public final Activity activity;
    public final Lazy enterAnimation$delegate;
    public final Lazy exitAnimation$delegate;
    public static final int mode = 0;

    public PrivaRioOptionsPopup(
        FragmentActivity activity,
        PrivaRioDomainModel popupOptions,
        boolean isRestricted,
        PrivaRioPopupListener listener,
        View popupView
    ) {
        // -1 for width and height is MATCH_PARENT, so the popup covers the screen, and true makes
        // it focusable.
        super(popupView, -1, -1, true);

        this.activity = activity;
        this.popupOptions = popupOptions;
        this.listener = listener;
        this.optionsContainer = (RelativeLayout) popupView.findViewById(R.id.photo_booth_options_container_relative_layout);

        View _deleteButton = (TextView) popupView.findViewById(R.id.photo_booth_options_delete_button);

        View _deleteButtonSeparator = popupView.findViewById(R.id.photo_booth_options_delete_separator_view);

        View _reportButton = (TextView) popupView.findViewById(R.id.photo_booth_options_report_button);

        View _reportButtonSeparator = popupView.findViewById(R.id.photo_booth_report_separator_view);

        View _cancelButton = (MaterialButton) popupView.findViewById(R.id.photo_booth_options_cancel_button);

        // Both Lazy values are read right below, so the two animator sets are built during
        // construction rather than on first use.
        enterAnimation$delegate = mr.LazyKt.d(new PrivaRioOptionsPopupEnterAnimation(this, popupView));
        exitAnimation$delegate = mr.LazyKt.d(new PrivaRioOptionsPopupExitAnimation(this, popupView));

        ((AnimatorSet) enterAnimation$delegate.getValue()).addListener(new PrivaRioPopupAnimatorListener(this, 0));
        ((AnimatorSet) exitAnimation$delegate.getValue()).addListener(new PrivaRioPopupAnimatorListener(this, 1));

        // Report is hidden only for an unrestricted, unreported item; a restricted item, or an
        // item already reported, shows it.
        if (!isRestricted && !popupOptions.isReported) {
            UiExtensionsKt.gone(_reportButton);
            UiExtensionsKt.gone(_reportButtonSeparator);
        } else {
            UiExtensionsKt.visible(_reportButton);
            UiExtensionsKt.visible(_reportButtonSeparator);
        }

        // A restricted item never offers delete; for example, a restricted and unreported item
        // shows report and cancel only.
        if (isRestricted) {
            UiExtensionsKt.gone(_deleteButton);
            UiExtensionsKt.gone(_deleteButtonSeparator);
        } else {
            UiExtensionsKt.visible(_deleteButton);
            UiExtensionsKt.visible(_deleteButtonSeparator);
        }

        // Each listener receives this popup and a distinct code that tells it which button was
        // pressed.
        _deleteButton.setOnClickListener(new PrivaRioPopupClickListener(this, 0));
        _reportButton.setOnClickListener(new PrivaRioPopupClickListener(this, 1));
        _cancelButton.setOnClickListener(new PrivaRioPopupClickListener(this, 2));

        ((AnimatorSet) enterAnimation$delegate.getValue()).start();
    }

    // Closes the popup right away, bypassing the animated dismiss below.
    public static final void dismissWithoutAnimation(PrivaRioOptionsPopup popup) {
        popup.superDismiss();
    }

    @Override
    public void dismiss() {
        // The isRunning check keeps repeated dismiss calls during the exit animation from
        // restarting it; the enter animation is paused so it does not keep running when the popup
        // is dismissed part-way through opening.
        if (!((AnimatorSet) exitAnimation$delegate.getValue()).isRunning()) {
            ((AnimatorSet) exitAnimation$delegate.getValue()).start();
        }

        ((AnimatorSet) enterAnimation$delegate.getValue()).pause();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Throws if the framework passes a null event.
        Intrinsics.checkNotNullParameter(event, "event");
        Rect rect = new Rect();

        this.optionsContainer.getGlobalVisibleRect(rect);
        // Only touches whose screen position falls outside the options container's visible
        // rectangle dismiss the popup; touches on the options themselves leave it open.
        if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
            dismiss();
        }

        // Returning false leaves the touch unconsumed, so it still reaches the popup's other
        // handlers, including the buttons.
        return false;
    }

    /**
     * Gives the static helper access to PopupWindow.dismiss, bypassing the animated override
     * above.
     */
    private void superDismiss() {
        super.dismiss();
    }
}
