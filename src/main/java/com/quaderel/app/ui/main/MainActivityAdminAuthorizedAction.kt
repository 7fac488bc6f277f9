/*
 * No-argument callback object whose invoke body is empty, doing nothing.
 */
package com.quaderel.app.ui.main

internal object MainActivityAdminAuthorizedAction : () -> Unit {

    override fun invoke() {}
}
