/*
 * Converts an EventBadgeConfigResponse into an EventBadgeConfigDB row that holds the badge layout
 * values: texts, font sizes and styles, which user fields are visible, the QR code size and the
 * printer settings.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.checkin.EventBadgeConfigDB
import com.quaderel.data.rest.model.meldedor.EventBadgeConfigResponse

internal class EventBadgeConfigMapper : (EventBadgeConfigResponse) -> EventBadgeConfigDB {

    override fun invoke(restBadgeConfig: EventBadgeConfigResponse): EventBadgeConfigDB {
        // Every field except printerDeviceName is copied by name. Top text uses topTextFontSize
        // and topTextFontStyle, while bottom text uses bottomTextSize and bottomTextStyle, so the
        // names differ between the two blocks.
        return EventBadgeConfigDB(
            id = restBadgeConfig.id,
            eventId = restBadgeConfig.eventId,
            printerDeviceName = "",
            printerLabelSize = restBadgeConfig.printerLabelSize,
            automaticPrinting = restBadgeConfig.automaticPrinting,
            topText = restBadgeConfig.topText,
            topTextFontSize = restBadgeConfig.topTextFontSize,
            topTextFontStyle = restBadgeConfig.topTextFontStyle,
            bottomText = restBadgeConfig.bottomText,
            bottomTextSize = restBadgeConfig.bottomTextSize,
            bottomTextStyle = restBadgeConfig.bottomTextStyle,
            userNameFontSize = restBadgeConfig.userNameFontSize,
            userNameFontStyle = restBadgeConfig.userNameFontStyle,
            userPositionFontSize = restBadgeConfig.userPositionFontSize,
            userPositionFontStyle = restBadgeConfig.userPositionFontStyle,
            userCompanyFontSize = restBadgeConfig.userCompanyFontSize,
            userCompanyFontStyle = restBadgeConfig.userCompanyFontStyle,
            qrCodeSize = restBadgeConfig.qrCodeSize,
            isEnabled = restBadgeConfig.isEnabled,
            userPositionVisible = restBadgeConfig.userPositionVisible,
            userCompanyVisible = restBadgeConfig.userCompanyVisible,
            userFirstNameVisible = restBadgeConfig.userFirstNameVisible,
            userLastNameVisible = restBadgeConfig.userLastNameVisible,
            qrCodeVisible = restBadgeConfig.qrCodeVisible,
            updatedAt = restBadgeConfig.updatedAt
        )
    }
}
