package com.quaderel.data.storage.attendee;

import com.quaderel.data.mapper.DataModelMapper;

import java.util.List;

import vr.l_2;

/** The users as person list items, a section header on the first of each section. */
public final class AttendeeStorage$observeAttendeesFromComponent$3 implements l_2<List, List> {

    @Override
    public List invoke(List users) {
        return DataModelMapper.INSTANCE.toDomainPeopleListItems(users);
    }
}
