package com.quaderel.data.storage.agenda;

import com.quaderel.data.database.model.session.SessionAttachmentDB;
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The session's stored attachments as domain models. A row with neither a content type nor a size
 * is one of the session's external links; a file keeps its address as its externalLink.
 */
public final class SessionsStorage$observeAttachmentsFromSession$1 implements Function1<List<SessionAttachmentDB>, List<AgendaSessionAttachmentDomainModel>> {
    @Override
    public List<AgendaSessionAttachmentDomainModel> invoke(List<SessionAttachmentDB> attachments) {
        List<AgendaSessionAttachmentDomainModel> result = new ArrayList<>(attachments.size());
        for (SessionAttachmentDB attachment : attachments) {
            boolean isLink = attachment.contentType == null && attachment.size == null;
            result.add(new AgendaSessionAttachmentDomainModel(attachment.id, attachment.name, attachment.name, attachment.fileUrl,
                    attachment.contentType, attachment.size, isLink ? null : attachment.fileUrl));
        }
        return result;
    }
}
