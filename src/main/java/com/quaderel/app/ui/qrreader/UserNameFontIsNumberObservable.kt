/*
 * Tells whether a string parses as an Int; "" and "12a" give false.
 */
package com.quaderel.app.ui.qrreader

object UserNameFontIsNumberObservable : (String) -> Boolean {

    override fun invoke(userNameFontSize: String): Boolean = userNameFontSize.toIntOrNull() != null
}
