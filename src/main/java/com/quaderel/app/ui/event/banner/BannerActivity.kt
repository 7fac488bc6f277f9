/*
 * Shows one event banner full screen and fades it in. Creating the screen injects dependencies and
 * asks the view model to load a banner for the event id from the navigation arguments. The result
 * comes back through the view model's LiveData to onBannerUpdate, which shows the exit button,
 * logs an analytics event, sets up the image tap and loads the image with Picasso. Back press and
 * the exit button both run the same 300 ms fade-out.
 */
package com.quaderel.app.ui.event.banner

import dagger.android.AndroidInjection
import app.analytics.events.AnalyticsEventLogger
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.navArgs
import app.ui.animation.ActionAnimatorListener
import app.ui.banner.BannerActivityArgs
import app.ui.banner.BannerImageCallback
import com.quaderel.app.ui.banner.BannerInsetsListener
import com.google.android.gms.internal.measurement.h3_2
import com.quaderel.viamedica.R
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.quaderel.app.extension.show
import app.injection2.ViewModelFactory
import util.InjectorRegistry
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_banner.*
import app.ui.layout.LayoutReadyListener
import banners.BannerDomainModel

class BannerActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: BannerActivityArgs by navArgs()

    /**
     * Built lazily, so the LiveData observer is only registered on first use in onCreate, after
     * injection has set viewModelFactory; using it earlier would throw because the field is
     * lateinit.
     */
    private val _bannerViewModel: BannerViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[BannerViewModel::class.java].apply {
            InjectorRegistry.observe(bannerLiveData, this@BannerActivity, ::onBannerUpdate)
        }
    }

    override fun onBackPressed() {
        fadeOutAndFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate and before anything reads the view model.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // orientation is not locked on Android 8.0 (API 26)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_banner)

        // Content is drawn behind the system bars, and the root gets an insets listener so it can
        // respond to them.
        window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        banner_root_constraint_layout.setOnApplyWindowInsetsListener(BannerInsetsListener(0))

        banner_exit_button.setOnClickListener { fadeOutAndFinish() }

        // Starts the asynchronous load; the chosen banner reaches onBannerUpdate later.
        _bannerViewModel.observeBannerFromEvent(navArgs.eventId)

        //fade in banner
        val banner = banner_root_constraint_layout
        val fadeScreen =
                ObjectAnimator.ofPropertyValuesHolder(banner, PropertyValuesHolder.ofFloat("alpha", 0f, 1f))
        // The fade-in takes 500 ms, from fully transparent to fully opaque.
        fadeScreen.duration = 500
        fadeScreen.start()
    }

    /**
     * Called from both the back press and the exit button, so both exits animate the same way.
     */
    private fun fadeOutAndFinish() {
        val banner = banner_root_constraint_layout
        //fade out banner
        val fadeScreen =
                ObjectAnimator.ofPropertyValuesHolder(banner, PropertyValuesHolder.ofFloat("alpha", 1f, 0f))
        fadeScreen.duration = 300
        fadeScreen.addListener(
                ActionAnimatorListener(this, 2))
        fadeScreen.start()
    }

    /**
     * With a null banner, only the exit button is shown and no image or click handling is set up.
     */
    private fun onBannerUpdate(banner: BannerDomainModel?) {
        banner_exit_button.show()

        if (banner != null) {
            val showBannerEvent = h3_2("show_popup_banner", 25)
            (showBannerEvent.d as Bundle).putInt("banner_id", banner.id)
            AnalyticsEventLogger._firebaseAnalytics.logEvent(
                    showBannerEvent.c as String,
                    showBannerEvent.d
            )

            banner_image_view.setOnClickListener { view ->
                val url = banner.redirectUrl
                // A null or empty redirect URL makes a tap on the image do nothing.
                if (!url.isNullOrEmpty()) {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

                    view.context.startActivity(browserIntent)
                }
            }

            // Before the first layout pass the width is 0. Picasso needs a real width here, and a
            // target height of 0 keeps the image's aspect ratio.
            if (banner_image_view.width > 0) {
                val creator = Picasso.get().load(banner.image.url)
                creator.noFade()
                creator.resize(banner_image_view.width, 0)
                // OFFLINE makes Picasso read only from its cache and skip the network.
                creator.networkPolicy(NetworkPolicy.OFFLINE)
                creator.into(
                        banner_image_view,
                        BannerImageCallback(this, banner, 0)
                )
            } else {
                // When the view has no width yet, loading waits for a global layout callback.
                banner_image_view.run {
                    viewTreeObserver.addOnGlobalLayoutListener(
                            LayoutReadyListener(
                                    this,
                                    banner,
                                    this@BannerActivity,
                                    1
                            )
                    )
                }
            }
        }
    }

    fun findCachedView(id: Int): View? = findViewById(id)
}
