/*
 * Converts a list of stored interactive map rows into the list of their images as attachments,
 * using a stateless function kept as one shared instance.
 */
package com.quaderel.data.storage.interactivemap;

import java.util.ArrayList;
import java.util.List;

import com.quaderel.data.database.model.interactivemap.InteractiveMapDB;
import com.quaderel.data.mapper.DataModelMapper;
import com.quaderel.domain.attachment.AttachmentDomainModel;

import kotlin.jvm.functions.Function1;

/** The images of the stored maps; a map without an image adds nothing. */
public final class InteractiveMapStorage$getInteractiveMapAttachmentsFromEvent$1 implements Function1<List<InteractiveMapDB>, List<AttachmentDomainModel>> {
    public static final InteractiveMapStorage$getInteractiveMapAttachmentsFromEvent$1 INSTANCE = new InteractiveMapStorage$getInteractiveMapAttachmentsFromEvent$1();

    @Override
    public List<AttachmentDomainModel> invoke(List<InteractiveMapDB> maps) {
        ArrayList<AttachmentDomainModel> attachments = new ArrayList<>();
        for (InteractiveMapDB map : maps) {
            AttachmentDomainModel attachment = DataModelMapper.INSTANCE.toDomainAttachment(map.image);
            if (attachment != null) {
                attachments.add(attachment);
            }
        }
        // An empty input gives an empty list, not null.
        return attachments;
    }
}
