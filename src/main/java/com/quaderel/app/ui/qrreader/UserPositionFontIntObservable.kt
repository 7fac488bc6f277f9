/*
 * Parses a string as an Int; non-numeric text throws NumberFormatException.
 */
package com.quaderel.app.ui.qrreader

object UserPositionFontIntObservable : (String) -> Int {

    override fun invoke(userPositionFontSize: String): Int = Integer.parseInt(userPositionFontSize)
}
