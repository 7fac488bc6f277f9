package com.quaderel.data.storage.attendee;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Keeps only the users with one of the tags, when there are any. */
abstract class UsersWithTags implements Function1<List, List> {
    private final List tagIds;
    private final AttendeeStorage storage;

    UsersWithTags(List tagIds, AttendeeStorage storage) {
        this.tagIds = tagIds;
        this.storage = storage;
    }

    @Override
    public List invoke(List users) {
        if (tagIds == null || tagIds.isEmpty()) {
            return users;
        }
        return AttendeeStorage.filterUsersByTags(storage, users, tagIds);
    }
}
