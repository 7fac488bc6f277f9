/*
 * Tells whether a string parses as an Int, giving false instead of throwing.
 */
package com.quaderel.app.ui.qrreader

object QrCodeSizeIsNumberObservable : (String) -> Boolean {

    override fun invoke(qrCodeSize: String): Boolean = qrCodeSize.toIntOrNull() != null
}
