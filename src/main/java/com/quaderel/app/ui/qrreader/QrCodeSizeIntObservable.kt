/*
 * Parses a string as an Int; non-numeric text throws NumberFormatException.
 */
package com.quaderel.app.ui.qrreader

object QrCodeSizeIntObservable : (String) -> Int {

    override fun invoke(qrCodeSize: String): Int = Integer.parseInt(qrCodeSize)
}
