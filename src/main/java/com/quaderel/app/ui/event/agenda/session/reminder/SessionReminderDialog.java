/*
 * Shows a full-screen popup where the user picks a session reminder of 5, 15 or 30 minutes or
 * none, with the current choice ticked and the buttons tinted from the event colours. The
 * constructor wires four option buttons and an accept button to click listeners tagged 0 to 4,
 * builds both animator sets and starts the enter animation. Closing takes two steps: dismiss()
 * plays the exit animation, and finishDismiss closes the window through superDismiss. The owning
 * fragment is kept as a ReminderCallbacks, and touches outside the reminder layout trigger
 * dismiss.
 */
package com.quaderel.app.ui.event.agenda.session.reminder;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionFragment;
import com.quaderel.app.ui.widget.session.TextWithTickButton;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import session.reminder.SessionReminderAnimatorListener;
import session.reminder.SessionReminderClickListener;
import reminder.ReminderCallbacks;

public final class SessionReminderDialog extends PopupWindow implements View.OnTouchListener {
    public final Activity activity;
    public final ReminderCallbacks fragment;
    public final RelativeLayout layout;
    public final Lazy exitAnimation;
    public final Lazy enterAnimation;
    public static final int DEFAULT_VALUE = 0;

    public SessionReminderDialog(FragmentActivity activity, SessionDescriptionFragment fragment, EventColorsDomainModel eventColors, Long reminderMillis, View contentView) {
        // -1 for both width and height means MATCH_PARENT, so the popup spans the screen; true
        // makes it focusable.
        super(contentView, -1, -1, true);
        this.activity = activity;
        this.fragment = fragment;
        this.layout = (RelativeLayout)contentView.findViewById(R.id.popup_session_reminder_layout);
        MaterialButton acceptButton = (MaterialButton)contentView.findViewById(R.id.popup_session_reminder_accept_button);
        TextWithTickButton fiveMinButton = (TextWithTickButton)contentView.findViewById(R.id.popup_session_reminder_5_min_button);
        TextWithTickButton fifteenMinButton = (TextWithTickButton)contentView.findViewById(R.id.popup_session_reminder_15_min_button);
        TextWithTickButton thirtyMinButton = (TextWithTickButton)contentView.findViewById(R.id.popup_session_reminder_30_min_button);
        TextWithTickButton noneButton = (TextWithTickButton)contentView.findViewById(R.id.popup_session_reminder_none_button);
        this.enterAnimation = LazyKt.lazy(new SessionReminderEnterAnimation(this, contentView));
        // Both animator sets are read through getValue on the next lines, so neither is deferred
        // past construction.
        this.exitAnimation = LazyKt.lazy(new SessionReminderExitAnimation(this, contentView));
        ((AnimatorSet)this.enterAnimation.getValue()).addListener(new SessionReminderAnimatorListener(this, 0));
        ((AnimatorSet)this.exitAnimation.getValue()).addListener(new SessionReminderAnimatorListener(this, 1));
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // event colour aborts construction before any button is set up.
        int acceptButtonColor = Color.parseColor(eventColors.getPrimaryColor());
        int acceptButtonTextColor = Color.parseColor(eventColors.getPrimaryTextColor());
        // The current reminder is matched against exact millisecond values: 300000 is 5 × 60 ×
        // 1000, 900000 is 15 minutes and 1800000 is 30 minutes. A null value ticks the none
        // button, and any other value ticks no button at all.
        if (reminderMillis == null) {
            noneButton.showReminderIcon();
        } else if (reminderMillis == 300000L) {
            fiveMinButton.showReminderIcon();
        } else if (reminderMillis == 900000L) {
            fifteenMinButton.showReminderIcon();
        } else if (reminderMillis == 1800000L) {
            thirtyMinButton.showReminderIcon();
        }

        // ColorStateList.valueOf gives one tint for every state, so the accept button keeps the
        // primary colour in all states.
        acceptButton.setBackgroundTintList(ColorStateList.valueOf(acceptButtonColor));
        acceptButton.setTextColor(acceptButtonTextColor);
        // Click type codes: 0 accept, 1 five minutes, 2 fifteen minutes, 3 thirty minutes, 4 no
        // reminder.
        acceptButton.setOnClickListener(new SessionReminderClickListener(this, 0));
        String label = fiveMinButton.getContext().getString(R.string.session_reminder_5_min);
        fiveMinButton.setText(label);
        fiveMinButton.setEventColors(eventColors);
        fiveMinButton.setOnClickListener(new SessionReminderClickListener(this, 1));
        label = fifteenMinButton.getContext().getString(R.string.session_reminder_15_min);
        fifteenMinButton.setText(label);
        fifteenMinButton.setEventColors(eventColors);
        fifteenMinButton.setOnClickListener(new SessionReminderClickListener(this, 2));
        label = thirtyMinButton.getContext().getString(R.string.session_reminder_30_min);
        thirtyMinButton.setText(label);
        thirtyMinButton.setEventColors(eventColors);
        thirtyMinButton.setOnClickListener(new SessionReminderClickListener(this, 3));
        label = noneButton.getContext().getString(R.string.session_reminder_no_reminder);
        noneButton.setText(label);
        noneButton.setEventColors(eventColors);
        noneButton.setOnClickListener(new SessionReminderClickListener(this, 4));
        ((AnimatorSet)this.enterAnimation.getValue()).start();
    }

    /** Closes the window right away, skipping the exit animation. */
    public static final void finishDismiss(SessionReminderDialog dialog) {
        dialog.superDismiss();
    }

    @Override
    public void dismiss() {
        // The running check keeps a second dismiss from restarting the exit set. Pausing the enter
        // set stops it while the exit animation plays.
        if (!((AnimatorSet)this.exitAnimation.getValue()).isRunning()) {
            ((AnimatorSet)this.exitAnimation.getValue()).start();
        }

        ((AnimatorSet)this.enterAnimation.getValue()).pause();
    }

    // Dismisses the dialog when the touch lands outside the reminder layout.
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // getGlobalVisibleRect fills the rect in screen coordinates, the same space as getRawX and
        // getRawY.
        Rect layoutRect = be.PopupTouchHelper.newLayoutRect(event, "event");
        this.layout.getGlobalVisibleRect(layoutRect);
        if (!layoutRect.contains((int)event.getRawX(), (int)event.getRawY())) {
            this.dismiss();
        }

        // Returning false lets the touch continue to other handlers.
        return false;
    }

    /**
     * Reached from finishDismiss. Calling this class's dismiss() here instead would only start the
     * exit animation again and never close the window.
     */
    private void superDismiss() {
        super.dismiss();
    }
}
