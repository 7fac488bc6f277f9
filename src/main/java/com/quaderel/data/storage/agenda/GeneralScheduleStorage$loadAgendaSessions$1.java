package com.quaderel.data.storage.agenda;

import app.agenda.AgendaSessionInsertModel;
import app.agenda.transactions.AgendaSessionCleanupTask;
import app.agenda4.LoadAgendaComponentInput;

import com.quaderel.data.rest.RestApiManager;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import kotlin.jvm.functions.Function1;

/**
 * Body of GeneralScheduleStorage.loadAgendaSessions' load step: fetches the component's sessions,
 * stores them (with their days, tickets, attachments and speakers) in one transaction, pruning
 * what the server no longer sends, and answers true once stored.
 */
public final class GeneralScheduleStorage$loadAgendaSessions$1 implements Function1<List<Integer>, SingleSource<Boolean>> {
    public final GeneralScheduleStorage this$0;
    public final LoadAgendaComponentInput $dto;

    public GeneralScheduleStorage$loadAgendaSessions$1(GeneralScheduleStorage storage, LoadAgendaComponentInput dto) {
        this.this$0 = storage;
        this.$dto = dto;
    }

    @Override
    public SingleSource<Boolean> invoke(List<Integer> speakerComponentIds) {
        return Single.wrap(((RestApiManager) this$0.restService)
                .getAgendaSessions($dto.eventId, $dto.componentId, speakerComponentIds)
                .map((AgendaSessionInsertModel model) -> {
                    this$0.database.runInTransaction(new AgendaSessionCleanupTask(this$0, model, $dto.componentId, 1));
                    return Boolean.TRUE;
                }));
    }
}
