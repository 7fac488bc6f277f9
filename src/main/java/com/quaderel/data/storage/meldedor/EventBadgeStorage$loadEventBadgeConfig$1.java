/*
 * Store step of the badge config load: reads the event's currently stored config with a raw Room
 * query. It then passes the stored config and the new one to EventBadgeConfigUpdateRunnable inside
 * one transaction.
 */
package com.quaderel.data.storage.meldedor;

import androidx.room.RoomSQLiteQuery;

import app.database.checkin.EventBadgeConfigQuery;
import app.event.badge.EventBadgeConfigUpdateRunnable;
import app.event.domain.EventIdDomainBody;

import com.quaderel.data.database.model.checkin.EventBadgeConfigDB;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stores the loaded config of the event in place of the one stored before. */
public final class EventBadgeStorage$loadEventBadgeConfig$1 implements Function1<EventBadgeConfigDB, Unit> {
    public final EventBadgeStorage storage;
    public final EventIdDomainBody domainBody;

    public EventBadgeStorage$loadEventBadgeConfig$1(EventBadgeStorage storage, EventIdDomainBody domainBody) {
        this.storage = storage;
        this.domainBody = domainBody;
    }

    @Override
    public Unit invoke(EventBadgeConfigDB config) {
        // The 1 is the number of bind arguments, matching the single ? placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from event_badge_configs WHERE eventId=?", 1);
        // Binds the event id from the request body to the first parameter; Room bind indices start
        // at 1.
        query.bindLong(1, domainBody.eventId);
        // The stored config is read before the transaction opens, through the storage's data
        // source.
        EventBadgeConfigDB stored = new EventBadgeConfigQuery(storage.dataSource, query, 0).loadConfig();
        // The runnable receives both the previously stored row and the newly loaded one, together
        // with the storage and the request body.
        storage.database.runInTransaction(new EventBadgeConfigUpdateRunnable(stored, config, storage, domainBody));
        return Unit.INSTANCE;
    }
}
