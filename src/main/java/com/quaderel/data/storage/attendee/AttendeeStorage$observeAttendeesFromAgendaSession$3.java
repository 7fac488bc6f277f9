package com.quaderel.data.storage.attendee;

import com.quaderel.data.mapper.DataModelMapper;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The users as person list items, a section header on the first of each section. */
public final class AttendeeStorage$observeAttendeesFromAgendaSession$3 implements Function1<List, List> {

    @Override
    public List invoke(List users) {
        return DataModelMapper.INSTANCE.toDomainPeopleListItems(users);
    }
}
