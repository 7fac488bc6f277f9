/*
 * Shows a full-screen, focusable popup of actions on one comment: cancel, open the author's
 * profile, complain, and, for the owner, delete and edit. The constructor wires the buttons, sets
 * the profile title from the user's full name and starts the enter animation. Calling dismiss()
 * only starts the exit animation. The window is removed through dismissWithoutAnimation, which
 * reaches PopupWindow.dismiss() via the private dismissWindow.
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

import bralavo.BralaVoPopupAnimatorListener;
import bralavo.BralaVoPopupClickListener;
import bralavo.BralaVoCommentPopupListener;

import java.util.Arrays;

import kotlin.Lazy;

import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BralaVoCommentOptionPopup extends PopupWindow implements View.OnTouchListener {

	public final Activity activity;

	public final int position;

	public final UserDomainModel user;

	public final RelativeLayout optionsLayout;

	public final Lazy enterAnimation;

	public final Lazy exitAnimation;

	public BralaVoCommentPopupListener listener;

	public static final int STABILITY = 0;

	public BralaVoCommentOptionPopup(FragmentActivity activity, int position, UserDomainModel _user, boolean _isOwner, View _contentView) {
		// Width and height of -1 are MATCH_PARENT, so the window fills the screen.
		super(_contentView, -1, -1, true);
		this.activity = activity;
		this.position = position;
		this.user = _user;
		this.optionsLayout = _contentView.findViewById(R.id.comment_options_layout);
		LinearLayout _ownerButtonsContainer = _contentView.findViewById(R.id.comment_options_owner_buttons_container);
		TextView _deleteButtonView = _contentView.findViewById(R.id.comment_options_delete_button);
		TextView _editButtonView = _contentView.findViewById(R.id.comment_options_edit_button);
		TextView _openUserProfileButtonView = _contentView.findViewById(R.id.comment_options_user_profile_button);
		TextView _complainButtonView = _contentView.findViewById(R.id.comment_options_complain_button);
		MaterialButton _cancelButtonView = _contentView.findViewById(R.id.comment_options_cancel_button);
		this.enterAnimation = mr.LazyKt.d(new BralaVoCommentOptionEnterAnimation(this, _contentView));
		this.exitAnimation = mr.LazyKt.d(new BralaVoCommentOptionExitAnimation(this, _contentView));
		((AnimatorSet) this.enterAnimation.getValue()).addListener(new BralaVoPopupAnimatorListener(this, 0));
		((AnimatorSet) this.exitAnimation.getValue()).addListener(new BralaVoPopupAnimatorListener(this, 1));
		// One listener class serves all five buttons, told apart by the integer: 0 cancel, 1
		// profile, 2 complain, 3 delete, 4 edit.
		_cancelButtonView.setOnClickListener(new BralaVoPopupClickListener(this, 0));
		_openUserProfileButtonView.setOnClickListener(new BralaVoPopupClickListener(this, 1));
		_complainButtonView.setOnClickListener(new BralaVoPopupClickListener(this, 2));
		_deleteButtonView.setOnClickListener(new BralaVoPopupClickListener(this, 3));
		_editButtonView.setOnClickListener(new BralaVoPopupClickListener(this, 4));
		// Delete and edit sit in the owner container, so non-owners keep only cancel, profile and
		// complain. The check throws if the layout has no such container.
		if (!_isOwner) {
			Intrinsics.checkNotNullExpressionValue(_ownerButtonsContainer, "_ownerButtonsContainer");
			a_2.gone(_ownerButtonsContainer);
		}
		// Joins first and last name with one space, so Ana and Lee give Ana Lee.
		StringBuilder user = new StringBuilder();
		user.append(_user.getFirstName());
		user.append(" ");
		user.append(_user.getLastName());
		// The raw format is read from resources and the full name is passed to the later
		// String.format as its argument, so a percent sign in a name stays literal text.
		String titleFormat = getContentView().getContext().getResources().getString(R.string.bralavo_open_user_profile);
		Intrinsics.checkNotNullExpressionValue(titleFormat, "contentView.context.reso\u2026Name} ${_user.getLastName()}\")");
		Object[] objectArgs = new Object[]{user.toString()};
		String title = String.format(titleFormat, Arrays.copyOf(objectArgs, objectArgs.length));
		Intrinsics.checkNotNullExpressionValue(title, "format(format, *args)");
		_openUserProfileButtonView.setText(title);
		((AnimatorSet) this.enterAnimation.getValue()).start();
	}

	/** Closes the window right away, skipping the exit animation. */
	public static final void dismissWithoutAnimation(BralaVoCommentOptionPopup popup) {
		// Calling popup.dismiss() here would just restart the exit animation, because dismiss is
		// overridden; dismissWindow reaches the base method instead.
		popup.dismissWindow();
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		Rect outRect = CommonUtils.touchBounds(event, "event");
		this.optionsLayout.getGlobalVisibleRect(outRect);
		// Raw coordinates are screen-based, like the global rect. With the layout at 0,1200 to
		// 1080,1920, a tap at 540,300 falls outside and dismisses.
		if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
			dismiss();
		}
		// Returning false leaves the touch unconsumed.
		return false;
	}

	@Override
	public final void dismiss() {
		// The running check keeps repeated taps from restarting the exit. Pausing the enter set
		// halts it if dismissal comes early, and the pause is ignored once that set has ended.
		if (!((AnimatorSet) this.exitAnimation.getValue()).isRunning()) {
			((AnimatorSet) this.exitAnimation.getValue()).start();
		}
		((AnimatorSet) this.enterAnimation.getValue()).pause();
	}

	private void dismissWindow() {
		super.dismiss();
	}
}
