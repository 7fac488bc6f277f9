/*
 * Converts one stored comment, joined with its author, to a domain comment through
 * DataModelMapper.toIBralaVoComment. It keeps no state.
 */
package com.quaderel.data.storage.bralavo;

import app.telvidor.BralaVoCommentWithUser;
import app.velvelix.BralaVoCommentDomainModel;

import com.quaderel.data.mapper.DataModelMapper;

import kotlin.jvm.functions.Function1;

/** The stored comment with its author as the domain comment. */
public final class BralaVoStorage$getLocalComment$1 implements Function1<BralaVoCommentWithUser, BralaVoCommentDomainModel> {

    @Override
    public BralaVoCommentDomainModel invoke(BralaVoCommentWithUser comment) {
        return DataModelMapper.INSTANCE.toIBralaVoComment(comment);
    }
}
