/*
 * Parses a string as an Int; non-numeric text throws NumberFormatException.
 */
package com.quaderel.app.ui.qrreader

object UserNameFontIntObservable : (String) -> Int {

    override fun invoke(userNameFontSize: String): Int = Integer.parseInt(userNameFontSize)
}
