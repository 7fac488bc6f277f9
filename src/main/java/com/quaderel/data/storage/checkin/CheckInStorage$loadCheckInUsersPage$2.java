/*
 * Stateless mapping step for a loaded page. Each user row is mapped on its own, and the page's
 * total and more-items flag are passed through untouched.
 */
package com.quaderel.data.storage.checkin;

import java.util.ArrayList;

import app.checkin.PagedCheckInUsers;
import app.model.paged.PagedUsersDomainModel;

import com.quaderel.data.database.model.checkin.CheckInUserDB;
import com.quaderel.data.mapper.DataModelMapper;

import kotlin.jvm.functions.Function1;

/** The page as domain users, with the paging counts kept. */
public final class CheckInStorage$loadCheckInUsersPage$2 implements Function1<PagedCheckInUsers, PagedUsersDomainModel> {
    public static final CheckInStorage$loadCheckInUsersPage$2 INSTANCE = new CheckInStorage$loadCheckInUsersPage$2();

    @Override
    public PagedUsersDomainModel invoke(PagedCheckInUsers page) {
        // Sized to the page up front. An empty page gives an empty list, with the total and flag
        // still passed on.
        ArrayList users = new ArrayList(page.users.size());
        for (Object user : page.users) {
            // The page's users are read untyped and cast to rows one by one, keeping their order.
            users.add(DataModelMapper.INSTANCE.toDomainCheckInUser((CheckInUserDB) user));
        }
        return new PagedUsersDomainModel(page.allItems, users, page.hasMoreItems);
    }
}
