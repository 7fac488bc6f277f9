/*
 * Orders map entries ascending by their order value, without changing the list it receives.
 */
package com.quaderel.data.storage.interactivemap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import interactivemapmodel.LeaderBoardEntry;

import kotlin.jvm.functions.Function1;

/** The maps in their set order. */
public final class InteractiveMapStorage$observeInteractiveMaps$2 implements Function1<List<LeaderBoardEntry>, List<LeaderBoardEntry>> {
    public static final InteractiveMapStorage$observeInteractiveMaps$2 INSTANCE = new InteractiveMapStorage$observeInteractiveMaps$2();

    @Override
    public List<LeaderBoardEntry> invoke(List<LeaderBoardEntry> maps) {
        // Sorts a copy, so the caller's list is left untouched.
        ArrayList<LeaderBoardEntry> sorted = new ArrayList<>(maps);
        // Integer.compare avoids subtraction overflow. Collections.sort is stable, so entries with
        // equal order, such as two at 2, keep their input order.
        Collections.sort(sorted, (first, second) -> Integer.compare(first.order, second.order));
        return sorted;
    }
}
