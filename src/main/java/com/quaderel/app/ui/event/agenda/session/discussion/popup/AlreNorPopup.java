/*
 * Builds a full-screen options popup for one discussion entry. It shows a profile button labelled
 * with the user's full name, a complain button, a cancel button and, when canDelete is true, a
 * delete button. Both animator sets are created and given listeners in the constructor, and the
 * enter set starts at once. dismiss() only starts the exit animation; the window really closes
 * through finishDismiss, which reaches PopupWindow.dismiss via superDismiss. Touches outside the
 * options layout count as a request to dismiss.
 */
package com.quaderel.app.ui.event.agenda.session.discussion.popup;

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
import com.quaderel.domain.user.UserDomainModel;
import com.quaderel.viamedica.R;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;

import alrenor.AlreNorPopupListener;
import alrenor.AlreNorPopupAnimatorListener;
import alrenor.AlreNorPopupClickListener;

public final class AlreNorPopup extends PopupWindow implements View.OnTouchListener {
    public final Activity activity;
    public final RelativeLayout layout;
    public final Lazy exitAnimation;
    public final Lazy enterAnimation;
    public AlreNorPopupListener listener;
    public final int position;
    public final UserDomainModel user;
    public static final int DEFAULT_VALUE = 0;

    public AlreNorPopup(final FragmentActivity activity, final int position, final UserDomainModel user, final boolean canDelete, View contentView) {
        // Both sizes are -1, which PopupWindow reads as MATCH_PARENT, so the window covers the
        // screen and onTouch must test the inner layout's bounds itself; true makes the window
        // focusable.
        super(contentView, -1, -1, true);
        this.activity = activity;
        this.position = position;
        this.user = user;
        this.layout = (RelativeLayout)contentView.findViewById(R.id.session_discussion_options_layout);
        final TextView userProfileButton = (TextView)contentView.findViewById(R.id.session_discussion_options_user_profile_button);
        final TextView deleteButton = (TextView)contentView.findViewById(R.id.session_discussion_options_delete_button);
        final View deleteButtonSeparator = contentView.findViewById(R.id.session_discussion_options_delete_button_separator);
        final TextView complainButton = (TextView)contentView.findViewById(R.id.session_discussion_options_complain_button);
        final MaterialButton cancelButton = (MaterialButton)contentView.findViewById(R.id.session_discussion_options_cancel_button);
        this.enterAnimation = LazyKt.lazy(new AlreNorOptionPopupEnterAnimation(this, contentView));
        // getValue is called on both right after, so the animator sets are built during
        // construction rather than on first use.
        this.exitAnimation = LazyKt.lazy(new AlreNorOptionPopupExitAnimation(this, contentView));
        ((AnimatorSet)this.enterAnimation.getValue()).addListener(new AlreNorPopupAnimatorListener(this, 0));
        ((AnimatorSet)this.exitAnimation.getValue()).addListener(new AlreNorPopupAnimatorListener(this, 1));
        // Each click listener gets this popup and a type code: 0 cancel, 1 delete, 2 user profile,
        // 3 complain.
        cancelButton.setOnClickListener(new AlreNorPopupClickListener(this, 0));
        // When canDelete is false, the delete button is hidden with its separator and also gets no
        // click listener.
        if (canDelete) {
            bq.a_2.visible(deleteButtonSeparator);
            bq.a_2.visible(deleteButton);
            deleteButton.setOnClickListener(new AlreNorPopupClickListener(this, 1));
        } else {
            bq.a_2.gone(deleteButton);
            bq.a_2.gone(deleteButtonSeparator);
        }

        userProfileButton.setOnClickListener(new AlreNorPopupClickListener(this, 2));
        complainButton.setOnClickListener(new AlreNorPopupClickListener(this, 3));
        // The full name is first and last name joined by one space character, so a user named Ann
        // Lee passes "Ann Lee" as the format argument.
        final String userProfileText = this.getContentView().getContext().getResources().getString(R.string.bralavo_open_user_profile, user.getFirstName() + ' ' + user.getLastName());
        final Object[] formatArgs = new Object[0];
        // The filled text is passed as an argument rather than as the format string, so a literal
        // '%' in a name is kept as is.
        final String formattedText = String.format("%s", userProfileText);
        userProfileButton.setText(formattedText);
        ((AnimatorSet)this.enterAnimation.getValue()).start();
    }

    /** Closes the window right away, skipping the exit animation. */
    public static final void finishDismiss(AlreNorPopup popup) {
        popup.superDismiss();
    }

    @Override
    public void dismiss() {
        // The running check stops repeated dismiss calls from restarting the exit set while it
        // plays. The enter set is paused so it stops advancing if the popup is dismissed
        // mid-entry.
        if (!((AnimatorSet)this.exitAnimation.getValue()).isRunning()) {
            ((AnimatorSet)this.exitAnimation.getValue()).start();
        }

        ((AnimatorSet)this.enterAnimation.getValue()).pause();
    }

    // Dismisses the popup when the touch lands outside the options layout.
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The Rect from the helper is overwritten by getGlobalVisibleRect, which gives screen
        // coordinates to match getRawX and getRawY.
        Rect layoutRect = be.PopupTouchHelper.newLayoutRect(event, "event");
        this.layout.getGlobalVisibleRect(layoutRect);
        if (!layoutRect.contains((int)event.getRawX(), (int)event.getRawY())) {
            this.dismiss();
        }

        // Returning false leaves the touch event unconsumed.
        return false;
    }

    /**
     * Gives the static finishDismiss a path to PopupWindow.dismiss that skips the overridden
     * dismiss, which would only start the exit animation again.
     */
    private void superDismiss() {
        super.dismiss();
    }
}
