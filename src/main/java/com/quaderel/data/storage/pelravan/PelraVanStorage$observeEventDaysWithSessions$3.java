/*
 * Copies the sessions and sorts the copy by start time, earliest first, leaving the input list
 * untouched.
 */
package com.quaderel.data.storage.pelravan;

import app.schedule.models.PelraVanSessionDomainModel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** The sessions in the order they start. */
public final class PelraVanStorage$observeEventDaysWithSessions$3 implements Function1<List<PelraVanSessionDomainModel>, List<PelraVanSessionDomainModel>> {
    public final PelraVanStorage storage;

    public PelraVanStorage$observeEventDaysWithSessions$3(PelraVanStorage storage) {
        this.storage = storage;
    }

    @Override
    public List<PelraVanSessionDomainModel> invoke(List<PelraVanSessionDomainModel> sessions) {
        ArrayList<PelraVanSessionDomainModel> sorted = new ArrayList<>(sessions);
        // Long.compare avoids the overflow a subtraction could hit; Collections.sort is stable, so
        // start times 300, 100, 300 come out as 100 and then both 300s in their input order.
        Collections.sort(sorted, (first, second) -> Long.compare(first.startTime, second.startTime));
        return sorted;
    }
}
