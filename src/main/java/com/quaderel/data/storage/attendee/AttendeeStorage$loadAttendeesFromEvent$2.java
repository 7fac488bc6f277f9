package com.quaderel.data.storage.attendee;

import app.model.paged.PagedUsersDomainModel;
import app.user.db.PagedUsersDB;

import com.quaderel.data.mapper.DataModelMapper;

import kotlin.jvm.functions.Function1;

/** The stored page as domain users, with the paging counts kept. */
public final class AttendeeStorage$loadAttendeesFromEvent$2 implements Function1<PagedUsersDB, PagedUsersDomainModel> {

    @Override
    public PagedUsersDomainModel invoke(PagedUsersDB page) {
        return DataModelMapper.INSTANCE.toDomainUserPage(page);
    }
}
