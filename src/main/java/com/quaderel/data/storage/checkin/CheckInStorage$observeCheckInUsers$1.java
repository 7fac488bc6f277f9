/*
 * Maps each emission of stored check-in user rows to domain users, one mapper call per row,
 * keeping the rows' order. An empty emission becomes an empty list rather than being skipped.
 */
package com.quaderel.data.storage.checkin;

import java.util.ArrayList;
import java.util.List;

import com.quaderel.data.database.model.checkin.CheckInUserDB;
import com.quaderel.data.mapper.DataModelMapper;
import com.quaderel.domain.user.UserDomainModel;

import kotlin.jvm.functions.Function1;

public final class CheckInStorage$observeCheckInUsers$1 implements Function1<List<CheckInUserDB>, List<UserDomainModel>> {
    @Override
    public List<UserDomainModel> invoke(List<CheckInUserDB> rows) {
        ArrayList<UserDomainModel> users = new ArrayList<>(rows.size());
        for (CheckInUserDB row : rows) {
            users.add(DataModelMapper.INSTANCE.toDomainCheckInUser(row));
        }
        return users;
    }
}
