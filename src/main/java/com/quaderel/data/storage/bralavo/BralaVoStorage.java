/*
 * Serves the feed wall's channels, threads and comments by combining a REST client, Room queries
 * and shared-preference sync timestamps, returning each operation as an RxJava Single or
 * Observable. Every direct REST call here is followed by a SingleDoOnSuccess callback that
 * receives the response and then a SingleMap that produces the caller's value, so the callback
 * never runs when the request fails. Local reads bind one id into a SQL statement, run it through
 * a BralaVoQueryCallable via RxRoom and map the rows, and observeChannels is the one read that
 * keeps emitting. Comment edits and deletions split on the sign of the id: negative ids stay
 * local, all others go to the server, and postComment is where such negative ids are drawn. Most
 * methods read body fields when called, so a null body throws at call time rather than as an error
 * in the returned stream.
 */
package com.quaderel.data.storage.bralavo;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.quaderel.data.rest.RestDataRepository;

import app.attendee.dao.UserDao;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.bralavo.BralaVoDao;
import com.quaderel.data.database.dao.bralavo.BralaVoDaoImpl;
import com.quaderel.data.database.dao.bralavo.BralaVoQueryCallable;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.storage.events.EventsStorageImpl;
import com.quaderel.data.storage.users.UserStorage;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;

import app.bralavo.domain.DeleteBralaVoChannelDomainBody;
import app.bralavo.domain.DeleteBralaVoCommentDomainBody;
import app.bralavo.domain.DeleteBralaVoThreadDomainBody;
import app.bralavo.domain.EditBralaVoCommentDomainBody;
import app.bralavo.domain.EditBralaVoThreadDomainBody;
import app.bralavo.domain.GetBralaVoCommentsDomainBody;
import app.bralavo.domain.GetBralaVoThreadDomainBody;
import app.bralavo.domain.GetBralaVoThreadsDomainBody;
import app.bralavo.domain.IsBralaVoChannelDataLoadedDomainBody;
import app.bralavo.domain.LoadBralaVoCommentsDomainBody;
import app.bralavo.domain.LoadBralaVoDomainBody;
import app.bralavo.domain.LoadBralaVoThreadsDomainBody;
import app.bralavo.domain.ObserveBralaVoChannelsDomainBody;
import app.bralavo.domain.PostBralaVoCommentDomainBody;
import app.bralavo.domain.PostBralaVoThreadDomainBody;
import app.bralavo.domain.ResendBralaVoCommentDomainBody;
import app.bralavo.domain.UpdateBralaVoThreadLikeStatusDomainBody;

import app.event.domain.EventIdDomainBody;

import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

import io.reactivex.internal.operators.observable.ObservableElementAtSingle;

import io.reactivex.schedulers.Schedulers;
import preferences.FeedWallSharedPreferencesRepository;

import kotlin.random.Random;
import kotlin.random.RandomKt;

import kotlin.ranges.IntRange;

import io.reactivex.Single;

import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.repository.FeedWallStorageRepository;
import com.quaderel.domain.repository.UserRepository;

import com.quaderel.domain.repository.FeedWallRepository;
import app.bralavo.work.LambdaConsumerBooleanFunction;
import app.bralavo.work.LambdaConsumerFunction;
import repository.LocalDeleteTask;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFromCallable;

import app.storage.AppPreferences;

import tasks.FeedWallLocalTask;

import feedwallprovider.BralaVoLiveDataProvider;

/**
 * Feed wall repository. Every operation returns a deferred chain; nothing touches the network or
 * the database until the result is subscribed. The casts to RestApiManager and BralaVoDaoImpl
 * below throw ClassCastException if any other implementation is injected.
 */
public final class BralaVoStorage implements FeedWallRepository, FeedWallStorageRepository, BralaVoLiveDataProvider {

    public final RoomDB roomDb;
    /**
     * Each local query casts this DAO to BralaVoDaoImpl to build statements directly, and
     * observeChannels also reads its database for change tracking.
     */
    public final BralaVoDao bralaVoDao;
    public final UserDao scheduler;
    /**
     * Every remote call in this class goes through this client after a cast to RestApiManager.
     */
    public final RestDataRepository restApi;
    /**
     * Read only by postComment, whose first step is the first logged-in user this repository
     * emits.
     */
    public final UserRepository userStorage;
    /**
     * Read by the two event-scoped reads, getPaginatedThreadsForChannel and getThread, which load
     * the event with its components before doing anything else.
     */
    public final EventsRepository eventStorage;
    /**
     * Holds the per-thread comment and per-channel thread sync timestamps that updateComments and
     * updateThreads read after casting it to AppPreferences.
     */
    public final FeedWallSharedPreferencesRepository preferences;

    /**
     * Only stores references and does no work. The parameter order differs from the field order:
     * eventsRepository comes before userStorage, which matters when wiring by position.
     */
    public BralaVoStorage(RoomDB roomDb, BralaVoDao bralaVoDao, UserDao scheduler, RestDataRepository restApi, FeedWallSharedPreferencesRepository preferences, EventsRepository eventsRepository, UserRepository userStorage) {
        this.roomDb = roomDb;
        this.bralaVoDao = bralaVoDao;
        this.scheduler = scheduler;
        this.restApi = restApi;
        this.userStorage = userStorage;
        this.eventStorage = eventsRepository;
        this.preferences = preferences;
    }

    /**
     * The remote branch passes the body to onDeleted only after the server succeeds. If the
     * request fails, the error reaches the subscriber and both onDeleted and the mapper are
     * skipped.
     */
    public final Single deleteComment(DeleteBralaVoCommentDomainBody domainBody) {
        final int commentId = domainBody.commentId;
        Single result;

        // Comments with a negative id exist only locally
        if (commentId < 0) {
            // SingleFromCallable runs the task on the subscribing thread each time the result is
            // subscribed, so subscribing twice repeats the deletion.
            FeedWallLocalTask task = new FeedWallLocalTask(5, this, domainBody);
            SingleFromCallable deletion = new SingleFromCallable(task);
            BralaVoStorage$deleteComment$1$2 mapper = BralaVoStorage$deleteComment$1$2.a;
            LambdaConsumerBooleanFunction function = new LambdaConsumerBooleanFunction(17, mapper);
            // The local branch never calls the REST client; the mapper turns the task's return
            // value into what the caller receives.
            result = new SingleMap(deletion, function);
        }
        else {
            final int eventId = domainBody.eventId;
            final int componentId = domainBody.componentId;
            final int channelId = domainBody.channelId;
            final int threadId = domainBody.threadId;
            // A comment id of exactly 0 takes this branch, because the local branch needs a
            // strictly negative id.
            Single request = ((RestApiManager) this.restApi).deleteBralaVoComment(eventId, componentId, channelId, threadId, commentId);
            BralaVoStorage$deleteComment$1$3 onDeleted = new BralaVoStorage$deleteComment$1$3(this, domainBody);
            LambdaConsumerBooleanFunction onDeletedFunction = new LambdaConsumerBooleanFunction(18, onDeleted);
            // SingleDoOnSuccess hands the response to the callback before passing it downstream.
            // If the callback throws, the Single fails instead of emitting the mapped value.
            Single chained = new SingleDoOnSuccess(request, onDeletedFunction);
            BralaVoStorage$deleteComment$1$4 mapper = BralaVoStorage$deleteComment$1$4.a;
            LambdaConsumerBooleanFunction function = new LambdaConsumerBooleanFunction(19, mapper);
            result = new SingleMap(chained, function);
        }
        return result;
    }

    /**
     * Builds the local task from the whole body without reading any of its fields, so problems
     * with the body surface only on subscription. Nothing here calls the REST client.
     */
    public final Single deleteLocalChannel(DeleteBralaVoChannelDomainBody domain) {
        FeedWallLocalTask task = new FeedWallLocalTask(4, this, domain);
        SingleFromCallable deletion = new SingleFromCallable(task);
        BralaVoStorage$deleteLocalChannel$2 mapper = BralaVoStorage$deleteLocalChannel$2.a;
        LambdaConsumerBooleanFunction function = new LambdaConsumerBooleanFunction(15, mapper);
        return new SingleMap(deletion, function);
    }

    /**
     * Takes a bare id rather than a domain body and uses the same LocalDeleteTask type as
     * deleteLocalThread, with a different second argument.
     */
    public final Single deleteLocalComment(int commentId) {
        LocalDeleteTask task = new LocalDeleteTask(commentId, 1, this);
        SingleFromCallable deletion = new SingleFromCallable(task);
        BralaVoStorage$deleteLocalComment$2 mapper = BralaVoStorage$deleteLocalComment$2.a;
        LambdaConsumerFunction function = new LambdaConsumerFunction(4, mapper);
        return new SingleMap(deletion, function);
    }

    /**
     * Mirrors deleteLocalComment: the task runs on subscription and its result is mapped. Each
     * subscription runs the deletion again.
     */
    public final Single deleteLocalThread(int threadId) {
        LocalDeleteTask task = new LocalDeleteTask(threadId, 0, this);
        SingleFromCallable deletion = new SingleFromCallable(task);
        BralaVoStorage$deleteLocalThread$2 mapper = BralaVoStorage$deleteLocalThread$2.a;
        LambdaConsumerBooleanFunction function = new LambdaConsumerBooleanFunction(22, mapper);
        return new SingleMap(deletion, function);
    }

    /**
     * Unlike deleteComment, this has no local-only branch, so every thread deletion goes to the
     * server. onDeleted receives this storage and the body, and runs only after the server
     * succeeds.
     */
    public final Single deleteThread(DeleteBralaVoThreadDomainBody domainBody) {
        RestApiManager restApiManager = (RestApiManager) this.restApi;
        final int channelId = domainBody.channelId;
        final int threadId = domainBody.threadId;
        Single request = restApiManager.deleteBralaVoThread(domainBody.eventId, domainBody.componentId, channelId, threadId);
        BralaVoStorage$deleteThread$1$1 onDeleted = new BralaVoStorage$deleteThread$1$1(this, domainBody);
        LambdaConsumerFunction onDeletedFunction = new LambdaConsumerFunction(7, onDeleted);
        Single chained = new SingleDoOnSuccess(request, onDeletedFunction);
        BralaVoStorage$deleteThread$1$2 mapper = BralaVoStorage$deleteThread$1$2.a;
        LambdaConsumerFunction function = new LambdaConsumerFunction(8, mapper);
        return new SingleMap(chained, function);
    }

    /**
     * Uses the same sign split as deleteComment. On the remote path onEdited is built with this
     * storage only, not the body, so it works from the server's response alone.
     */
    public final Single editComment(EditBralaVoCommentDomainBody domainBody) {
        final int commentId = domainBody.commentId;
        Single result;

        // Comments with a negative id exist only locally
        if (commentId < 0) {
            FeedWallLocalTask task = new FeedWallLocalTask(3, this, domainBody);
            SingleFromCallable edition = new SingleFromCallable(task);
            BralaVoStorage$editComment$2 mapper = BralaVoStorage$editComment$2.a;
            LambdaConsumerBooleanFunction function = new LambdaConsumerBooleanFunction(10, mapper);
            result = new SingleMap(edition, function);
        }
        else {
            final int eventId = domainBody.eventId;
            final int componentId = domainBody.componentId;
            final int channelId = domainBody.channelId;
            final int threadId = domainBody.threadId;
            final String message = domainBody.message;
            // The message goes out exactly as held in the body. Nothing here trims, validates or
            // checks it for null.
            Single request = ((RestApiManager) this.restApi).editBralaVoComment(eventId, componentId, channelId, threadId, commentId, message);
            BralaVoStorage$editComment$3 onEdited = new BralaVoStorage$editComment$3(this);
            LambdaConsumerBooleanFunction onEditedFunction = new LambdaConsumerBooleanFunction(11, onEdited);
            Single chained = new SingleDoOnSuccess(request, onEditedFunction);
            BralaVoStorage$editComment$4 mapper = BralaVoStorage$editComment$4.a;
            LambdaConsumerBooleanFunction function = new LambdaConsumerBooleanFunction(12, mapper);
            result = new SingleMap(chained, function);
        }
        return result;
    }

    /**
     * Always remote. attachmentId is a boxed Integer and is forwarded unchanged, null included.
     * The request takes attachmentId before message, the reverse of the order in which they are
     * read here.
     */
    public final Single editThread(EditBralaVoThreadDomainBody domainBody) {
        final int eventId = domainBody.eventId;
        final int componentId = domainBody.componentId;
        final int channelId = domainBody.channelId;
        final int threadId = domainBody.threadId;
        final String message = domainBody.message;
        final Integer attachmentId = domainBody.attachmentId;

        Single request = ((RestApiManager) this.restApi).editBralaVoThread(eventId, componentId, channelId, threadId, attachmentId, message);
        BralaVoStorage$editThread$1 onEdited = new BralaVoStorage$editThread$1(this);
        LambdaConsumerBooleanFunction onEditedFunction = new LambdaConsumerBooleanFunction(13, onEdited);
        Single chained = new SingleDoOnSuccess(request, onEditedFunction);
        BralaVoStorage$editThread$2 mapper = BralaVoStorage$editThread$2.a;
        LambdaConsumerBooleanFunction function = new LambdaConsumerBooleanFunction(14, mapper);
        return new SingleMap(chained, function);
    }

    /**
     * Reads every channel row for one component with no ORDER BY, unlike observeChannels. The
     * Single emits once and does not follow later table changes.
     */
    public final Single getLocalChannels(int componentId) {
        BralaVoDaoImpl dao = (BralaVoDaoImpl) this.bralaVoDao;
        // acquire reserves a statement with one bind argument. bindLong uses 1-based positions, so
        // position 1 fills the single ? placeholder.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM bralavo_channels WHERE componentId=?", 1);
        statement.bindLong(1, componentId);
        // RxRoom.createSingle runs the callable on subscription. If the callable yields null, it
        // fails with EmptyResultSetException instead of emitting.
        Single channels = RxRoom.createSingle(new BralaVoQueryCallable(dao, statement, 1));
        BralaVoStorage$getLocalChannels$1 mapper = new BralaVoStorage$getLocalChannels$1();
        LambdaConsumerFunction function = new LambdaConsumerFunction(15, mapper);
        return new SingleMap(channels, function);
    }

    public final Single getLocalComment(int commentId) {
        BralaVoDaoImpl dao = (BralaVoDaoImpl) this.bralaVoDao;
        // The LEFT JOIN keeps the comment even when no users row matches comment_user_id, leaving
        // the user columns null. LIMIT 1 caps the result at one joined row.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM bralavo_comments LEFT JOIN users ON bralavo_comments.comment_user_id = users.id WHERE comment_id = ? LIMIT 1",
                1);
        statement.bindLong(1, commentId);
        Single comment = RxRoom.createSingle(new BralaVoQueryCallable(dao, statement, 5));
        BralaVoStorage$getLocalComment$1 mapper = new BralaVoStorage$getLocalComment$1();
        LambdaConsumerFunction function = new LambdaConsumerFunction(9, mapper);
        return new SingleMap(comment, function);
    }

    public final Single getLocalThread(int threadId) {
        BralaVoDaoImpl dao = (BralaVoDaoImpl) this.bralaVoDao;
        // Same join pattern as getLocalComment, keyed on thread_user_id, so a thread whose author
        // row is absent still comes back with null user columns.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM bralavo_threads LEFT JOIN users ON bralavo_threads.thread_user_id = users.id WHERE thread_id=? LIMIT 1",
                1);
        statement.bindLong(1, threadId);
        Single thread = RxRoom.createSingle(new BralaVoQueryCallable(dao, statement, 4));
        BralaVoStorage$getLocalThread$1 mapper = new BralaVoStorage$getLocalThread$1();
        LambdaConsumerFunction function = new LambdaConsumerFunction(5, mapper);
        return new SingleMap(thread, function);
    }

    /**
     * Loads the event with its components from local storage, then flat-maps it through a mapper
     * that holds this storage and the body into the Single that yields the threads.
     */
    public final Single getPaginatedThreadsForChannel(GetBralaVoThreadsDomainBody domainBody) {
        EventIdDomainBody eventIdBody = new EventIdDomainBody(domainBody.eventId);
        Single event = ((EventsStorageImpl) eventStorage).getLocalEventWithComponents(eventIdBody);
        BralaVoStorage$getPaginatedThreadsForChannel$1 mapper = new BralaVoStorage$getPaginatedThreadsForChannel$1(this,
                domainBody);
        LambdaConsumerFunction function = new LambdaConsumerFunction(3, mapper);
        // subscribeOn at the end of the chain moves subscription of the whole chain onto the io
        // scheduler, event lookup included, wherever the caller subscribes.
        return new SingleFlatMap(event, function).subscribeOn(Schedulers.io());
    }

    /**
     * Starts like getPaginatedThreadsForChannel but flat-maps into an Observable, so the result
     * can emit more than once. No scheduler is applied here.
     */
    public final io.reactivex.internal.operators.mixed.SingleFlatMapObservable getThread(GetBralaVoThreadDomainBody body) {
        EventIdDomainBody eventIdBody = new EventIdDomainBody(body.eventId);
        Single event = ((EventsStorageImpl) eventStorage).getLocalEventWithComponents(eventIdBody);
        BralaVoStorage$getThread$1 mapper = new BralaVoStorage$getThread$1(this, body);
        LambdaConsumerFunction function = new LambdaConsumerFunction(10, mapper);
        return new io.reactivex.internal.operators.mixed.SingleFlatMapObservable(event, function);
    }

    public final Single isChannelDataLoaded(IsBralaVoChannelDataLoadedDomainBody domainBody) {
        BralaVoDaoImpl dao = (BralaVoDaoImpl) this.bralaVoDao;
        // COUNT always returns exactly one row, so a channel with no stored threads yields 0
        // rather than an empty result. For example, channelId 7 with three stored threads passes 3
        // to the mapper.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(thread_id) FROM bralavo_threads WHERE channelId=?", 1);
        statement.bindLong(1, domainBody.channelId);
        Single count = RxRoom.createSingle(new BralaVoQueryCallable(dao, statement, 2));
        BralaVoStorage$isChannelDataLoaded$1 mapper = BralaVoStorage$isChannelDataLoaded$1.a;
        LambdaConsumerBooleanFunction function = new LambdaConsumerBooleanFunction(23, mapper);
        return new SingleMap(count, function);
    }

    /**
     * Runs the same channel query as getLocalChannels and leaves the decision to the mapper. The
     * id comes from domain.component when the method is called, so a null component throws before
     * any Single exists.
     */
    public final Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody domain) {
        int componentId = domain.component.id;
        BralaVoDaoImpl dao = (BralaVoDaoImpl) this.bralaVoDao;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM bralavo_channels WHERE componentId=?", 1);
        statement.bindLong(1, componentId);
        Single channels = RxRoom.createSingle(new BralaVoQueryCallable(dao, statement, 1));
        BralaVoStorage$isComponentDataLoaded$1 mapper = BralaVoStorage$isComponentDataLoaded$1.a;
        LambdaConsumerFunction function = new LambdaConsumerFunction(6, mapper);
        return new SingleMap(channels, function);
    }

    /**
     * onLoaded is created per call with the body, while the mapper is read from a static field and
     * is the same object on every call.
     */
    public final Single loadChannels(LoadBralaVoDomainBody body) {
        Single request = ((RestApiManager) restApi).getBralaVoChannels(body.eventId, body.componentId);
        BralaVoStorage$loadChannels$1 onLoaded = new BralaVoStorage$loadChannels$1(this, body);
        LambdaConsumerFunction onLoadedFunction = new LambdaConsumerFunction(13, onLoaded);
        Single chained = new SingleDoOnSuccess(request, onLoadedFunction);
        BralaVoStorage$loadChannels$2 mapper = BralaVoStorage$loadChannels$2.a;
        LambdaConsumerFunction function = new LambdaConsumerFunction(14, mapper);
        return new SingleMap(chained, function);
    }

    public final Single loadCommentsPage(LoadBralaVoCommentsDomainBody domainBody) {
        final int eventId = domainBody.eventId;
        final int componentId = domainBody.componentId;
        final int channelId = domainBody.channelId;
        final int threadId = domainBody.threadId;
        // The boxed timestamp goes to the request as is, so a null timestamp reaches the REST
        // client as null. No default is applied here.
        Long l = domainBody.timestamp;

        Single request = ((RestApiManager) this.restApi).getBralaVoCommentsPage(eventId, componentId, channelId, threadId, l);
        BralaVoStorage$loadCommentsPage$1 onLoaded = new BralaVoStorage$loadCommentsPage$1(this, domainBody);
        LambdaConsumerFunction onLoadedFunction = new LambdaConsumerFunction(11, onLoaded);
        Single chained = new SingleDoOnSuccess(request, onLoadedFunction);
        BralaVoStorage$loadCommentsPage$2 mapper = BralaVoStorage$loadCommentsPage$2.a;
        LambdaConsumerFunction function = new LambdaConsumerFunction(12, mapper);
        return new SingleMap(chained, function);
    }

    /**
     * onLoaded receives this storage but not the body, so after a successful fetch it has only the
     * server's response to work from.
     */
    public final Single loadRemoteThread(GetBralaVoThreadDomainBody domainBody) {
        RestApiManager restApiManager = (RestApiManager) this.restApi;
        final int channelId = domainBody.channelId;
        final int threadId = domainBody.threadId;
        Single request = restApiManager.getBralaVoThread(domainBody.eventId, domainBody.componentId, channelId, threadId);
        BralaVoStorage$loadRemoteThread$1 onLoaded = new BralaVoStorage$loadRemoteThread$1(this);
        LambdaConsumerBooleanFunction onLoadedFunction = new LambdaConsumerBooleanFunction(24, onLoaded);
        Single chained = new SingleDoOnSuccess(request, onLoadedFunction);
        BralaVoStorage$loadRemoteThread$2 mapper = BralaVoStorage$loadRemoteThread$2.a;
        LambdaConsumerBooleanFunction function = new LambdaConsumerBooleanFunction(25, mapper);
        return new SingleMap(chained, function);
    }

    public final Single loadThreadsPage(LoadBralaVoThreadsDomainBody domainBody) {
        // subscribeOn here applies to the request alone, which is subscribed on the io scheduler.
        // The callback and mapper below run on whatever thread the request emits on.
        Single request = ((RestApiManager) restApi)
                .getBralaVoThreadsPage(domainBody.eventId, domainBody.componentId, domainBody.channelId, domainBody.timestamp).subscribeOn(Schedulers.io());
        BralaVoStorage$loadThreadsPage$1 onLoaded = new BralaVoStorage$loadThreadsPage$1(this, domainBody);
        LambdaConsumerBooleanFunction onLoadedFunction = new LambdaConsumerBooleanFunction(26, onLoaded);
        Single chained = new SingleDoOnSuccess(request, onLoadedFunction);
        BralaVoStorage$loadThreadsPage$2 mapper = BralaVoStorage$loadThreadsPage$2.a;
        LambdaConsumerBooleanFunction function = new LambdaConsumerBooleanFunction(27, mapper);
        return new SingleMap(chained, function);
    }

    /**
     * Unlike getLocalChannels, this keeps emitting. Rows with a larger isDefault come first, then
     * names ignoring case, so "apple", "Banana", "cherry" keep that order rather than "Banana"
     * leading.
     */
    public final io.reactivex.Observable observeChannels(ObserveBralaVoChannelsDomainBody domain) {
        BralaVoDaoImpl dao = (BralaVoDaoImpl) this.bralaVoDao;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM bralavo_channels WHERE componentId=? ORDER BY isDefault DESC, name COLLATE NOCASE ASC",
                1);
        statement.bindLong(1, domain.componentId);
        // Room re-runs the query whenever bralavo_channels changes. A query that reads another
        // table must list that table here as well, or those changes won't emit.
        String[] tables = {"bralavo_channels"};
        BralaVoQueryCallable callable = new BralaVoQueryCallable(dao, statement, 0);
        // The false argument means the query runs outside a transaction. Each time
        // bralavo_channels is invalidated, the callable is run again.
        io.reactivex.Observable channels = RxRoom.createObservable(dao.database, false, tables, callable).subscribeOn(Schedulers.io());
        BralaVoStorage$observeChannels$1 mapper = new BralaVoStorage$observeChannels$1();
        LambdaConsumerFunction function = new LambdaConsumerFunction(0, mapper);
        // ObservableMap applies the mapper to every emission, so each change to the table yields a
        // newly mapped result.
        return new io.reactivex.internal.operators.observable.ObservableMap(channels, function);
    }

    public final Single postComment(PostBralaVoCommentDomainBody domainBody) {
        // IntRange is inclusive at both ends, so the draw lies in 1..Integer.MAX_VALUE and its
        // negation in -1..-2147483647. Zero is never drawn, and negation cannot overflow because
        // Integer.MIN_VALUE is never produced. A fresh value is drawn on every call.
        IntRange runnable = new IntRange(1, Integer.MAX_VALUE);
        // Temporary local ids are negative so they never collide with server ids
        int tmpCommentId = -RandomKt.nextInt(Random.Default, runnable);

        // 1. Get User
        io.reactivex.Observable userStorageRx = ((UserStorage) userStorage).getCurrentlyLoggedInUser();
        // Takes only the first user emitted and then disposes the upstream. Because the default is
        // null, an Observable that completes without a user fails with NoSuchElementException.
        ObservableElementAtSingle source = new ObservableElementAtSingle(userStorageRx, 0, null);
        BralaVoStorage$postComment$1 onUser = new BralaVoStorage$postComment$1(tmpCommentId, this, domainBody);
        LambdaConsumerBooleanFunction onUserFunction = new LambdaConsumerBooleanFunction(8, onUser);
        // onUser runs with the user before the flat map, so whatever it does with the temporary id
        // finishes before onPosted builds the next Single.
        Single chained = new SingleDoOnSuccess(source, onUserFunction);
        BralaVoStorage$postComment$2 onPosted = new BralaVoStorage$postComment$2(tmpCommentId, this, domainBody);
        LambdaConsumerBooleanFunction onPostedFunction = new LambdaConsumerBooleanFunction(9, onPosted);
        // Both callbacks get the same tmpCommentId, for example -1234, so the two steps refer to
        // one local id. The caller receives whatever Single onPosted returns.
        return new SingleFlatMap(chained, onPostedFunction);
    }

    /**
     * Always remote, unlike postComment: there is no temporary id and no user lookup, and onPosted
     * gets only this storage.
     */
    public final Single postThread(PostBralaVoThreadDomainBody body) {
        final int eventId = body.eventId;
        final int componentId = body.componentId;
        final int channelId = body.channelId;
        final String message = body.message;
        final Integer attachmentId = body.attachmentId;

        Single request = ((RestApiManager) this.restApi).postBralaVoThread(eventId, componentId, channelId, attachmentId, message);
        BralaVoStorage$postThread$1 onPosted = new BralaVoStorage$postThread$1(this);
        LambdaConsumerBooleanFunction onPostedFunction = new LambdaConsumerBooleanFunction(6, onPosted);
        Single chained = new SingleDoOnSuccess(request, onPostedFunction);
        BralaVoStorage$postThread$2 mapper = BralaVoStorage$postThread$2.a;
        LambdaConsumerBooleanFunction function = new LambdaConsumerBooleanFunction(7, mapper);
        return new SingleMap(chained, function);
    }

    /**
     * Re-reads the stored comment with the same joined query as getLocalComment, then flat-maps it
     * into the Single from onComment, so the resend works from the stored row and the body. If the
     * callable yields null, Room's error ends the chain before onComment runs.
     */
    public final Single resendComment(ResendBralaVoCommentDomainBody body) {
        BralaVoDaoImpl dao = (BralaVoDaoImpl) this.bralaVoDao;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM bralavo_comments LEFT JOIN users ON bralavo_comments.comment_user_id = users.id WHERE comment_id = ? LIMIT 1",
                1);
        statement.bindLong(1, body.commentId);
        Single comment = RxRoom.createSingle(new BralaVoQueryCallable(dao, statement, 5));
        BralaVoStorage$resendComment$1 onComment = new BralaVoStorage$resendComment$1(this, body);
        LambdaConsumerBooleanFunction function = new LambdaConsumerBooleanFunction(16, onComment);
        return new SingleFlatMap(comment, function);
    }

    public final Single updateComments(GetBralaVoCommentsDomainBody domainBody) {
        final int eventId = domainBody.eventId;
        final int componentId = domainBody.componentId;
        final int channelId = domainBody.channelId;
        final int threadId = domainBody.threadId;

        AppPreferences appPreferences = (AppPreferences) this.preferences;
        // The key is built when the method is called. The timestamp is also read at that moment,
        // not on subscription, so a Single created earlier carries the value stored at its
        // creation.
        String key = "_bralavo_comments_update_timestamp_key_" + threadId;
        // Keys are per thread: threadId 42 reads "_bralavo_comments_update_timestamp_key_42".
        // Each thread keeps its own sync point, and 1 is the default when the key is absent.
        long storedTimestamp = appPreferences.preferences.getLong(key, 1L);
        // A stored value of 1 means no timestamp has been saved yet
        Long lastUpdateTimestamp = storedTimestamp == 1L ? null : Long.valueOf(storedTimestamp);

        // For example, a stored 5000 under threadId 42 is sent as Long 5000, while an absent key
        // reads the default 1 and is sent as null. A stored value of exactly 1 cannot be told
        // apart from absence.
        Single request = ((RestApiManager) this.restApi)
                .getUpdatedBralaVoComments(eventId, componentId, channelId, threadId, lastUpdateTimestamp).subscribeOn(Schedulers.io());
        // onUpdated holds the body, so it knows which thread the response belongs to.
        BralaVoStorage$updateComments$1 onUpdated = new BralaVoStorage$updateComments$1(this, domainBody);
        LambdaConsumerBooleanFunction onUpdatedFunction = new LambdaConsumerBooleanFunction(20, onUpdated);
        Single chained = new SingleDoOnSuccess(request, onUpdatedFunction);
        BralaVoStorage$updateComments$2 mapper = BralaVoStorage$updateComments$2.a;
        LambdaConsumerBooleanFunction function = new LambdaConsumerBooleanFunction(21, mapper);
        return new SingleMap(chained, function);
    }

    /**
     * The boolean is sent as given rather than flipped here, so two calls with true send the same
     * request twice. onUpdated receives the body and sees the value that was sent.
     */
    public final Single updateThreadIsLikedStatus(UpdateBralaVoThreadLikeStatusDomainBody domainBody) {
        final int eventId = domainBody.eventId;
        final int componentId = domainBody.componentId;
        final int channelId = domainBody.channelId;
        final int threadId = domainBody.threadId;
        final boolean isLiked = domainBody.isLiked;

        io.reactivex.Single request = ((RestApiManager) this.restApi).updateBralaVoThreadLikeStatus(eventId, componentId, channelId, threadId, isLiked);
        BralaVoStorage$updateThreadIsLikedStatus$1$1 onUpdated = new BralaVoStorage$updateThreadIsLikedStatus$1$1(this, domainBody);
        LambdaConsumerFunction onUpdatedFunction = new LambdaConsumerFunction(1, onUpdated);
        Single chained = new SingleDoOnSuccess(request, onUpdatedFunction);
        BralaVoStorage$updateThreadIsLikedStatus$1$2 mapper = BralaVoStorage$updateThreadIsLikedStatus$1$2.a;
        LambdaConsumerFunction function = new LambdaConsumerFunction(2, mapper);
        return new SingleMap(chained, function);
    }

    public final Single updateThreads(GetBralaVoThreadsDomainBody domainBody) {
        AppPreferences appPreferences = (AppPreferences) this.preferences;
        final int channelId = domainBody.channelId;
        // Keys are per channel: channelId 7 reads "_bralavo_threads_update_timestamp_key_7",
        // independent of the comment keys above.
        String key = "_bralavo_threads_update_timestamp_key_" + channelId;
        // Like updateComments, this reads the preference when the method is called. Any stored
        // value other than 1 is forwarded, including 0 or negatives, so a stored 9000 under
        // channel 7 goes out as Long 9000.
        long storedTimestamp = appPreferences.preferences.getLong(key, 1L);
        // A stored value of 1 means no timestamp has been saved yet
        Long lastUpdateTimestamp = storedTimestamp == 1L ? null : Long.valueOf(storedTimestamp);

        Single request = ((RestApiManager) restApi)
                .getUpdatedBralaVoThreads(domainBody.eventId, domainBody.componentId, channelId, lastUpdateTimestamp).subscribeOn(Schedulers.io());
        // onUpdated is built per call with the body, so it knows which channel the returned
        // threads belong to. The mapper after it is read from a static field and is the same
        // object on every call.
        BralaVoStorage$updateThreads$1 onUpdated = new BralaVoStorage$updateThreads$1(this, domainBody);
        LambdaConsumerBooleanFunction onUpdatedFunction = new LambdaConsumerBooleanFunction(28, onUpdated);
        Single chained = new SingleDoOnSuccess(request, onUpdatedFunction);
        BralaVoStorage$updateThreads$2 mapper = BralaVoStorage$updateThreads$2.a;
        LambdaConsumerBooleanFunction function = new LambdaConsumerBooleanFunction(29, mapper);
        return new SingleMap(chained, function);
    }
}
