/*
 * Boolean callback object; the argument is ignored and invoking does nothing.
 */
package com.quaderel.app.ui.main

internal object MainActivityActivityResultListener2 : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {}
}
