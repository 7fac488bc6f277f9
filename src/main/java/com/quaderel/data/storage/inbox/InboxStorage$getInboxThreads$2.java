package com.quaderel.data.storage.inbox;

import app.domain.inbox.InboxThreadsMetaDomainModel;
import app.inbox.model.PagedInboxThreads;

import com.quaderel.data.database.model.inbox.InboxThreadDB;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The paging state after a page: the last loaded thread's id, and whether there are more. */
public final class InboxStorage$getInboxThreads$2 implements Function1<PagedInboxThreads, InboxThreadsMetaDomainModel> {

    @Override
    public InboxThreadsMetaDomainModel invoke(PagedInboxThreads page) {
        List threads = page.threads;
        Integer lastThreadId = threads.isEmpty() ? null : ((InboxThreadDB) threads.get(threads.size() - 1)).id;
        return new InboxThreadsMetaDomainModel(lastThreadId, page.isMore);
    }
}
