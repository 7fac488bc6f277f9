/*
 * Turns any session list into true, without reading it.
 */
package com.quaderel.data.storage.pelravan;

import com.quaderel.data.database.model.pelravan.PelraVanMeetingSessionDB;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** A request that got through its storing step reports success. */
public final class PelraVanStorage$loadSessions$2 implements Function1<List<PelraVanMeetingSessionDB>, Boolean> {
    /**
     * Shared single instance, as the function keeps no state.
     */
    public static final PelraVanStorage$loadSessions$2 INSTANCE = new PelraVanStorage$loadSessions$2();

    @Override
    public Boolean invoke(List<PelraVanMeetingSessionDB> result) {
        // An empty list gives true just as a full one does.
        return Boolean.TRUE;
    }
}
