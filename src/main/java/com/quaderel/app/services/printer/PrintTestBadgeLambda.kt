/*
 * Wraps a test badge print in a Single. Connecting the driver waits until subscription, then
 * PrintTestBadgeDriverLambda prints, and its IllegalStateException on a failed print reaches the
 * subscriber as an error.
 */
package com.quaderel.app.services.printer

import event.badge.EventBadgeConfigDomainModel
import io.reactivex.Single
import kotlin.jvm.internal.Lambda

internal class PrintTestBadgeLambda(
    private val service: PrinterService,
    private val eventId: Int
) : Lambda<Single<Boolean>>(1), (EventBadgeConfigDomainModel) -> Single<Boolean> {

    override fun invoke(config: EventBadgeConfigDomainModel): Single<Boolean> =
        Single.fromCallable(service::connectPrinterDriver)
            .map(PrintTestBadgeDriverLambda(config, service, eventId))
}
