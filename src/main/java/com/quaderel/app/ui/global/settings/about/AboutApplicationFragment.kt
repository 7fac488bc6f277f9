/*
 * Builds the settings screen that describes the app. onAttach injects dependencies, starts a
 * ScreenOnTimeRecorder for the about view tag and logs the screen display, all before the base
 * attach. onCreateView inflates the layout. onViewCreated fills the version line and gives each of
 * the eleven buttons an AboutClickListener made from this fragment and that button's position in
 * the list.
 */
package com.quaderel.app.ui.global.settings.about

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import about.AboutClickListener
import app.analytics.events.AnalyticsEventLogger
import app.analytics2.ScreenOnTimeRecorder
import app.injection2.ViewModelFactory
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.viamedica.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/** About the application, from settings: its version, licences, terms, the maker's contacts and store page. */
class AboutApplicationFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, as dagger.android expects, so viewModelFactory is
        // set before any lifecycle code that follows.
        AndroidSupportInjection.inject(this)
        ScreenOnTimeRecorder(ViewTag.AboutApplicationViewTag, null, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(ViewTag.AboutApplicationViewTag)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_about_application, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // The app looks up its own package, so the lookup finds it. Flags 0 asks only for basic
        // package info, and its versionName is placed into settings_version.
        view.findViewById<TextView>(R.id.about_version_text_view).text = getString(
            R.string.settings_version,
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        )
        // Each row's click listener is AboutClickListener's action of the same index.
        listOf(
            R.id.about_licenses_button, R.id.about_terms_of_use_button, R.id.about_email_button,
            R.id.about_website_button, R.id.about_phone_button, R.id.about_facebook_button,
            R.id.about_twitter_button, R.id.about_linkedin_button, R.id.about_contact_email_button,
            R.id.about_rate_button, R.id.about_panel_button
        ).forEachIndexed { action, id ->
            view.findViewById<View>(id).setOnClickListener(AboutClickListener(this, action))
        }
    }
}
