/*
 * Boolean callback that ignores the authorized flag and does nothing.
 */
package com.quaderel.app.ui.main

internal object MainActivityAuthorizedListener : (Boolean) -> Unit {

    override fun invoke(authorized: Boolean) {}
}
