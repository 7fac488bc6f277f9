/*
 * Deletes the post named by the request body's agendaSessionQuestionId through the DAO held in the
 * storage's sessionSpeakerDao field. The value it receives is ignored.
 */
package com.quaderel.data.storage.agenda;

import app.session.requests.DeleteAgendaSessionQuestionDomainBody;

import com.quaderel.data.database.dao.session.AlreNorPostDao;

import kotlin.jvm.functions.Function1;

/** Removes the deleted post from the stored ones. */
public final class SessionsStorage$deleteAlreNorPost$1 implements Function1<Object, Object> {
    public final SessionsStorage this$0;
    /**
     * The request body. Only its agendaSessionQuestionId is read.
     */
    public final DeleteAgendaSessionQuestionDomainBody $dto;

    public SessionsStorage$deleteAlreNorPost$1(SessionsStorage storage, DeleteAgendaSessionQuestionDomainBody dto) {
        this.this$0 = storage;
        this.$dto = dto;
    }

    /**
     * The incoming value is unused; this step only needs to run once the previous one succeeds.
     */
    @Override
    public Object invoke(Object value) {
        ((AlreNorPostDao) this$0.sessionSpeakerDao).deletePost($dto.agendaSessionQuestionId);
        return kotlin.Unit.INSTANCE;
    }
}
