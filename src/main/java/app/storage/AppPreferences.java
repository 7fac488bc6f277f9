/*
 * Backs many storage and session interfaces with one SharedPreferences store plus the Room
 * database. Each value lives under a fixed key, often suffixed with an event, component, category
 * or session id, and most writers commit synchronously and return whether that commit succeeded.
 * Absent values are told apart by sentinel defaults (0, "0", -1, empty text) or by a contains
 * check, and getters turn them into null. Logins write tokens and an authorization flag that
 * clearAuthorization removes; saveCurrentEvent writes event data that clearCurrentEvent only
 * partly removes; clearAllData wipes both stores except a few device settings.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import preferences.AccessCodeSharedPreferencesRepository;
import preferences.AgendaSharedPreferencesRepository;
import preferences.AuthSharedPreferencesRepository;
import preferences.NotificationSharedPreferencesRepository;
import preferences.BannerSharedPreferencesRepository;
import preferences.EventColorsSharedPreferencesRepository;
import preferences.EventSharedPreferencesRepository;
import preferences.EventTagPickerSharedPreferencesRepository;
import preferences.FeedWallSharedPreferencesRepository;
import preferences.OnboardingSharedPreferencesRepository;
import preferences.PrinterSharedPreferencesRepository;
import preferences.TaxiSharedPreferencesRepository;
import preferences.TimezoneSharedPreferencesRepository;
import preferences.TokenSharedPreferencesRepository;
import preferences.TreasureHuntSharedPreferencesRepository;
import preferences.UserSharedPreferencesRepository;
import preferences.BookingSharedPreferencesRepository;
import preferences.BusinessMatchingSharedPreferencesRepository;
import preferences.MyFriendsSharedPreferencesRepository;
import app.repository.SessionRepository;
import repository.AuthorizationRepository;
import com.quaderel.domain.storage.StorageRepository;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.quaderel.data.database.RoomDB;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.domain.event.model.EventDomainModel;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AppPreferences implements StorageRepository, SessionRepository, AuthSharedPreferencesRepository, EventSharedPreferencesRepository, OnboardingSharedPreferencesRepository, PrinterSharedPreferencesRepository, AgendaSharedPreferencesRepository, TreasureHuntSharedPreferencesRepository, AccessCodeSharedPreferencesRepository, EventColorsSharedPreferencesRepository, BannerSharedPreferencesRepository, EventTagPickerSharedPreferencesRepository, TimezoneSharedPreferencesRepository, TaxiSharedPreferencesRepository, UserSharedPreferencesRepository, TokenSharedPreferencesRepository, FeedWallSharedPreferencesRepository, BookingSharedPreferencesRepository, BusinessMatchingSharedPreferencesRepository, AuthorizationRepository, NotificationSharedPreferencesRepository, MyFriendsSharedPreferencesRepository, repository.GamificationSharedPreferencesRepository, telvaren.TelvaRenSharedPreferencesRepository {

    /**
     * Only clearAllData uses the Room database here.
     */
    public final RoomDB database;

    public final SharedPreferences preferences;

    /**
     * The store is opened once here and shared by every method; the not-null check throws if the
     * platform returned null.
     */
    public AppPreferences(Context context, RoomDB roomDB) {
        this.database = roomDB;
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026\"\", Context.MODE_PRIVATE)");
        this.preferences = sharedPreferences;
    }

    /**
     * Room tables go first. The preference removals are batched into one editor and only take
     * effect at the final commit.
     */
    public final void clearAllData() {
        this.database.clearAllTables();
        SharedPreferences sharedPreferences = this.preferences;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Iterator it = sharedPreferences.getAll().keySet().iterator();
        // Launch, timezone, logo and printer connection settings survive the reset.
        while (it.hasNext()) {
            String key = (String) it.next();
            // Keys are matched exactly, so per-event keys such as access codes or banner counts
            // are all removed.
            if (!Intrinsics.areEqual(key, "_preferences_is_first_launch") && !Intrinsics.areEqual(key, "_preferences_current_event_timezone") && !Intrinsics.areEqual(key, "_preferences_current_event_logo_url") && !Intrinsics.areEqual(key, "_printer_bluetooth_channel_key") && !Intrinsics.areEqual(key, "_printer_ip_address_key")) {
                editor.remove(key);
            }
        }
        editor.commit();
    }

    public final boolean clearAuthorization() {
        // One commit drops the tokens and user id, and it writes false rather than removing the
        // flag, so getIsUserAuthorized reads false either way.
        return this.preferences.edit().remove("_preferences_access_token").remove("_preferences_refresh_token").remove("_preferences_expiration_date").remove("_preferences_current_logged_in_user_id").putBoolean("_preferences_user_authorization", false).commit();
    }

    /**
     * Makes the event the current one: its id, its colours (as JSON), its time zone and its logo's
     * URL are kept until the event is cleared.
     */
    public final boolean saveCurrentEvent(EventDomainModel event) {
        // A missing logo attachment stores an empty URL. Colours are serialised with Gson and read
        // back by getCurrentEventColors.
        String logoUrl = event.logoAttachment == null ? "" : event.logoAttachment.url;
        return this.preferences.edit().putInt("_preferences_current_event", event.id)
                .putString("_preferences_current_event_colors", new Gson().toJson(event.colors))
                .putString("_preferences_current_event_timezone", event.timezone)
                .putString("_preferences_current_event_logo_url", logoUrl).commit();
    }

    public final boolean clearCurrentEvent() {
        // Only the id and colours are removed; the timezone and logo URL stay. Because the id is
        // gone, hasCurrentEvent turns false.
        return this.preferences.edit().remove("_preferences_current_event").remove("_preferences_current_event_colors").commit();
    }

    public final boolean clearPrinterSettings() {
        SharedPreferences sharedPreferences = this.preferences;
        // Each key is removed in its own commit. The returned result reflects only the last one,
        // for the QR code size.
        sharedPreferences.edit().remove("_automatic_printing_key").commit();
        sharedPreferences.edit().remove("_printer_label_size_key").commit();
        sharedPreferences.edit().remove("_printer_user_name_font_size_key").commit();
        sharedPreferences.edit().remove("_printer_user_position_font_size_key").commit();
        sharedPreferences.edit().remove("_printer_user_company_font_size_key").commit();
        return sharedPreferences.edit().remove("_printer_qr_code_size_key").commit();
    }

    public final boolean getIsUserAuthorized() {
        return this.preferences.getBoolean("_preferences_user_authorization", false);
    }

    public final EventColorsDomainModel getCurrentEventColors() {
        Gson gson = new Gson();
        String string = this.preferences.getString("_preferences_current_event_colors", null);
        if (string != null) {
            // Null when nothing was saved; otherwise Gson parses the stored JSON back into the
            // colours model.
            return gson.fromJson(string, EventColorsDomainModel.class);
        }
        return null;
    }

    public final Integer getCurrentEventId() {
        // 0 means no event, so an event whose id is 0 reads as none.
        int eventId = this.preferences.getInt("_preferences_current_event", 0);
        if (eventId != 0) {
            return Integer.valueOf(eventId);
        }
        return null;
    }

    public final String getCurrentEventTimezone() {
        // The default is empty text, which becomes null; a timezone saved as empty text also reads
        // as null.
        String string = this.preferences.getString("_preferences_current_event_timezone", "");
        Intrinsics.checkNotNull(string);
        if (string.length() <= 0) {
            return null;
        }
        return string;
    }

    public final String getCurrentLoggedInUserId() {
        // "0" marks no user, the same as a key never written.
        String string = this.preferences.getString("_preferences_current_logged_in_user_id", "0");
        if (Intrinsics.areEqual(string, "0")) {
            return null;
        }
        return string;
    }

    public final boolean hasCurrentEvent() {
        // True only for a non-zero stored id, as read by getCurrentEventId.
        return this.getCurrentEventId() != null;
    }

    public final boolean saveAccessCode(int eventId, String accessCode) {
        Intrinsics.checkNotNullParameter(accessCode, "accessCode");
        SharedPreferences sharedPreferences = this.preferences;
        // The code is stored under a key ending in the event id, so event 12 uses
        // "_preferences_ac-12". Only this commit's result is returned.
        boolean committed = sharedPreferences.edit().putString("_preferences_ac-" + eventId, accessCode).commit();
        // Alongside the code, the event id joins the "_preferences_ac" set as text. Adding an id
        // already there leaves the set unchanged, and this commit's result is not returned.
        Set<String> stringSet = sharedPreferences.getStringSet("_preferences_ac", new LinkedHashSet());
        if (stringSet != null) {
            // The stored set must not be changed in place, or the edit is not persisted.
            Set<String> updatedSet = new LinkedHashSet<>(stringSet);
            updatedSet.add(String.valueOf(eventId));
            sharedPreferences.edit().putStringSet("_preferences_ac", updatedSet).commit();
        }
        return committed;
    }

    public final boolean saveAccessToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        return this.preferences.edit().putString("_preferences_access_token", token).commit();
    }

    public final boolean saveExpirationDate(String expirationDate) {
        Intrinsics.checkNotNullParameter(expirationDate, "expirationDate");
        return this.preferences.edit().putString("_preferences_expiration_date", expirationDate).commit();
    }

    /** The flag getIsUserAuthorized reads; a login sets it, clearAuthorization drops it. */
    public final boolean saveUserAuthorization(boolean authorized) {
        return this.preferences.edit().putBoolean("_preferences_user_authorization", authorized).commit();
    }

    public final boolean saveRefreshToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        return this.preferences.edit().putString("_preferences_refresh_token", token).commit();
    }

    /** Keeps the server's tokens and marks the user as authorized, as every login does. */
    public final void saveLogin(String token, String refreshToken, String expirationDate) {
        // These are four separate commits: a failure midway leaves the earlier values written, and
        // none of the results is reported.
        saveAccessToken(token);
        saveRefreshToken(refreshToken);
        saveExpirationDate(expirationDate);
        saveUserAuthorization(true);
    }

    public final boolean setOnboardingShown(int eventId) {
        return this.preferences.edit().putBoolean("_nasz_sklep_onboarding_key_" + eventId, true).commit();
    }

    /** The id getCurrentLoggedInUserId reads; a stored or loaded current user sets it. */
    public final boolean setCurrentLoggedInUserId(String userId) {
        // Passing null removes the key, which getCurrentLoggedInUserId then reads as no user.
        return this.preferences.edit().putString("_preferences_current_logged_in_user_id", userId).commit();
    }

    /** Drops the event's tag picker flag, so the picker counts as not yet shown for it. */
    public final boolean clearEventTagPickerShown(int eventId) {
        return this.preferences.edit().remove("_preferences_event_tag_picker_shown_" + eventId).commit();
    }

    /** How many times the event's banner has been asked for, counted by ShouldShowBannerUseCase. */
    public final int getBannerDisplayCount(int eventId) {
        // Starts at 0 for an event with no saved count.
        return this.preferences.getInt("_preferences_banner_display_count_" + eventId, 0);
    }

    public final boolean saveBannerDisplayCount(int eventId, int count) {
        // Replaces the count outright; incrementing is left to the caller.
        return this.preferences.edit().putInt("_preferences_banner_display_count_" + eventId, count).commit();
    }

    /** The id of the last popup banner shown for the event, or -1 when none was shown yet. */
    public final int getLastSeenBannerId(int eventId) {
        return this.preferences.getInt("_preferences_last_seen_banner_" + eventId, -1);
    }

    public final void setLastSeenBanner(banners.BannerDomainModel banner) {
        // Written with apply, so unlike the other writers it returns before the value reaches disk
        // and reports no result.
        this.preferences.edit().putInt("_preferences_last_seen_banner_" + banner.eventId, banner.id).apply();
    }

    /** The flag clearEventTagPickerShown drops. */
    public final boolean isEventTagPickerShown(int eventId) {
        // False until setEventTagPickerShown writes true for the same event id.
        return this.preferences.getBoolean("_preferences_event_tag_picker_shown_" + eventId, false);
    }

    public final boolean setEventTagPickerShown(int eventId) {
        return this.preferences.edit().putBoolean("_preferences_event_tag_picker_shown_" + eventId, true).commit();
    }

    /** When the friends list was last brought up to date, or null before the first update. */
    public final Long getMyFriendsLastUpdateTimestamp() {
        // Uses contains rather than a sentinel, so a saved 0 is returned as 0, not null.
        if (!this.preferences.contains("_preferences_my_friends_last_update")) {
            return null;
        }
        return this.preferences.getLong("_preferences_my_friends_last_update", 0L);
    }

    public final boolean saveMyFriendsLastUpdateTimestamp(long timestamp) {
        return this.preferences.edit().putLong("_preferences_my_friends_last_update", timestamp).commit();
    }

    @Override
    public final boolean getAgendaFilterState(int categoryId, String itemId) {
        // Keyed by category and item, so category 3 with item "a" uses
        // "_preferences_agenda_filter_3_a". An unsaved filter counts as checked.
        return this.preferences.getBoolean("_preferences_agenda_filter_" + categoryId + "_" + itemId, true);
    }

    @Override
    public final boolean saveAgendaFilterState(int categoryId, String itemId, boolean checked) {
        return this.preferences.edit().putBoolean("_preferences_agenda_filter_" + categoryId + "_" + itemId, checked).commit();
    }

    @Override
    public final Long getReminder(int sessionId) {
        long reminder = this.preferences.getLong("_agenda_reminder_key-" + sessionId, -1L);
        // -1 marks no stored reminder, so a stored -1 also reads as null.
        return reminder == -1L ? null : reminder;
    }

    @Override
    public final boolean isOnBoardingCompleted(int componentId) {
        // Booking onboarding has its own key family, separate from the gamification flags and the
        // setOnboardingShown flags.
        return this.preferences.getBoolean("_booking_onboarding_key_" + componentId, false);
    }

    @Override
    public final boolean setOnBoardingCompleted(int componentId) {
        // Once set, nothing here resets it except clearAllData.
        return this.preferences.edit().putBoolean("_booking_onboarding_key_" + componentId, true).commit();
    }

    /** The flag setOnboardingShown sets for the same id. */
    public final boolean wasOnboardingShown(int id) {
        return this.preferences.getBoolean("_nasz_sklep_onboarding_key_" + id, false);
    }

    @Override
    public final boolean isOnBoardingShown(int forComponentId) {
        // Keyed by component id under a prefix of its own, so it is independent of
        // isOnBoardingCompleted for the same id.
        return this.preferences.getBoolean("_gamification_onboarding_key_" + forComponentId, false);
    }

    @Override
    public final boolean setOnBoardingShown(int componentId) {
        return this.preferences.edit().putBoolean("_gamification_onboarding_key_" + componentId, true).commit();
    }
}
