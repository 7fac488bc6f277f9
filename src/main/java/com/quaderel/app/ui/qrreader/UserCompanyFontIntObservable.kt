/*
 * Parses a string as an Int; non-numeric text throws NumberFormatException.
 */
package com.quaderel.app.ui.qrreader

object UserCompanyFontIntObservable : (String) -> Int {

    override fun invoke(userCompanyFontSize: String): Int = Integer.parseInt(userCompanyFontSize)
}
