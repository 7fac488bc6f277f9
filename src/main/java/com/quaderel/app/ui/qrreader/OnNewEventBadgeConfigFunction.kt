/*
 * Copies a badge configuration into the QR reader activity's printer settings screen: the
 * automatic-printing switch, four numeric size fields, the IP address and Bluetooth channel
 * fields, and the visibility of the printer settings button. A null configuration leaves every
 * view as it is. Views are looked up by id on every call. findViewById returns null before the
 * activity's layout is set, so calling this earlier fails when the first view is touched.
 */
package com.quaderel.app.ui.qrreader

import android.widget.ImageButton
import android.widget.Switch
import com.quaderel.viamedica.R
import com.rengwuxian.materialedittext.MaterialEditText
import event.badge.EventBadgeConfigDomainModel
import bq.hideView
import bq.showView

/**
 * Keeps no state besides the activity, so calling it twice with the same config gives the same
 * screen as calling it once.
 */
class OnNewEventBadgeConfigFunction(private val activity: QrReaderActivity) : (EventBadgeConfigDomainModel?) -> Unit {

    override fun invoke(eventBadgeConfig: EventBadgeConfigDomainModel?) {
        when (eventBadgeConfig) {
            null -> Unit
            else -> {
                // The switch is set every time, unlike the text fields below.
                activity.findViewById<Switch>(R.id.printer_settings_print_automatically_switch).isChecked = eventBadgeConfig.automaticPrinting

                // Fields are only rewritten when their text differs, so the cursor of a focused field stays at the end
                activity.findViewById<MaterialEditText>(R.id.printer_settings_user_name_font).apply {
                    // Values are compared as strings, so a field holding "012" against a font size
                    // of 12 is rewritten to "12".
                    if (text.toString() != eventBadgeConfig.userNameFontSize.toString()) {
                        setText(eventBadgeConfig.userNameFontSize.toString())
                        if (isFocused) setSelection(eventBadgeConfig.userNameFontSize.toString().length)
                    }
                }

                activity.findViewById<MaterialEditText>(R.id.printer_settings_user_position_font).apply {
                    if (text.toString() != eventBadgeConfig.userPositionFontSize.toString()) {
                        setText(eventBadgeConfig.userPositionFontSize.toString())
                        if (isFocused) setSelection(eventBadgeConfig.userPositionFontSize.toString().length)
                    }
                }

                activity.findViewById<MaterialEditText>(R.id.printer_settings_user_company_font).apply {
                    if (text.toString() != eventBadgeConfig.userCompanyFontSize.toString()) {
                        setText(eventBadgeConfig.userCompanyFontSize.toString())
                        if (isFocused) setSelection(eventBadgeConfig.userCompanyFontSize.toString().length)
                    }
                }

                activity.findViewById<MaterialEditText>(R.id.printer_settings_qr_code_size).apply {
                    if (text.toString() != eventBadgeConfig.qrCodeSize.toString()) {
                        setText(eventBadgeConfig.qrCodeSize.toString())
                        if (isFocused) setSelection(eventBadgeConfig.qrCodeSize.toString().length)
                    }
                }

                // A null IP address skips the field, so whatever the user typed stays rather than
                // being blanked.
                eventBadgeConfig.ipAddress?.let { ipAddress ->
                    activity.findViewById<MaterialEditText>(R.id.printer_settings_ip_address).apply {
                        if (text.toString() != ipAddress) {
                            setText(ipAddress)
                            if (isFocused) setSelection(ipAddress.length)
                        }
                    }
                }

                // A null Bluetooth channel likewise leaves the field's current text in place.
                eventBadgeConfig.printerBluetoothChannel?.let { channel ->
                    activity.findViewById<MaterialEditText>(R.id.printer_settings_bluetooth_channel).apply {
                        if (text.toString() != channel) {
                            setText(channel)
                            if (isFocused) setSelection(channel.length)
                        }
                    }
                }

                // Only isEnabled decides the button's visibility; the fields above are updated
                // either way, even when the button ends up hidden.
                when (eventBadgeConfig.isEnabled) {
                    true -> activity.findViewById<ImageButton>(R.id.qr_printer_settings_button).showView()
                    false -> activity.findViewById<ImageButton>(R.id.qr_printer_settings_button).hideView()
                }
            }
        }
    }
}
