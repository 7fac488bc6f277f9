package com.quaderel.data.database.dao.session;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;

/** Session attendance rows of an event; SessionAttendanceDaoImpl implements them. */
public interface SessionAttendanceDao {

    Single getSessionAttendances(int eventId);

    void deleteSessionAttendances(int eventId);

    Completable updateMissingUserId(String userId);

    void insertSessionAttendances(ArrayList list);
}
