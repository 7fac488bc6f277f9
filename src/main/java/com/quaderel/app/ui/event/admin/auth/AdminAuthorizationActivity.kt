/*
 * Hosts the admin authorization screen. On a fresh start only, it waits for a layout pass, then
 * fades in the root layout while sliding the container up from below. When the animation finishes,
 * it focuses the password field and opens the keyboard. The window's own enter transition is
 * turned off, so only this custom animation plays.
 */
package com.quaderel.app.ui.event.admin.auth

import dagger.android.AndroidInjection
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import app.ui.animation.ActionAnimatorListener
import com.quaderel.viamedica.R
import com.quaderel.app.extension.showKeyboard
import kotlinx.android.synthetic.main.activity_admin_authorization.*
import app.ui.qrcode.ViewLayoutListener

class AdminAuthorizationActivity : AppCompatActivity() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_admin_authorization)

        window.enterTransition = null

        // Saved state means the activity is being recreated, so the entry animation and keyboard
        // opening are not repeated.
        if (savedInstanceState == null) {
            admin_auth_root_layout.viewTreeObserver.apply {
                // Adding a listener to a ViewTreeObserver that is no longer alive throws
                // IllegalStateException, so the call is guarded.
                if (isAlive) {
                    addOnGlobalLayoutListener(
                        ViewLayoutListener(admin_auth_root_layout) {
                            enterAnimation {
                                admin_auth_password_edit_text.requestFocus()
                                window.decorView.rootView.showKeyboard()
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Builds a 300 ms fade and a 300 ms slide, both with AccelerateInterpolator, and plays them
     * together. postAnimationAction runs through the set's listener. For example, a 600 px tall
     * container starts at translationY 600 and ends at 0 while the root fades in.
     */
    private fun enterAnimation(postAnimationAction: () -> Unit) {
        // fade-in animator
        val fadeInAnimator = AnimatorInflater.loadAnimator(admin_auth_root_layout.context, R.animator.fade_in_animation).apply {
            duration = 300
            interpolator = AccelerateInterpolator()
        }

        // translationY animator
        val slideInAnimator = ObjectAnimator
            .ofFloat(
                admin_auth_container_constraint_layout, "translationY",
                admin_auth_container_constraint_layout.height.toFloat(),
                0f
            )
            .apply {
                duration = 300
                interpolator = AccelerateInterpolator()
            }

        AnimatorSet().apply {
            // The listener is attached before start() so that the end callback fires for this run.
            addListener(ActionAnimatorListener(postAnimationAction, 0))
            playTogether(fadeInAnimator, slideInAnimator)
        }.start()
    }
}
