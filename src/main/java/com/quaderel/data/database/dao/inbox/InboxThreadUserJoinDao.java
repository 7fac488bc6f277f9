package com.quaderel.data.database.dao.inbox;

import java.util.ArrayList;

/** Writes the rows that join inbox threads to their users. */
public interface InboxThreadUserJoinDao {

    void insertJoins(ArrayList joins);
}
