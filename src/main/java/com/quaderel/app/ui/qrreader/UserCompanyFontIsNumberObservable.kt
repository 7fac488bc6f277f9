/*
 * Tells whether a string parses as an Int, giving false instead of throwing.
 */
package com.quaderel.app.ui.qrreader

object UserCompanyFontIsNumberObservable : (String) -> Boolean {

    override fun invoke(userCompanyFontSize: String): Boolean = userCompanyFontSize.toIntOrNull() != null
}
