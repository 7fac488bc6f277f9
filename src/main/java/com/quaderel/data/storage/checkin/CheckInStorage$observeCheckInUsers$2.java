package com.quaderel.data.storage.checkin;

import java.util.List;

import com.quaderel.domain.user.UserDomainModel;

import kotlin.jvm.functions.Function1;

/** Hands the users on in the order the query sorted them. */
public final class CheckInStorage$observeCheckInUsers$2 implements Function1<List<UserDomainModel>, List<UserDomainModel>> {
    @Override
    public List<UserDomainModel> invoke(List<UserDomainModel> users) {
        return users;
    }
}
