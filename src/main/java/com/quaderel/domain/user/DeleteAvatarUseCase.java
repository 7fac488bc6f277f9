/*
 * Deletes an attachment through the REST repository of RestAttachmentRequest, then continues with
 * DeleteAvatarStep. The attachment request's own toSingle wraps the delete Single,
 * DeleteAvatarStep flat-maps its result, and this use case's toSingle wraps the whole chain again.
 * DeleteAvatarStep receives this use case, whose userRepository field is public.
 */
package com.quaderel.domain.user;

import app.domain.eventcomponents.KotlinFunctionAdapter;

import domain.attachment.AttachmentIdDomainBody;
import domain.attachment.RestAttachmentRequest;

import com.quaderel.data.rest.RestApiManager;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.internal.operators.single.SingleFlatMap;

import io.reactivex.Single;

import com.quaderel.domain.repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.scheduling.IoSchedulerProvider;

import domain.base.ReactiveRequest;

public final class DeleteAvatarUseCase extends ReactiveRequest {
    public final UserRepository userRepository;
    public final RestAttachmentRequest deleteAttachmentUseCase;

    public DeleteAvatarUseCase(UserRepository _userRepository, RestAttachmentRequest _deleteAttachmentUseCase, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_userRepository, "_userRepository");
        Intrinsics.checkNotNullParameter(_deleteAttachmentUseCase, "_deleteAttachmentUseCase");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.userRepository = _userRepository;
        this.deleteAttachmentUseCase = _deleteAttachmentUseCase;
    }

    public final Single execute(AttachmentIdDomainBody body) {
        RestAttachmentRequest deleteAttachment = this.deleteAttachmentUseCase;
        deleteAttachment.getClass();
        // restDomainRepository must be a RestApiManager, or a ClassCastException is thrown.
        // deleteAttachment(body) is called during execute, and DeleteAvatarStep runs after that
        // Single succeeds.
        Single deleted = deleteAttachment.toSingle(((RestApiManager) deleteAttachment.restDomainRepository).deleteAttachment(body));
        DeleteAvatarStep onDeleted = new DeleteAvatarStep(this);
        KotlinFunctionAdapter mapper = new KotlinFunctionAdapter(14, onDeleted);
        return toSingle(new SingleFlatMap(deleted, mapper));
    }
}
