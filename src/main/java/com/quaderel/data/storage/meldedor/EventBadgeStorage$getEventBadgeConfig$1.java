/*
 * Maps a stored event badge configuration row into its domain model through DataModelMapper.
 */
package com.quaderel.data.storage.meldedor;

import com.quaderel.data.database.model.checkin.EventBadgeConfigDB;
import com.quaderel.data.mapper.DataModelMapper;

import event.badge.EventBadgeConfigDomainModel;

import kotlin.jvm.functions.Function1;

public final class EventBadgeStorage$getEventBadgeConfig$1 implements Function1<EventBadgeConfigDB, EventBadgeConfigDomainModel> {
    @Override
    public EventBadgeConfigDomainModel invoke(EventBadgeConfigDB config) {
        // The observing variant uses the same conversion, so configs read once and configs
        // observed come out alike.
        return DataModelMapper.INSTANCE.toDomainEventBadgeConfig(config);
    }
}
