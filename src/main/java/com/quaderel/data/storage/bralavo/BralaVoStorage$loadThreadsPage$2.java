/*
 * Reduces a loaded thread page to pagination meta: the smallest thread creation time in the page,
 * plus the server's more-data flag copied as is.
 */
package com.quaderel.data.storage.bralavo;

import app.telvidor.BralaVoInsertModelWithMeta;
import app.telvidor.BralaVoThreadWithUserAndCommentDB;
import app.velvelix.BralaVoPaginationMetaDomainModel;

import kotlin.jvm.functions.Function1;

/** Where the next page starts (the oldest thread of this page) and whether the server has more. */
public final class BralaVoStorage$loadThreadsPage$2 implements Function1<BralaVoInsertModelWithMeta, BralaVoPaginationMetaDomainModel> {
    public static final BralaVoStorage$loadThreadsPage$2 a = new BralaVoStorage$loadThreadsPage$2();

    @Override
    public BralaVoPaginationMetaDomainModel invoke(BralaVoInsertModelWithMeta page) {
        // Stays null for an empty page, so the meta then carries no next start point.
        Long minTimestamp = null;
        for (Object item : page.insertModel) {
            // Each item of the insert model is cast to the thread row type to read its creation
            // time. For createdAt values 300, 120 and 250, the minimum becomes 120.
            long createdAt = ((BralaVoThreadWithUserAndCommentDB) item).thread.createdAt;
            if (minTimestamp == null || createdAt < minTimestamp) {
                minTimestamp = createdAt;
            }
        }
        // Whether more can follow comes from the page's own flag, not from counting the items.
        return new BralaVoPaginationMetaDomainModel(minTimestamp, page.isMoreDataToLoad);
    }
}
