/*
 * Shows an information popup with one OK button tinted from the navigation-argument colors,
 * animated in by a paired fade and slide and out by the reverse pair. onCreateView keeps outside
 * taps from closing it and inflates the layout, onViewCreated wires listeners and colors, and
 * onStart plays the entry. The OK button and any other dismiss call only start the exit set. The
 * real close is dismissWithoutAnimation, reached through the companion's handleAnimationEnd.
 */
package com.quaderel.app.ui.event.gamification.info

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.quaderel.viamedica.R
import fragmentdialog.StyledFragmentDialog
import app.fragments.gamification.GamificationInfoAnimatorListener
import app.fragments.gamification.GamificationInfoDialogFragmentArgs

class GamificationInfoDialogFragment : DialogFragment() {

    private val navArgs: GamificationInfoDialogFragmentArgs by navArgs()

    /**
     * Targets are found on first access, which happens in onViewCreated after the view exists; the
     * fade acts on the root and the slide on the inner container together.
     */
    private val enterAnimation by lazy {
        AnimatorSet().apply {
            val fadeIn = AnimatorInflater.loadAnimator(context, R.animator.fade_in_animation) as AnimatorSet
            val slideUp = AnimatorInflater.loadAnimator(context, R.animator.slide_up_animation) as AnimatorSet
            fadeIn.setTarget(view?.findViewById<RelativeLayout>(R.id.info_gamification_root_frame_layout))
            slideUp.setTarget(view?.findViewById<ConstraintLayout>(R.id.info_gamification_container_constraint_layout))
            playTogether(fadeIn, slideUp)
        }
    }
    private val exitAnimation by lazy {
        AnimatorSet().apply {
            val fadeOut = AnimatorInflater.loadAnimator(context, R.animator.fade_out_animation) as AnimatorSet
            val slideDown = AnimatorInflater.loadAnimator(context, R.animator.slide_down_animation) as AnimatorSet
            fadeOut.setTarget(view?.findViewById<RelativeLayout>(R.id.info_gamification_root_frame_layout))
            slideDown.setTarget(view?.findViewById<ConstraintLayout>(R.id.info_gamification_container_constraint_layout))
            playTogether(fadeOut, slideDown)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return StyledFragmentDialog(this, context!!, 2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Unlike the friend popup, the window keeps its default background and size; only
        // cancelling on an outside touch is turned off.
        val dialog = dialog!!
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return inflater.inflate(R.layout.popup_gamification_info, container, false)
    }

    override fun onStart() {
        super.onStart()
        enterAnimation.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enterAnimation.addListener(GamificationInfoAnimatorListener(this, ANIMATOR_ENTER))
        exitAnimation.addListener(GamificationInfoAnimatorListener(this, ANIMATOR_EXIT))
        val primaryColor = Color.parseColor(navArgs.eventColors.primaryColor)
        val secondaryColor = Color.parseColor(navArgs.eventColors.secondaryColor)
        requireView().findViewById<MaterialButton>(R.id.info_gamification_ok_button).apply {
            backgroundTintList = ColorStateList.valueOf(primaryColor)
            setTextColor(secondaryColor)
        }
        // Goes through the overridden dismiss, so tapping OK plays the exit animation instead of
        // closing at once.
        requireView().findViewById<MaterialButton>(R.id.info_gamification_ok_button)
            .setOnClickListener { dismiss() }
    }

    // Starts the exit animation instead of closing the dialog right away.
    override fun dismiss() {
        // Repeated dismiss calls during the exit do not restart it, and pausing the entry stops
        // both sets driving the same views.
        if (!exitAnimation.isRunning) {
            exitAnimation.start()
        }
        enterAnimation.pause()
    }

    // Closes the dialog without playing the exit animation.
    fun dismissWithoutAnimation() {
        super.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The host activity's window leaves fullscreen before the dialog's own dismiss handling
        // runs.
        activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * Passed with this fragment to GamificationInfoAnimatorListener to tell the entry and exit
         * sets apart.
         */
        private const val ANIMATOR_ENTER = 0
        private const val ANIMATOR_EXIT = 1

        const val defaultValue = 0

        @JvmStatic
        fun handleAnimationEnd(fragment: GamificationInfoDialogFragment) = fragment.dismissWithoutAnimation()
    }
}
