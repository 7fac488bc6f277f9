package com.quaderel.app.menu

import android.annotation.SuppressLint
import com.quaderel.app.extension.authorizeIgnoringResult
import com.quaderel.app.firebase.analytics.ViewTag

/**
 * Click action of the my profile placeholder in the side menu
 */
@SuppressLint("CheckResult")
internal class MyProfilePlaceholderAction(val manager: SideNavigationMenu) : () -> Unit {

    override fun invoke() {
        // The authorization result is ignored, so this click opens no page by itself and only
        // starts authorization under the side menu view tag.
        manager.activity.authorizeIgnoringResult(ViewTag.SideMenuViewTag)
    }

}
