package com.quaderel.data.rest

import com.quaderel.data.database.model.checkin.EventBadgeConfigDB
import com.quaderel.data.rest.model.meldedor.EventBadgeConfigResponse

/**
 * Copies the badge settings into their DB model. Field names differ between the two sides, so each
 * pairing is listed by hand.
 */
internal class EventBadgeConfigMapper : (EventBadgeConfigResponse) -> EventBadgeConfigDB {

    override fun invoke(restBadgeConfig: EventBadgeConfigResponse): EventBadgeConfigDB {
        // The label driver is not part of the response, so it is always stored as an empty string
        // here. Any value kept locally is overwritten whenever this row is saved.
        return EventBadgeConfigDB(
            id = restBadgeConfig.id,
            eventId = restBadgeConfig.eventId,
            labelDriver = "",
            labelSize = restBadgeConfig.printerLabelSize,
            printAutomatically = restBadgeConfig.automaticPrinting,
            topLine = restBadgeConfig.topText,
            topLineFontSize = restBadgeConfig.topTextFontSize,
            topLineFontStyle = restBadgeConfig.topTextFontStyle,
            bottomLine = restBadgeConfig.bottomText,
            bottomLineFontSize = restBadgeConfig.bottomTextSize,
            bottomLineFontStyle = restBadgeConfig.bottomTextStyle,
            userNameFontSize = restBadgeConfig.userNameFontSize,
            userNameFontStyle = restBadgeConfig.userNameFontStyle,
            userPositionFontSize = restBadgeConfig.userPositionFontSize,
            userPositionFontStyle = restBadgeConfig.userPositionFontStyle,
            userCompanyFontSize = restBadgeConfig.userCompanyFontSize,
            userCompanyFontStyle = restBadgeConfig.userCompanyFontStyle,
            qrCodeSize = restBadgeConfig.qrCodeSize,
            enabledForEvent = restBadgeConfig.isEnabled,
            isUserPositionAvailable = restBadgeConfig.userPositionVisible,
            isUserCompanyAvailable = restBadgeConfig.userCompanyVisible,
            isUserFirstNameAvailable = restBadgeConfig.userFirstNameVisible,
            isUserLastNameAvailable = restBadgeConfig.userLastNameVisible,
            isQrCodeAvailable = restBadgeConfig.qrCodeVisible,
            updateAt = restBadgeConfig.updatedAt
        )
    }
}
