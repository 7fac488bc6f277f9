/*
 * Shows a full-screen, focusable popup of actions on one thread: cancel, the author's profile,
 * complain, copy link, and, for the owner, delete and edit. The constructor rejects a null user,
 * binds each button, hides the owner buttons for others, titles the profile button with the full
 * name and plays the enter animation. dismiss() only starts the exit animation. Closing the window
 * happens in dismissWithoutAnimation through the private dismissWindow.
 */
package com.quaderel.app.ui.event.bralavo.popup;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import bq.a_2;

import com.google.android.material.button.MaterialButton;
import com.quaderel.domain.user.UserDomainModel;
import com.quaderel.viamedica.R;

import bralavo.BralaVoCommentPopupAnimatorListener;
import bralavo.BralaVoCommentPopupClickListener;
import bralavo.BralaVoCommentPopupListener;

import java.util.Arrays;

import kotlin.Lazy;

import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BralaVoThreadOptionPopup extends PopupWindow implements View.OnTouchListener {

	public final Activity activity;

	public final int position;

	public final UserDomainModel user;

	public final RelativeLayout optionsLayout;

	public final Lazy enterAnimation;

	public final Lazy exitAnimation;

	public BralaVoCommentPopupListener listener;

	public static final int STABILITY = 0;

	public BralaVoThreadOptionPopup(FragmentActivity activity, int position, UserDomainModel _user, boolean _isOwner, View _contentView) {
		super(_contentView, -1, -1, true);
		// A null user fails here, before any field is set or any view is looked up.
		Intrinsics.checkNotNullParameter(_user, "_user");
		this.activity = activity;
		this.position = position;
		this.user = _user;
		// Touches outside this layout's visible bounds trigger the animated dismiss in onTouch.
		this.optionsLayout = _contentView.findViewById(R.id.thread_options_layout);
		LinearLayout _ownerButtonsContainer = _contentView.findViewById(R.id.thread_options_owner_buttons_container);
		TextView _deleteButtonView = _contentView.findViewById(R.id.thread_options_delete_button);
		TextView _editButtonView = _contentView.findViewById(R.id.thread_options_edit_button);
		TextView _openUserProfileButtonView = _contentView.findViewById(R.id.thread_options_user_profile_button);
		TextView _copyLinkButtonView = _contentView.findViewById(R.id.thread_options_copy_link_button);
		TextView _complainLinkButtonView = _contentView.findViewById(R.id.thread_options_complain_button);
		MaterialButton _cancelButtonView = _contentView.findViewById(R.id.thread_options_cancel_button);
		this.enterAnimation = mr.LazyKt.d(new BralaVoThreadOptionEnterAnimation(this, _contentView));
		this.exitAnimation = mr.LazyKt.d(new BralaVoThreadOptionExitAnimation(this, _contentView));
		((AnimatorSet) this.enterAnimation.getValue()).addListener(new BralaVoCommentPopupAnimatorListener(this, 0));
		((AnimatorSet) this.exitAnimation.getValue()).addListener(new BralaVoCommentPopupAnimatorListener(this, 1));
		// Six buttons share one listener class, told apart by the integer: 0 cancel, 1 profile, 2
		// complain, 3 copy link, 4 delete, 5 edit. The comment popup numbers its buttons
		// differently.
		_cancelButtonView.setOnClickListener(new BralaVoCommentPopupClickListener(this, 0));
		_openUserProfileButtonView.setOnClickListener(new BralaVoCommentPopupClickListener(this, 1));
		_complainLinkButtonView.setOnClickListener(new BralaVoCommentPopupClickListener(this, 2));
		_copyLinkButtonView.setOnClickListener(new BralaVoCommentPopupClickListener(this, 3));
		_deleteButtonView.setOnClickListener(new BralaVoCommentPopupClickListener(this, 4));
		_editButtonView.setOnClickListener(new BralaVoCommentPopupClickListener(this, 5));
		// Only the owner keeps delete and edit, which live in this container. The null check
		// throws when the layout has no such container.
		if (!_isOwner) {
			Intrinsics.checkNotNullExpressionValue(_ownerButtonsContainer, "_ownerButtonsContainer");
			a_2.gone(_ownerButtonsContainer);
		}
		// The title argument is the first and last name joined by one space, for example Ana Lee.
		// A null part becomes the text null.
		StringBuilder user = new StringBuilder();
		user.append(_user.getFirstName());
		user.append(" ");
		user.append(_user.getLastName());
		String titleFormat = getContentView().getContext().getResources().getString(R.string.bralavo_open_user_profile);
		Intrinsics.checkNotNullExpressionValue(titleFormat, "contentView.context.reso\u2026edwall_open_user_profile)");
		// The joined name is the only format argument, so a format needing more arguments would
		// throw.
		String title = String.format(titleFormat, Arrays.copyOf(new Object[]{user.toString()}, 1));
		Intrinsics.checkNotNullExpressionValue(title, "format(format, *args)");
		_openUserProfileButtonView.setText(title);
		((AnimatorSet) this.enterAnimation.getValue()).start();
	}

	/** Closes the window right away, skipping the exit animation. */
	public static final void dismissWithoutAnimation(BralaVoThreadOptionPopup popup) {
		// Bypasses the overridden dismiss, which would only start the exit animation again.
		popup.dismissWindow();
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		Rect outRect = CommonUtils.touchBounds(event, "event");
		this.optionsLayout.getGlobalVisibleRect(outRect);
		// getRawX and getRawY are screen coordinates, the same space as getGlobalVisibleRect, so
		// the two compare directly.
		if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
			dismiss();
		}
		// Returning false lets the touch keep its normal dispatch.
		return false;
	}

	@Override
	public final void dismiss() {
		// The exit set starts only when idle, so a second dismiss during the exit does not restart
		// it.
		if (!((AnimatorSet) this.exitAnimation.getValue()).isRunning()) {
			((AnimatorSet) this.exitAnimation.getValue()).start();
		}
		((AnimatorSet) this.enterAnimation.getValue()).pause();
	}

	private void dismissWindow() {
		super.dismiss();
	}
}
