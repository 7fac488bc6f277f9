/*
 * Dagger factory that builds a new BralaVoThreadViewModel each time get is called. It pulls every
 * dependency from its stored provider and casts it to the matching constructor parameter type.
 * Twenty providers arrive through the constructor, and the text validation provider is always the
 * shared NotEmptyTextValidationUseCaseFactory instance. The argument order in get must match the
 * view model's constructor. Because the providers are untyped, a mismatch shows up only as a
 * ClassCastException at run time.
 */
package app.navigation.bralavo;

import android.content.Context;

import app.event.usecase.UseCaseFactory;
import com.quaderel.app.bralavo.AttachmentRepository;
import com.quaderel.app.bralavo.BookmarkUseCase;
import com.quaderel.app.bralavo.CommentRepository;
import com.quaderel.app.bralavo.CommentUseCase;
import com.quaderel.app.bralavo.DeleteCommentUseCase;
import com.quaderel.app.bralavo.DownloadUseCase;
import com.quaderel.app.bralavo.EditCommentUseCase;
import com.quaderel.app.bralavo.BralaVoRepository;
import app.bralavo.BralaVoUseCaseFactory;
import com.quaderel.app.bralavo.FetchCommentsUseCase;
import com.quaderel.app.bralavo.FetchThreadUseCase;
import com.quaderel.app.bralavo.LikeUseCase;
import com.quaderel.app.bralavo.PinUseCase;
import com.quaderel.app.bralavo.PostAttachmentUseCase;
import com.quaderel.app.bralavo.PostCommentUseCase;
import com.quaderel.app.bralavo.ReportUseCase;
import com.quaderel.app.bralavo.ThreadUseCase;
import com.quaderel.app.bralavo.work.AttachmentValidator;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadViewModel;
import domain.attachment.RestUploadRequest;
import com.quaderel.domain.validation.usecase.NotEmptyTextValidationUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
import profile.GetMyProfileUseCase;
import profilemodule.GetMyProfileUseCaseFactory;
import uploadmodule.RestUploadRequestFactory;
import validationmodule.NotEmptyTextValidationUseCaseFactory;

public final class BralaVoThreadViewModelFactory implements Factory {

    /**
     * Supplies the Context passed first to the view model.
     */
    public final Provider contextProvider;
    public final Provider bralaVoRepositoryProvider;
    public final Provider commentRepositoryProvider;
    public final Provider attachmentRepositoryProvider;
    /**
     * Despite its name, this provider's value is cast to GetMyProfileUseCase.
     */
    public final Provider eventSettingsProvider;
    /**
     * Despite its name, this provider's value is cast to RestUploadRequest.
     */
    public final Provider userSessionProvider;
    public final Provider threadUseCaseProvider;
    public final Provider commentUseCaseProvider;
    public final Provider likeUseCaseProvider;
    public final Provider editCommentUseCaseProvider;
    public final Provider deleteCommentUseCaseProvider;
    public final Provider fetchThreadUseCaseProvider;
    public final Provider fetchCommentsUseCaseProvider;
    public final Provider postCommentUseCaseProvider;
    public final Provider postAttachmentUseCaseProvider;
    /**
     * Set from a fixed instance in the constructor, not from a parameter, so it is the only field
     * callers cannot choose.
     */
    public final Provider validationUseCaseProvider;
    public final Provider downloadUseCaseProvider;
    public final Provider reportUseCaseProvider;
    public final Provider pinUseCaseProvider;
    public final Provider bookmarkUseCaseProvider;
    public final Provider attachmentValidatorProvider;

    /**
     * Parameters typed as BralaVoUseCaseFactory, UseCaseFactory, GetMyProfileUseCaseFactory or
     * RestUploadRequestFactory are stored in Provider fields, so those classes implement Provider.
     * The constructor only stores references; no provider is asked for a value until get runs.
     * Each parameter fills the field of the same position, for example the fifth, _eventSettings,
     * becomes eventSettingsProvider.
     */
    public BralaVoThreadViewModelFactory(Provider a, BralaVoUseCaseFactory _bralaVoRepository,
                                          Provider _commentRepository, BralaVoUseCaseFactory _attachmentRepository,
                                          GetMyProfileUseCaseFactory _eventSettings,
                                          RestUploadRequestFactory _userSession,
                                          Provider _threadUseCase, Provider _commentUseCase, Provider _likeUseCase,
                                          Provider _editCommentUseCase, Provider _deleteCommentUseCase,
                                          UseCaseFactory _fetchThreadUseCase, UseCaseFactory _fetchCommentsUseCase,
                                          UseCaseFactory _postCommentUseCase, UseCaseFactory _postAttachmentUseCase,
                                          BralaVoUseCaseFactory _downloadUseCase, UseCaseFactory _reportUseCase,
                                          UseCaseFactory _pinUseCase, UseCaseFactory _bookmarkUseCase,
                                          Provider _attachmentValidator) {
        // Taken from the factory's singleton, so every view model built here receives its
        // validator from that same provider.
        NotEmptyTextValidationUseCaseFactory validationProvider = NotEmptyTextValidationUseCaseFactory.INSTANCE;
        this.contextProvider = a;
        this.bralaVoRepositoryProvider = _bralaVoRepository;
        this.commentRepositoryProvider = _commentRepository;
        this.attachmentRepositoryProvider = _attachmentRepository;
        this.eventSettingsProvider = _eventSettings;
        this.userSessionProvider = _userSession;
        this.threadUseCaseProvider = _threadUseCase;
        this.commentUseCaseProvider = _commentUseCase;
        this.likeUseCaseProvider = _likeUseCase;
        this.editCommentUseCaseProvider = _editCommentUseCase;
        this.deleteCommentUseCaseProvider = _deleteCommentUseCase;
        this.fetchThreadUseCaseProvider = _fetchThreadUseCase;
        this.fetchCommentsUseCaseProvider = _fetchCommentsUseCase;
        this.postCommentUseCaseProvider = _postCommentUseCase;
        this.postAttachmentUseCaseProvider = _postAttachmentUseCase;
        this.validationUseCaseProvider = validationProvider;
        this.downloadUseCaseProvider = _downloadUseCase;
        this.reportUseCaseProvider = _reportUseCase;
        this.pinUseCaseProvider = _pinUseCase;
        this.bookmarkUseCaseProvider = _bookmarkUseCase;
        this.attachmentValidatorProvider = _attachmentValidator;
    }

    @Override
    public final Object get() {
        // Each call asks every provider for a value again. Whether dependencies are shared across
        // view models therefore depends on each provider's own scope, not on this factory. Any
        // provider that returns an object of the wrong type throws ClassCastException at its cast,
        // before the view model is created.
        return new BralaVoThreadViewModel((Context)this.contextProvider.get(),
                (BralaVoRepository)this.bralaVoRepositoryProvider.get(),
                (CommentRepository)this.commentRepositoryProvider.get(),
                (AttachmentRepository)this.attachmentRepositoryProvider.get(),
                (GetMyProfileUseCase)this.eventSettingsProvider.get(),
                (RestUploadRequest)this.userSessionProvider.get(),
                (ThreadUseCase)this.threadUseCaseProvider.get(),
                (CommentUseCase)this.commentUseCaseProvider.get(),
                (LikeUseCase)this.likeUseCaseProvider.get(),
                (EditCommentUseCase)this.editCommentUseCaseProvider.get(),
                (DeleteCommentUseCase)this.deleteCommentUseCaseProvider.get(),
                (FetchThreadUseCase)this.fetchThreadUseCaseProvider.get(),
                (FetchCommentsUseCase)this.fetchCommentsUseCaseProvider.get(),
                (PostCommentUseCase)this.postCommentUseCaseProvider.get(),
                (PostAttachmentUseCase)this.postAttachmentUseCaseProvider.get(),
                (NotEmptyTextValidationUseCase)this.validationUseCaseProvider.get(),
                (DownloadUseCase)this.downloadUseCaseProvider.get(),
                (ReportUseCase)this.reportUseCaseProvider.get(),
                (PinUseCase)this.pinUseCaseProvider.get(),
                (BookmarkUseCase)this.bookmarkUseCaseProvider.get(),
                (AttachmentValidator)this.attachmentValidatorProvider.get());
    }
}
