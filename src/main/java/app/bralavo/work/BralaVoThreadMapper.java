/*
 * Converts stored BralaVo rows into domain models behind the androidx Function interface. On the
 * thread path, most columns of the thread row pass through unchanged. The image, the thread author
 * and the optional last comment go through DataModelMapper, and the event unwrapped from source
 * supplies author details for sticky threads. On the comment path, each row is handed straight to
 * DataModelMapper.
 */
package app.bralavo.work;

import androidx.arch.core.util.Function;

import com.quaderel.data.database.model.bralavo.BralaVoCommentDB;
import com.quaderel.data.database.model.bralavo.BralaVoThreadDB;
import com.quaderel.data.database.model.user.UserDB;
import com.quaderel.data.mapper.DataModelMapper;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.domain.user.UserDomainModel;

import app.event.domain.EventWithComponentsDomainModel;
import app.telvidor.BralaVoCommentWithUser;
import app.telvidor.BralaVoThreadWithLastCommentAndUsers;
import app.velvelix.BralaVoCommentDomainModel;
import app.velvelix.BralaVoThreadDomainModel;
import optional.BannerOptional;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 maps a stored thread row to a BralaVoThreadDomainModel using the event held in source;
 * any other kind maps a comment row through the DataModelMapper held in source.
 */
public final class BralaVoThreadMapper implements Function {
    public final int kind;
    public final Object source;

    /**
     * Takes source first and kind second, which is the reverse of the argument order the
     * LambdaConsumer wrappers use.
     */
    public BralaVoThreadMapper(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = this.source;
        switch (i) {
            case 0:
                BannerOptional optionalEventWithComponents = (BannerOptional) obj2;
                BralaVoThreadWithLastCommentAndUsers it = (BralaVoThreadWithLastCommentAndUsers) obj;
                Intrinsics.checkNotNullParameter(optionalEventWithComponents, "$optionalEventWithComponents");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The optional must already hold an EventWithComponentsDomainModel. checkNotNull
                // fails on an empty value and the cast fails on any other type, and both happen
                // before any row field is read.
                Object t = optionalEventWithComponents.value;
                Intrinsics.checkNotNull(t);
                EventDomainModel eventDomainModel = ((EventWithComponentsDomainModel) t).event;
                Intrinsics.checkNotNullParameter(eventDomainModel, "event");
                BralaVoThreadDB bralaVoThreadDB = it.thread;
                int i2 = bralaVoThreadDB.id;
                String str = bralaVoThreadDB.uuid;
                String str2 = bralaVoThreadDB.message;
                AttachmentDomainModel toDomainAttachment = DataModelMapper.INSTANCE.toDomainAttachment(bralaVoThreadDB.image);
                UserDomainModel domainUserBasic = DataModelMapper.INSTANCE.toDomainUserBasic(it.threadUser);
                boolean z = bralaVoThreadDB.isHighlighted;
                boolean z2 = bralaVoThreadDB.isLiked;
                int i3 = bralaVoThreadDB.commentsCounter;
                long j = bralaVoThreadDB.createdAt;
                long j2 = bralaVoThreadDB.updatedAt;
                int i4 = bralaVoThreadDB.likesCounter;
                BralaVoCommentDB bralaVoCommentDB = it.comment;
                UserDB userDB;
                // A last comment is mapped only when both the comment row and its user are
                // present. If either is null, the thread carries no last comment.
                BralaVoCommentDomainModel toDomainBralaVoComment = (bralaVoCommentDB == null || (userDB = it.commentUser) == null) ? null : DataModelMapper.INSTANCE.toIBralaVoComment(new BralaVoCommentWithUser(bralaVoCommentDB, userDB));
                // Threads posted as the event show the event's name and picture as author
                boolean z3 = bralaVoThreadDB.isSticky;
                // Argument order matters here: likesCounter comes before commentsCounter and uuid
                // follows them. Swapping these int arguments still compiles but mixes up the
                // counts.
                return new BralaVoThreadDomainModel(i2, str2, z, z3, z3 ? eventDomainModel.title : null, z3 ? eventDomainModel.logoAttachment : null, i4, i3, str, domainUserBasic, j, j2, toDomainAttachment, toDomainBralaVoComment, z2);
            default:
                DataModelMapper this$0 = (DataModelMapper) obj2;
                BralaVoCommentWithUser it2 = (BralaVoCommentWithUser) obj;
                // Only forces a null check on source. The mapping itself runs through
                // DataModelMapper.INSTANCE, not through the held object.
                this$0.getClass();
                return DataModelMapper.INSTANCE.toIBralaVoComment(it2);
        }
    }
}
