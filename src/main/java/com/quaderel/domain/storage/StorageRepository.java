/*
 * Declares the store's reads and writes: each save and clear returns a boolean, while clearAllData
 * returns nothing. Current-event data is read as id, colors and timezone. Onboarding flags and
 * access codes are keyed by event id.
 */
package com.quaderel.domain.storage;

import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.domain.event.model.EventDomainModel;

/**
 * The app's key-value store: current event, logged-in user, tokens and per-event flags.
 * Implemented by app.storage.AppPreferences.
 */
public interface StorageRepository {

    void clearAllData();

    boolean clearAuthorization();

    boolean saveCurrentEvent(EventDomainModel event);

    boolean clearCurrentEvent();

    boolean clearPrinterSettings();

    boolean getIsUserAuthorized();

    EventColorsDomainModel getCurrentEventColors();

    /**
     * Returned boxed, unlike the int event ids that the setters take.
     */
    Integer getCurrentEventId();

    String getCurrentEventTimezone();

    String getCurrentLoggedInUserId();

    boolean hasCurrentEvent();

    boolean saveAccessCode(int eventId, String accessCode);

    boolean saveAccessToken(String token);

    boolean saveExpirationDate(String expirationDate);

    boolean saveRefreshToken(String token);

    boolean setOnboardingShown(int eventId);
}
