/*
 * Builds the domain thread field by field from the stored row and its joined author, instead of
 * through a list mapper.
 */
package com.quaderel.data.storage.bralavo;

import app.telvidor.BralaVoThreadWithUserDB;
import app.velvelix.BralaVoThreadDomainModel;

import com.quaderel.data.database.model.bralavo.BralaVoThreadDB;
import com.quaderel.data.mapper.DataModelMapper;

import kotlin.jvm.functions.Function1;

/** The stored thread with its author as the domain thread, without a last comment or sticky author. */
public final class BralaVoStorage$getLocalThread$1 implements Function1<BralaVoThreadWithUserDB, BralaVoThreadDomainModel> {

    @Override
    public BralaVoThreadDomainModel invoke(BralaVoThreadWithUserDB threadWithUser) {
        BralaVoThreadDB thread = threadWithUser.thread;
        // Scalar fields come straight from the stored thread. The author and image go through
        // DataModelMapper, and three slots are passed as null.
        return new BralaVoThreadDomainModel(thread.id, thread.message, thread.isHighlighted, thread.isSticky, null, null, thread.likesCounter, thread.commentsCounter, thread.uuid,
                DataModelMapper.INSTANCE.toDomainUserBasic(threadWithUser.threadUser), thread.createdAt, thread.updatedAt, DataModelMapper.INSTANCE.toDomainAttachment(thread.image), null, thread.isLiked);
    }
}
