/*
 * No-argument callback object; invoking it has no effect at all.
 */
package com.quaderel.app.ui.main

internal object MainActivityActivityResultAction2 : () -> Unit {

    override fun invoke() {}
}
