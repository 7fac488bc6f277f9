/*
 * Base for full-screen dialog fragments that animate the dialog window's decor view in on start
 * and out before dismissal. onCreateDialog builds a transparent, title-less, fullscreen dialog and
 * layers a progress bar over its decor view. onStart plays the enter animation chosen by
 * enterAnimationType. animateExitAndDismiss plays the exit animation and hands dismissal to
 * DialogDismissAnimatorListener, and isDismissing lets only the first exit request start an
 * animation. Subclasses supply getViewTag, used for screen analytics on attach, and setUpView,
 * called once the fragment's view exists.
 */
package com.quaderel.app.ui.widget.dialog

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.app.k0_2
import androidx.fragment.app.DialogFragment
import app.analytics.events.AnalyticsEventLogger
import app.analytics2.ScreenOnTimeRecorder
import app.dialog.DialogDismissAnimatorListener
import app.dialog.DialogKeyListener
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.viamedica.R
import java.util.concurrent.atomic.AtomicBoolean
import v0.g_2

abstract class BaseDialogFragment(private val enterAnimationType: DialogAnimationType = DialogAnimationType.EXPAND_CENTER, private val exitAnimationType: DialogAnimationType = DialogAnimationType.EXPAND_CENTER) : DialogFragment() {

    /**
     * This is set on the first exit request and never cleared, so later requests only hide the
     * keyboard.
     */
    protected val isDismissing: AtomicBoolean = AtomicBoolean(false)

    protected abstract fun setUpView()
    protected abstract fun getViewTag(): ViewTag

    /**
     * Receives every touch on the fragment's root view. Returning true consumes the touch; the
     * default false lets it pass on.
     */
    open fun onDialogTouch(event: MotionEvent): Boolean = false

    open fun animateExitAndDismiss(doOnEnd: () -> Unit = {}) {
        hideKeyboard()

        // getAndSet checks and sets the flag in one step, so two quick calls cannot both start an
        // exit animation.
        if (!isDismissing.getAndSet(true)) {
            // EXPAND_CENTER has no exit form of its own and falls through to the fade in the else
            // branch. Exit animations last 500 ms, while enter animations last 750 ms.
            val animator = when (exitAnimationType) {
                DialogAnimationType.FADE -> createFadeAnimator()
                DialogAnimationType.SLIDE_LEFT -> {
                    // Fades out while moving 1000 px to the left. The dialog and its window must
                    // exist, or the !! throws.
                    ObjectAnimator.ofPropertyValuesHolder(dialog!!.window!!.decorView,
                            PropertyValuesHolder.ofFloat("alpha", 1f, 0f),
                            PropertyValuesHolder.ofFloat("translationX", 0f, -1000f))
                            .apply {
                                duration = 500L
                            }
                }
                DialogAnimationType.SLIDE_RIGHT -> {
                    ObjectAnimator.ofPropertyValuesHolder(dialog!!.window!!.decorView,
                            PropertyValuesHolder.ofFloat("alpha", 1f, 0f),
                            PropertyValuesHolder.ofFloat("translationX", 0f, 1000f))
                            .apply {
                                duration = 500L
                            }
                }
                else -> createFadeAnimator()
            }
            animator.addListener(DialogDismissAnimatorListener(this, doOnEnd))
            animator.start()
        }
    }

    final override fun onAttach(context: Context) {
        g_2.inject(this)
        // getViewTag is called twice here, before super.onAttach, so it must return a value
        // without relying on attach-time state.
        ScreenOnTimeRecorder(getViewTag(), null, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(getViewTag())
        super.onAttach(context)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // context!! throws if the fragment is not attached when the dialog is built.
        val emptyView = FrameLayout(context!!).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(emptyView)
        // The transparent background and the match-parent layout below let the dialog cover the
        // whole screen with no frame of its own.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The keyboard stays hidden when the dialog opens, and the window resizes when the
        // keyboard appears.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Blur behind the dialog is requested only on Android 12 (API 31) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            dialog.window?.attributes?.let { k0_2.w(it) }
        }

        dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)

        dialog.setOnKeyListener(DialogKeyListener(this))

        // The progress bar is inflated with no parent, so its root layout attributes are ignored.
        // addView then gives it the decor view's default layout params.
        val progressBarView = LayoutInflater.from(dialog.context)
            .inflate(R.layout.layout_progress_bar, null)

        (dialog.window?.decorView as? ViewGroup)?.addView(progressBarView)

        return dialog
    }

    final override fun onDismiss(dialog: DialogInterface) {
        // This clears FLAG_FULLSCREEN on the host activity's window, not on the dialog's window,
        // before the normal dismiss handling.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onDismiss(dialog)
    }

    final override fun onStart() {
        super.onStart()
        // This runs on every onStart, so the enter animation plays again each time the fragment is
        // started, for example after returning from the background.
        when (enterAnimationType) {
            DialogAnimationType.EXPAND_CENTER -> {
                // The dialog grows from zero scale about the view's pivot while fading in over 750
                // ms.
                ObjectAnimator.ofPropertyValuesHolder(dialog!!.window!!.decorView,
                        PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                        PropertyValuesHolder.ofFloat("scaleY", 0f, 1f),
                        PropertyValuesHolder.ofFloat("alpha", 0f, 1f))
                        .apply {
                            duration = 750L
                        }
                        .start()
            }
            DialogAnimationType.FADE -> {
                ObjectAnimator.ofPropertyValuesHolder(dialog!!.window!!.decorView,
                        PropertyValuesHolder.ofFloat("alpha", 0f, 1f))
                        .apply {
                            duration = 750L
                        }
                        .start()
            }
            // Slides in from 1000 px left of its resting place with an ease-in-out curve.
            // SLIDE_RIGHT mirrors this from the right.
            DialogAnimationType.SLIDE_LEFT -> {
                ObjectAnimator.ofPropertyValuesHolder(dialog!!.window!!.decorView,
                        PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
                        PropertyValuesHolder.ofFloat("translationX", -1000f, 0f))
                        .apply {
                            interpolator = AccelerateDecelerateInterpolator()
                            duration = 750L
                        }
                        .start()
            }
            DialogAnimationType.SLIDE_RIGHT -> {
                ObjectAnimator.ofPropertyValuesHolder(dialog!!.window!!.decorView,
                        PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
                        PropertyValuesHolder.ofFloat("translationX", 1000f, 0f))
                        .apply {
                            interpolator = AccelerateDecelerateInterpolator()
                            duration = 750L
                        }
                        .start()
            }
            else -> {
                // noop
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The touch listener is set before setUpView, so a subclass may replace it there.
        view.setOnTouchListener { _, event -> onDialogTouch(event) }
        setUpView()
    }

    /**
     * This is the default exit: it fades the decor view from opaque to clear over 500 ms.
     */
    private fun createFadeAnimator(): ObjectAnimator {
        return ObjectAnimator.ofPropertyValuesHolder(dialog!!.window!!.decorView,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f))
                .apply {
                    duration = 500L
                }
    }

    /** Closes the dialog through its exit animation. */
    fun dismissDialog() = animateExitAndDismiss()

    /** Closes the dialog through its exit animation. */
    fun closeDialog() = animateExitAndDismiss()

    /** The view with [id] in the dialog's content, or null before the view exists. */
    fun findDialogViewById(id: Int): View? = view?.findViewById(id)

    /**
     * These are static forms of the instance helpers for Java callers. Each one goes through
     * animateExitAndDismiss, so the isDismissing guard applies.
     */
    companion object {
        const val classInitMarker = 0

        @JvmStatic
        fun dismissDialog(dialog: BaseDialogFragment) = dialog.dismissDialog()

        @JvmStatic
        fun closeDialog(dialog: BaseDialogFragment) = dialog.closeDialog()

        /** The back key's release closes the dialog through its exit animation. */
        @JvmStatic
        fun handleBackPressed(dialog: BaseDialogFragment) {
            dialog.animateExitAndDismiss()
        }
    }
}
