@file:JvmName("UiExtensionsKt")
@file:JvmMultifileClass

package com.quaderel.app.extension

import android.content.Intent
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.main.MainActivity

/**
 * Runs [onAuthorized] with true at once for a logged-in user; otherwise opens the login screen
 * and runs it with the login's outcome when MainActivity gets the result.
 */
fun MainActivity.authorize(viewTag: ViewTag, onAuthorized: (Boolean) -> Unit) {
    if (mainViewModel.getAuthorizationStatus()) {
        onAuthorized(true)
    } else {
        _onAuthorized = onAuthorized
        showLoginScreen(viewTag)
    }
}

@JvmName("authorizeFrom")
fun authorize(activity: MainActivity, viewTag: ViewTag, onAuthorized: (Boolean) -> Unit) =
    activity.authorize(viewTag, onAuthorized)

/** [authorize] for screens that only need the user logged in and do nothing with the result. */
fun MainActivity.authorizeIgnoringResult(viewTag: ViewTag) = authorize(viewTag, AuthorizeCallback)

@JvmName("authorizeIgnoringResultFrom")
fun authorizeIgnoringResult(activity: MainActivity, viewTag: ViewTag) =
    activity.authorizeIgnoringResult(viewTag)

/** Opens the login screen for a result, telling it which screen asked for it. */
fun MainActivity.showLoginScreen(viewTag: ViewTag?) {
    startActivityForResult(
        Intent(this, AuthorizeActivity::class.java).putExtra("source_view_tag", viewTag),
        MainActivity.REQUEST_CODE_AUTHORIZATION
    )
}
