package com.quaderel.data.storage.bralavo;

import java.util.List;

import app.telvidor.BralaVoCommentWithUser;
import app.velvelix.BralaVoPaginationMetaDomainModel;

import kotlin.jvm.functions.Function1;

/**
 * Where the next page starts (the oldest comment of this page) and whether there may be one: a
 * full page of 20 comments means more can follow.
 */
public final class BralaVoStorage$loadCommentsPage$2 implements Function1<List<BralaVoCommentWithUser>, BralaVoPaginationMetaDomainModel> {
    public static final BralaVoStorage$loadCommentsPage$2 a = new BralaVoStorage$loadCommentsPage$2();

    @Override
    public BralaVoPaginationMetaDomainModel invoke(List<BralaVoCommentWithUser> comments) {
        Long minTimestamp = null;
        for (BralaVoCommentWithUser comment : comments) {
            if (minTimestamp == null || comment.comment.createdAtTimestamp < minTimestamp) {
                minTimestamp = comment.comment.createdAtTimestamp;
            }
        }
        return new BralaVoPaginationMetaDomainModel(minTimestamp, comments.size() == 20);
    }
}
