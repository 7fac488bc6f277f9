/*
 * Leaves subclasses of BaseEntityDao a Single lookup and two int-returning boolean and long
 * writes, each keyed by int id.
 */
package com.quaderel.data.database.dao.inbox;

import app.database.dao.BaseEntityDao;
import io.reactivex.Single;

public abstract class InboxMessageAdapter extends BaseEntityDao {
    public abstract Single getItemAt(int id);

    public abstract int setFlagAt(int id, boolean flag);

    public abstract int setValueAt(int id, long value);

    protected InboxMessageAdapter() {
        super(0);
    }
}
