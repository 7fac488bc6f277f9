/*
 * Prints a sample badge for an event so its layout can be checked on paper. It uses fixed printer
 * model settings with the config's label size and fills a made-up attendee whose QR code text
 * carries the event id. The channel is closed before the result is checked. A print error is
 * thrown as an IllegalStateException with the library's description, so any returned value is
 * true.
 */
package com.quaderel.app.services.printer

import event.badge.EventBadgeConfigDomainModel
import com.obvovan.sdk.lmprinter.PrintError
import com.obvovan.sdk.lmprinter.PrinterDriver
import com.obvovan.sdk.lmprinter.PrinterModel
import com.obvovan.sdk.lmprinter.setting.QLPrintSettings
import com.quaderel.domain.user.UserDomainModel
import kotlin.jvm.internal.Lambda

internal class PrintTestBadgeDriverLambda(
    private val config: EventBadgeConfigDomainModel,
    private val service: PrinterService,
    private val eventId: Int
) : Lambda<Boolean>(1), (PrinterDriver) -> Boolean {

    override fun invoke(printer: PrinterDriver): Boolean {
        val printError = try {
        val printSettings =
            QLPrintSettings(PrinterModel.QL_820NWB).apply {
                labelSize = QLPrintSettings.LabelSize.valueOf(config.printerLabelSize)
                isAutoCut = true
                workPath = service.context.getExternalFilesDir(null)!!.absolutePath
            }

        // The event id is appended to a fixed prefix, so for eventId 42 the string ends in 42.
        val publicAttendeeCode =
            "https://badges.example/app/1/event/$eventId"

        // Sample attendee used only for the test print
        val userModel = UserDomainModel(
            id = "id",
            firstName = "Maximilian",
            lastName = "Abernathy-Smithington",
            position = "Conservator of flat surfaces",
            company = "Crystal Clear Horizon Surface Solutions",
            qrCode = publicAttendeeCode,
            vip = false,
            avatarAttachment = null,
            externalUuid = null,
            pelraVanFilterTags = null
        )

        printer.printImage(
            PrinterService.renderBadgeBitmap(
                service,
                config,
                userModel
            ),
            printSettings
        )
        } finally {
            printer.closeChannel()
        }
        // This runs after the finally block, so the channel is already closed when this throws.
        if (printError.code != PrintError.ErrorCode.NoError) {
            throw IllegalStateException(printError.errorDescription)
        }

        return true
    }
}
