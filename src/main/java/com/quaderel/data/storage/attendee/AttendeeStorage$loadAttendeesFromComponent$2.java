package com.quaderel.data.storage.attendee;

import app.model.paged.PagedUsersDomainModel;
import app.user.db.PagedUsersDB;

import com.quaderel.data.mapper.DataModelMapper;

import vr.l_2;

/** The stored page as domain users, with the paging counts kept. */
public final class AttendeeStorage$loadAttendeesFromComponent$2 implements l_2<PagedUsersDB, PagedUsersDomainModel> {

    @Override
    public PagedUsersDomainModel invoke(PagedUsersDB page) {
        return DataModelMapper.INSTANCE.toDomainUserPage(page);
    }
}
