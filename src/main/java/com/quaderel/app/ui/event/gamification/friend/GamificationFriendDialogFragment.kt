/*
 * Shows a full-screen, transparent-backed friend popup that binds a user, colors its buttons from
 * the navigation arguments, and animates in and out with paired fade and slide sets. Injection in
 * onAttach supplies the factory for the activity-scoped MainViewModel. onCreateView sets up the
 * window, onViewCreated wires listeners and colors, and onStart plays the entry. dismiss only
 * starts the exit set, and the real close is dismissWithoutAnimation, which the companion's
 * onExitAnimationEnd forwards to.
 */
package com.quaderel.app.ui.event.gamification.friend

import dagger.android.support.AndroidSupportInjection
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.viamedica.R
import fragmentdialog.StyledFragmentDialog
import gamification.FriendDialogAnimatorListener
import gamification.FriendDialogArgs
import gamification.FriendDialogClickListener
import javax.inject.Inject
import app.injection2.ViewModelFactory

class GamificationFriendDialogFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the host activity, so fragments of that activity share one MainViewModel; reading
     * it before onAttach has injected the factory, or while detached, throws.
     */
    val mainViewModel by lazy {
        val factory = viewModelFactory
        ViewModelProviders.of(activity!!, factory)[MainViewModel::class.java]
    }

    val navArgs: FriendDialogArgs by navArgs()

    /**
     * Targets are looked up on first access, which happens in onViewCreated once the view exists.
     * The fade runs on the root layout and the slide on the inner container at the same time.
     */
    private val enterAnimation by lazy {
        AnimatorSet().apply {
            val fadeIn = AnimatorInflater.loadAnimator(context, R.animator.fade_in_animation) as AnimatorSet
            val slideUp = AnimatorInflater.loadAnimator(context, R.animator.slide_up_animation) as AnimatorSet
            fadeIn.setTarget(view?.findViewById<RelativeLayout>(R.id.friend_gamification_root_relative_layout))
            slideUp.setTarget(view?.findViewById<ConstraintLayout>(R.id.friend_gamification_container_constraint_layout))
            playTogether(fadeIn, slideUp)
        }
    }
    private val exitAnimation by lazy {
        AnimatorSet().apply {
            val fadeOut = AnimatorInflater.loadAnimator(context, R.animator.fade_out_animation) as AnimatorSet
            val slideDown = AnimatorInflater.loadAnimator(context, R.animator.slide_down_animation) as AnimatorSet
            fadeOut.setTarget(view?.findViewById<RelativeLayout>(R.id.friend_gamification_root_relative_layout))
            slideDown.setTarget(view?.findViewById<ConstraintLayout>(R.id.friend_gamification_container_constraint_layout))
            playTogether(fadeOut, slideDown)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return StyledFragmentDialog(this, context!!, 1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // DialogFragment builds the dialog through onCreateDialog before asking for the view, so
        // it exists here; a transparent background and MATCH_PARENT size let the layout fill the
        // window.
        val dialog = dialog!!
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            horizontalMargin = 0f
            verticalMargin = 0f
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return inflater.inflate(R.layout.popup_gamification_friend, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a screen that returns from stopped replays the entry.
        enterAnimation.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enterAnimation.addListener(FriendDialogAnimatorListener(this, ANIMATOR_ENTER))
        exitAnimation.addListener(FriendDialogAnimatorListener(this, ANIMATOR_EXIT))
        // Color.parseColor reads strings such as #FF8800 as an opaque color and throws
        // IllegalArgumentException on any it cannot parse, which fails view setup.
        val primaryColor = Color.parseColor(navArgs.eventColors.primaryColor)
        val secondaryColor = Color.parseColor(navArgs.eventColors.secondaryColor)
        requireView().findViewById<PersonView>(R.id.friend_gamification_person_view)
            .bindUser(navArgs.user, false, false)
        // Add is filled with the primary color and labeled in the secondary, while done below is
        // only given primary text.
        requireView().findViewById<MaterialButton>(R.id.friend_gamification_add_button).apply {
            backgroundTintList = ColorStateList.valueOf(primaryColor)
            setTextColor(secondaryColor)
            setOnClickListener(FriendDialogClickListener(this@GamificationFriendDialogFragment, CLICK_ADD))
        }
        requireView().findViewById<MaterialButton>(R.id.friend_gamification_done_button).apply {
            setTextColor(primaryColor)
            setOnClickListener(
                FriendDialogClickListener(
                    this@GamificationFriendDialogFragment,
                    CLICK_DONE
                )
            )
        }
    }

    // Starts the exit animation instead of closing the dialog right away.
    override fun dismiss() {
        // A repeated dismiss during the exit does not restart it; pausing the entry stops both
        // sets moving the same views, and has no effect once the entry has ended.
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
        activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onDismiss(dialog)
    }

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so viewModelFactory is set before anything can read
        // mainViewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object {
        /**
         * Codes handed with this fragment to the shared listener classes to tell entry from exit
         * and add from done.
         */
        private const val ANIMATOR_ENTER = 0
        private const val ANIMATOR_EXIT = 1

        private const val CLICK_ADD = 0
        private const val CLICK_DONE = 1

        const val defaultValue = 0

        /** The exit animation has ended: the dialog closes. */
        @JvmStatic
        fun onExitAnimationEnd(fragment: GamificationFriendDialogFragment) = fragment.dismissWithoutAnimation()
    }
}
