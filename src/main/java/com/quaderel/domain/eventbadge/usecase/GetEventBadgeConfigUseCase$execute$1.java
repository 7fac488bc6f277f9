/*
 * Builds a new EventBadgeConfigDomainModel field by field, copying every value the preferences
 * don't override from the incoming config. The preferences come from the AppPreferences
 * repository's SharedPreferences, so the repository must be of that class.
 */
package com.quaderel.domain.eventbadge.usecase;

import android.content.SharedPreferences;

import app.storage.AppPreferences;

import event.badge.EventBadgeConfigDomainModel;

import kotlin.jvm.functions.Function1;

/**
 * Step of GetEventBadgeConfigUseCase.execute: the printer settings stored on this device (label
 * size, automatic printing, font and QR code sizes) take the place of the event's; the Bluetooth
 * channel and IP address come only from the device.
 */
public final class GetEventBadgeConfigUseCase$execute$1 implements Function1<Object, EventBadgeConfigDomainModel> {
    public final GetEventBadgeConfigUseCase this$0;

    public GetEventBadgeConfigUseCase$execute$1(GetEventBadgeConfigUseCase useCase) {
        this.this$0 = useCase;
    }

    @Override
    public EventBadgeConfigDomainModel invoke(Object value) {
        EventBadgeConfigDomainModel config = (EventBadgeConfigDomainModel) value;
        SharedPreferences preferences = ((AppPreferences) this$0.printerSharedPreferencesRepository).preferences;
        // A null result means no label size is stored on the device, so the event's size is kept.
        String labelSize = preferences.getString("_printer_label_size_key", null);
        // Arguments must follow the constructor's order. Each override checks contains() first, so
        // a stored key wins and only an absent key falls back to the config; the getter defaults
        // (true, 36.0f, 300) only fill the getter's parameter. Font sizes are stored as floats and
        // truncated to int, so a stored 36.7f becomes 36. The Bluetooth channel and IP address are
        // null when the device has none stored.
        return new EventBadgeConfigDomainModel(config.id, config.eventId,
                labelSize != null ? labelSize : config.printerLabelSize,
                config.printerDeviceName,
                preferences.contains("_automatic_printing_key") ? preferences.getBoolean("_automatic_printing_key", true) : config.automaticPrinting,
                config.topText, config.topTextFontSize, config.topTextFontStyle, config.bottomText, config.bottomTextSize, config.bottomTextStyle,
                preferences.contains("_printer_user_name_font_size_key")
                        ? (int) preferences.getFloat("_printer_user_name_font_size_key", 36.0f) : config.userNameFontSize,
                config.userNameFontStyle,
                preferences.contains("_printer_user_position_font_size_key")
                        ? (int) preferences.getFloat("_printer_user_position_font_size_key", 36.0f) : config.userPositionFontSize,
                config.userPositionFontStyle,
                preferences.contains("_printer_user_company_font_size_key")
                        ? (int) preferences.getFloat("_printer_user_company_font_size_key", 36.0f) : config.userCompanyFontSize,
                config.userCompanyFontStyle,
                preferences.contains("_printer_qr_code_size_key") ? preferences.getInt("_printer_qr_code_size_key", 300) : config.qrCodeSize,
                config.updatedAt, config.isEnabled, config.userPositionVisible, config.userCompanyVisible, config.qrCodeVisible,
                config.userFirstNameVisible, config.userLastNameVisible,
                preferences.getString("_printer_bluetooth_channel_key", null),
                preferences.getString("_printer_ip_address_key", null));
    }
}
