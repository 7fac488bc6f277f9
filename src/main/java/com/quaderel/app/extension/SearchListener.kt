package com.quaderel.app.extension

import androidx.fragment.app.Fragment
import com.quaderel.viamedica.R

import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar

class SearchListener(
    private val useActivity: Boolean,
    private val fragment: Fragment,
    private val appBar: MeetingAppBar,
    private val config: SearchConfig
) : (MeetingAppBar) -> Unit {
    /**
     * The incoming bar is ignored; the intent is always built from the bar given at construction.
     */
    override fun invoke(it: MeetingAppBar) {
        // Routing through the activity delivers the result to the activity instead of this
        // fragment.
        if (useActivity) {
            // If the fragment is detached, activity is null and no search starts.
            fragment.activity?.startActivityForResult(
                appBar.createSearchIntent(appBar.context, null, config),
                config.entryPointType
            )
        } else {
            // config.entryPointType is the request code, so result handlers must compare against the same
            // value.
            fragment.startActivityForResult(
                appBar.createSearchIntent(appBar.context, null, config),
                config.entryPointType
            )
        }
    }
}

/**
 * Makes the search button of the main app bar open the search screen for [config], with
 * config.entryPointType as the request code; with [useActivity] the result goes to the hosting activity.
 */
fun Fragment.setupSearchListener(config: SearchConfig, useActivity: Boolean) {
    val appBar = activity?.findViewById<MeetingAppBar>(R.id.main_toolbar) ?: return
    val searchListener = SearchListener(useActivity, this, appBar, config)
    appBar.setOnSearchClickListener { searchListener(appBar) }
}
