package com.quaderel.data.database.dao.inbox;

import java.util.ArrayList;
import java.util.List;

/** Writes the rows that join inbox threads to their users. */
public interface InboxThreadUserJoinDao {

    void insertJoins(ArrayList joins);

    /** The ids of the thread's stored users. */
    List<String> getUserIds(int threadId);
}
