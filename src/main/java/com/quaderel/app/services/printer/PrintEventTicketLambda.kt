/*
 * Turns an event badge config into a deferred print job. On subscribe it connects the printer
 * driver through PrinterService, then maps the driver through PrintEventTicketDriverLambda, so any
 * thrown exception becomes the Single's error.
 */
package com.quaderel.app.services.printer

import event.badge.EventBadgeConfigDomainModel
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Single
import kotlin.jvm.internal.Lambda

internal class PrintEventTicketLambda(
    private val service: PrinterService,
    private val userModel: UserDomainModel
) : Lambda<Single<Boolean>>(1), (EventBadgeConfigDomainModel) -> Single<Boolean> {

    override fun invoke(config: EventBadgeConfigDomainModel): Single<Boolean> =
        Single.fromCallable(service::connectPrinterDriver)
            .map(PrintEventTicketDriverLambda(service, config, userModel))
}
