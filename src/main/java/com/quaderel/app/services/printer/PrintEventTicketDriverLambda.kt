/*
 * Prints one attendee's badge on a printer driver that is already connected and reports success as
 * a Boolean. It builds label settings from the event badge config, renders the badge bitmap
 * through PrinterService and sends it. It closes the driver's channel afterwards, even when a step
 * throws.
 */
package com.quaderel.app.services.printer

import event.badge.EventBadgeConfigDomainModel
import com.obvovan.sdk.lmprinter.PrintError
import com.obvovan.sdk.lmprinter.PrinterDriver
import com.obvovan.sdk.lmprinter.PrinterModel
import com.obvovan.sdk.lmprinter.setting.QLPrintSettings
import com.quaderel.domain.user.UserDomainModel
import kotlin.jvm.internal.Lambda

internal class PrintEventTicketDriverLambda(
    private val service: PrinterService,
    private val config: EventBadgeConfigDomainModel,
    private val userModel: UserDomainModel
) : Lambda<Boolean>(1), (PrinterDriver) -> Boolean {

    override fun invoke(printer: PrinterDriver): Boolean {
        try {
        // Falls back to the QL-820NWB when no valid printer model is configured
        val printSettings =
            (config.printerDeviceName.takeIf { it.isNotBlank() }?.let {
                try {
                    QLPrintSettings(PrinterModel.valueOf(it))
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: QLPrintSettings(PrinterModel.QL_820NWB)).apply {
                // The config string must name a LabelSize constant; otherwise valueOf throws, and
                // the finally block still closes the channel.
                labelSize = QLPrintSettings.LabelSize.valueOf(config.printerLabelSize)
                isAutoCut = true
                workPath = service.context.getExternalFilesDir(null)!!.absolutePath
            }
        val err = printer.printImage(
            PrinterService.renderBadgeBitmap(
                service,
                config,
                userModel
            ),
            printSettings
        )
        // A print error yields false instead of an exception.
        return err.code == PrintError.ErrorCode.NoError
        } finally {
            printer.closeChannel()
        }
    }
}
