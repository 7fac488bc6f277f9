package com.quaderel.app.ui.main

import s4.a_2
import s4.m_2

internal class MainActivityCheckForAppUpdatesListener(
    private val activity: MainActivity
) : (a_2) -> Unit {

    /**
     * Never calls startAppUpdate when a is not 2, and does nothing when neither update type passes
     * its null check.
     */
    override fun invoke(it: a_2) {
        // update type 1 is preferred once c reaches 4, otherwise type 0 is used
        when {
            // Type 1 is tried first, but only when c is at least 4 and the type-1 lookup is
            // non-null; otherwise it falls through to type 0.
            it.a == 2
                    && it.c >= 4
                    && it.a(m_2.a(1)) != null -> {
                activity.startAppUpdate(
                    appUpdateInfo = it,
                    updateType = 1
                )
            }
            it.a == 2
                    && it.a(m_2.a(0)) != null -> {
                activity.startAppUpdate(
                    appUpdateInfo = it,
                    updateType = 0
                )
            }
        }
    }
}
