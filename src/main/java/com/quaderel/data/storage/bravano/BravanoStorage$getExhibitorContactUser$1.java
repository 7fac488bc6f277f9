/*
 * Mapping step for a stored contact user. The request is captured only for its event id, which the
 * mapper takes alongside the row.
 */
package com.quaderel.data.storage.bravano;

import com.quaderel.data.database.model.bravano.ExhibitorContactUserDB;
import com.quaderel.data.mapper.DataModelMapper;

import kotlin.jvm.functions.Function1;

import vk.ExhibitorContactUserRequest;

/** Turns the stored contact user into a user of the request's event. */
public final class BravanoStorage$getExhibitorContactUser$1 implements Function1<ExhibitorContactUserDB, Object> {
    public final ExhibitorContactUserRequest request;

    public BravanoStorage$getExhibitorContactUser$1(ExhibitorContactUserRequest request) {
        this.request = request;
    }

    @Override
    public Object invoke(ExhibitorContactUserDB contactUser) {
        // The return type is Object, so callers get whatever the mapper builds.
        return DataModelMapper.INSTANCE.toDomainExhibitorContactUser(contactUser, request.eventId);
    }
}
