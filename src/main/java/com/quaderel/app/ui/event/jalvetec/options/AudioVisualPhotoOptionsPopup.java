/*
 * Shows a full-screen options popup for one audio-visual photo, with a download button and a
 * cancel button. The constructor builds the enter and exit animator sets and attaches listeners to
 * them. It then wires the two buttons to click listeners tagged 0 for download and 1 for cancel
 * and starts the enter animation. dismiss() only plays the exit animation, and the window closes
 * later through finishDismiss and superDismiss. The gallery fragment is held as a
 * PhotoOptionsListener.
 */
package com.quaderel.app.ui.event.jalvetec.options;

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
import com.quaderel.app.ui.event.jalvetec.photogallery.JalveTecPhotoGalleryFragment;
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;
import com.quaderel.viamedica.R;

import kotlin.Lazy;

import jalvetec.OptionsAnimatorListener;
import jalvetec.OptionsClickListener;
import photooptions.PhotoOptionsListener;

public final class AudioVisualPhotoOptionsPopup extends PopupWindow implements View.OnTouchListener {
    public final Activity activity;
    public final RelativeLayout container;
    public final PhotoOptionsListener fragment;
    public final Lazy enterAnimation;
    public final Lazy exitAnimation;
    public final AudioVisualDomainModel audioVisual;
    public static final int DEFAULT_VALUE = 0;

    public AudioVisualPhotoOptionsPopup(FragmentActivity activity, final AudioVisualDomainModel audioVisual, JalveTecPhotoGalleryFragment fragment, View contentView) {
        // -1 by -1 is MATCH_PARENT in both directions, so the popup fills the screen; true makes
        // it focusable.
        super(contentView, -1, -1, true);
        this.activity = activity;
        this.audioVisual = audioVisual;
        this.fragment = fragment;
        this.container = (RelativeLayout)contentView.findViewById(R.id.audio_visual_photo_options_container_relative_layout);
        TextView downloadButton = (TextView)contentView.findViewById(R.id.audio_visual_photo_options_download_button);
        MaterialButton cancelButton = (MaterialButton)contentView.findViewById(R.id.audio_visual_photo_options_cancel_button);
        this.enterAnimation = mr.LazyKt.d(new AudioVisualPhotoOptionsEnterAnimation(this, contentView));
        // Both lazy values are read on the next lines, so the animator sets exist as soon as the
        // constructor ends.
        this.exitAnimation = mr.LazyKt.d(new AudioVisualPhotoOptionsExitAnimation(this, contentView));
        ((AnimatorSet)this.enterAnimation.getValue()).addListener(new OptionsAnimatorListener(this, 0));
        ((AnimatorSet)this.exitAnimation.getValue()).addListener(new OptionsAnimatorListener(this, 1));
        // Click type codes: 0 download, 1 cancel.
        downloadButton.setOnClickListener(new OptionsClickListener(this, 0));
        cancelButton.setOnClickListener(new OptionsClickListener(this, 1));
        ((AnimatorSet)this.enterAnimation.getValue()).start();
    }

    /** Closes the window right away, skipping the exit animation. */
    public static final void finishDismiss(AudioVisualPhotoOptionsPopup popup) {
        popup.superDismiss();
    }

    @Override
    public void dismiss() {
        // Only an idle exit set is started, so a second dismiss during the exit does not restart
        // it; the enter set is paused either way.
        if (!((AnimatorSet)this.exitAnimation.getValue()).isRunning()) {
            ((AnimatorSet)this.exitAnimation.getValue()).start();
        }

        ((AnimatorSet)this.enterAnimation.getValue()).pause();
    }

    // Dismisses the popup when the touch lands outside the options container.
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The container's global visible rect and the raw event coordinates are both in screen
        // space, so they can be compared directly.
        Rect layoutRect = be.PopupTouchHelper.newLayoutRect(event, "event");
        this.container.getGlobalVisibleRect(layoutRect);
        if (!layoutRect.contains((int)event.getRawX(), (int)event.getRawY())) {
            this.dismiss();
        }

        // The touch is never consumed.
        return false;
    }

    /**
     * Lets finishDismiss call PopupWindow.dismiss directly, bypassing the override that only
     * animates.
     */
    private void superDismiss() {
        super.dismiss();
    }
}
