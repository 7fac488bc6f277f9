/*
 * Final step of the badge config load, turning the stored config into a success flag. One shared
 * stateless instance serves every call.
 */
package com.quaderel.data.storage.meldedor;

import com.quaderel.data.database.model.checkin.EventBadgeConfigDB;

import kotlin.jvm.functions.Function1;

/** A load that got through its storing step reports success. */
public final class EventBadgeStorage$loadEventBadgeConfig$2 implements Function1<EventBadgeConfigDB, Boolean> {
    public static final EventBadgeStorage$loadEventBadgeConfig$2 INSTANCE = new EventBadgeStorage$loadEventBadgeConfig$2();

    @Override
    public Boolean invoke(EventBadgeConfigDB config) {
        // The config is not read; reaching this point is the success, so it returns TRUE
        // unconditionally.
        return Boolean.TRUE;
    }
}
