/*
 * Maps the user row returned by the check-out to a domain user through the shared mapper. It
 * captures nothing, so the row alone decides the result.
 */
package com.quaderel.data.storage.checkin;

import com.quaderel.data.database.model.checkin.CheckInUserDB;
import com.quaderel.data.mapper.DataModelMapper;
import com.quaderel.domain.user.UserDomainModel;

import kotlin.jvm.functions.Function1;

public final class CheckInStorage$checkOutAgendaSessionTicketWithUuid$2 implements Function1<CheckInUserDB, UserDomainModel> {
    @Override
    public UserDomainModel invoke(CheckInUserDB user) {
        return DataModelMapper.INSTANCE.toDomainCheckInUser(user);
    }
}
