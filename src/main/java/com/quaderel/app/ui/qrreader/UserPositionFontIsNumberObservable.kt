/*
 * Tells whether a string parses as an Int, giving false instead of throwing.
 */
package com.quaderel.app.ui.qrreader

object UserPositionFontIsNumberObservable : (String) -> Boolean {

    override fun invoke(userPositionFontSize: String): Boolean = userPositionFontSize.toIntOrNull() != null
}
