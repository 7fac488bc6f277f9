/*
 * Runs onboarding as a swipeable pager of four fixed page layouts with next, skip and done buttons
 * that fade in and out. onCreate wires the three buttons to OnboardingButtonClickListener and the
 * pager to OnboardingPageChangeListener, each receiving this activity, whose page fields and six
 * animator sets are public. Back on the first page logs the onboarding as skipped, returns
 * RESULT_OK and finishes; on any later page it moves one page left.
 */
package com.quaderel.app.ui.global.onboarding

import dagger.android.AndroidInjection
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.material.button.MaterialButton
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.SwipeableViewPager
import com.quaderel.viamedica.R
import app.analytics2.ScreenOnTimeRecorder
import app.analytics.events.AnalyticsEventLogger
import pagetransformers.CustomPageTransformer
import onboarding.OnboardingButtonClickListener
import onboarding.OnboardingPageChangeListener
import onboarding.OnboardingPagerAdapter

class OnboardingActivity : AppCompatActivity() {

    // region PROPERTIES

    val layoutIds = listOf(R.layout.onboarding_01, R.layout.onboarding_02, R.layout.onboarding_03, R.layout.onboarding_04)
    @JvmField val lastPage = layoutIds.lastIndex
    /**
     * Only onBackPressed here reads currentPage, and nothing in this class changes it from 0.
     */
    @JvmField var currentPage = 0

    /**
     * Set in onCreate; reading any of these earlier throws UninitializedPropertyAccessException.
     */
    lateinit var _doneBtnFadeInAnimation: AnimatorSet
    lateinit var _doneBtnFadeOutAnimation: AnimatorSet
    lateinit var _nextBtnFadeInAnimation: AnimatorSet
    lateinit var _nextBtnFadeOutAnimation: AnimatorSet
    lateinit var _skipBtnFadeInAnimation: AnimatorSet
    lateinit var _skipBtnFadeOutAnimation: AnimatorSet

    // endregion

    // region LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        val tag = ViewTag.OnboardingViewTag
        ScreenOnTimeRecorder(tag, null, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(tag)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        // The content is laid out under the status bar with stable insets; the next line ORs in
        // the light status bar flag so dark icons are drawn without dropping these two flags.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        with(findViewById<CoordinatorLayout>(R.id.onboarding_root_coordinator_layout)) {
            // Consuming the insets here means child views receive them already consumed, so they
            // add no padding for the bars the content now draws under.
            setOnApplyWindowInsetsListener { _, insets ->
                insets.consumeSystemWindowInsets()
            }
        }
        // the index picks the next, skip or done action
        with(findViewById<MaterialButton>(R.id.onboarding_next_button)) {
            setOnClickListener(OnboardingButtonClickListener(this@OnboardingActivity, 0))
        }
        with(findViewById<MaterialButton>(R.id.onboarding_skip_button)) {
            setOnClickListener(OnboardingButtonClickListener(this@OnboardingActivity, 1))
        }
        with(findViewById<MaterialButton>(R.id.onboarding_done_button)) {
            setOnClickListener(OnboardingButtonClickListener(this@OnboardingActivity, 2))
        }
        // Each button gets its own fade-in and fade-out instance loaded from the shared resources,
        // because an AnimatorSet holds one target; reusing one set would move the animation from
        // one button to the next.
        _doneBtnFadeInAnimation = AnimatorInflater.loadAnimator(this, R.animator.onboarding_fade_in_animation) as AnimatorSet
        _doneBtnFadeOutAnimation = AnimatorInflater.loadAnimator(this, R.animator.onboarding_fade_out_animation) as AnimatorSet
        _nextBtnFadeInAnimation = AnimatorInflater.loadAnimator(this, R.animator.onboarding_fade_in_animation) as AnimatorSet
        _nextBtnFadeOutAnimation = AnimatorInflater.loadAnimator(this, R.animator.onboarding_fade_out_animation) as AnimatorSet
        _skipBtnFadeInAnimation = AnimatorInflater.loadAnimator(this, R.animator.onboarding_fade_in_animation) as AnimatorSet
        _skipBtnFadeOutAnimation = AnimatorInflater.loadAnimator(this, R.animator.onboarding_fade_out_animation) as AnimatorSet
        _nextBtnFadeInAnimation.setTarget(findViewById<MaterialButton>(R.id.onboarding_next_button))
        _nextBtnFadeOutAnimation.setTarget(findViewById<MaterialButton>(R.id.onboarding_next_button))
        _skipBtnFadeInAnimation.setTarget(findViewById<MaterialButton>(R.id.onboarding_skip_button))
        _skipBtnFadeOutAnimation.setTarget(findViewById<MaterialButton>(R.id.onboarding_skip_button))
        _doneBtnFadeInAnimation.setTarget(findViewById<MaterialButton>(R.id.onboarding_done_button))
        _doneBtnFadeOutAnimation.setTarget(findViewById<MaterialButton>(R.id.onboarding_done_button))
        with(findViewById<SwipeableViewPager>(R.id.onboarding_view_pager)) {
            adapter = OnboardingPagerAdapter(context, layoutIds)
            swiping = true
            setPageTransformer(false, CustomPageTransformer())
            clipToPadding = false
            // A negative page margin makes neighbouring pages overlap by 30 pixels, and
            // clipToPadding false lets them draw into the pager's padding.
            pageMargin = -30
            addOnPageChangeListener(OnboardingPageChangeListener(this@OnboardingActivity))
        }
    }

    override fun onBackPressed() {
        if (currentPage == 0) {
            // The skipped event is built and logged directly through the Firebase instance with
            // was_skipped set to true, before the result is set.
            val event = h3_2("onboarding_completed", 25)
            (event.d as Bundle).putBoolean("was_skipped", true)
            AnalyticsEventLogger._firebaseAnalytics.logEvent(event.c as String, event.d)
            // RESULT_OK is also used for a skip, so a caller cannot tell a skip from completion by
            // the result code alone.
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            with(findViewById<SwipeableViewPager>(R.id.onboarding_view_pager)) {
                // arrowScroll with FOCUS_LEFT moves the pager to the previous page, as a swipe
                // right would.
                arrowScroll(View.FOCUS_LEFT)
            }
        }
    }

    // endregion
}
