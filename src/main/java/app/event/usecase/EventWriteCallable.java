/*
 * Callable that performs one database write for one of three event use cases, picked by kind, and
 * returns Unit when done. Kind 0 deletes the current event by its id, and kind 1 deletes a list of
 * event ids. Any other kind maps an event and its components from domain models to database rows
 * and stores them together in one Room transaction. Owner and payload are held as Object and cast
 * per kind, so the creator must pair each kind with the matching owner and payload classes or call
 * throws ClassCastException.
 */
package app.event.usecase;

import app.db.AttachmentDb;
import app.event.domain.DeleteEventsDomainBody;
import app.event.domain.InsertEventWithComponentsDomainBody;
import app.event.model.ComponentIconDb;
import app.event.sync.EventRelationsSyncTask;
import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.database.model.event.EventDB;
import com.quaderel.data.mapper.DataModelMapper;
import com.quaderel.data.storage.events.EventsStorageImpl;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.component.model.ComponentIconDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.domain.event.model.EventDomainModel;
import domain.base.ReactiveRequest;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;

public final class EventWriteCallable implements Callable {
    /**
     * Cast by kind to DeleteCurrentEventUseCase (0), DeleteEventsUseCase (1) or
     * SetAsCurrentEventUseCase (any other).
     */
    public final Object owner;
    /**
     * Cast by kind to Integer (0), DeleteEventsDomainBody (1) or
     * InsertEventWithComponentsDomainBody (any other).
     */
    public final Object payload;
    public final int kind;

    public EventWriteCallable(int kind, ReactiveRequest owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        // Every branch returns this same Unit, so callers learn only that the write finished, not
        // how many rows it touched.
        Unit unit = Unit.INSTANCE;
        int currentKind = kind;
        Object localPayload = payload;
        Object localOwner = owner;
        switch (currentKind) {
            case 0:
                {
                    com.quaderel.domain.event.usecase.DeleteCurrentEventUseCase localOwnerTyped = (com.quaderel.domain.event.usecase.DeleteCurrentEventUseCase) localOwner;
                    Integer localPayloadTyped = (Integer) localPayload;
                    Intrinsics.checkNotNullParameter(localOwnerTyped, "this$0");
                    Intrinsics.checkNotNullParameter(localPayloadTyped, "$currentEventId");
                    // The single id is wrapped in a one-element list so the same deleteEventsByIds
                    // DAO call serves both delete kinds; for example id 42 becomes the list [42].
                    List eventIds = CollectionsKt.listOf(localPayloadTyped);
                    ((EventsStorageImpl) localOwnerTyped.eventsRepository).eventDao.deleteEventsByIds(eventIds);
                    return unit;
                }
            case 1:
                {
                    com.quaderel.domain.event.usecase.DeleteEventsUseCase localOwnerTyped = (com.quaderel.domain.event.usecase.DeleteEventsUseCase) localOwner;
                    // The body's idsToDelete list reaches the DAO unchanged, in one call, through
                    // the EventsStorageImpl cast below.
                    DeleteEventsDomainBody localPayloadTyped = (DeleteEventsDomainBody) localPayload;
                    Intrinsics.checkNotNullParameter(localOwnerTyped, "this$0");
                    Intrinsics.checkNotNullParameter(localPayloadTyped, "$domainBody");
                    ((EventsStorageImpl) localOwnerTyped.eventsRepository).eventDao.deleteEventsByIds(localPayloadTyped.idsToDelete);
                    return unit;
                }
            default:
                {
                    com.quaderel.domain.event.usecase.SetAsCurrentEventUseCase localOwnerTyped = (com.quaderel.domain.event.usecase.SetAsCurrentEventUseCase) localOwner;
                    InsertEventWithComponentsDomainBody localPayloadTyped = (InsertEventWithComponentsDomainBody) localPayload;
                    Intrinsics.checkNotNullParameter(localOwnerTyped, "this$0");
                    Intrinsics.checkNotNullParameter(localPayloadTyped, "$argument");
                    // Used both for the mapping below and for the final transaction, so the
                    // repository must be an EventsStorageImpl.
                    EventsStorageImpl eventsStorage = (EventsStorageImpl) localOwnerTyped.eventsRepository;
                    EventDomainModel domainEvent = localPayloadTyped.event;
                    Intrinsics.checkNotNullParameter(domainEvent, "event");
                    // Each field is copied into a local and then passed to EventDB in the
                    // constructor's own order, which differs from the read order; for example
                    // longitude is read before latitude, but latitude comes first in the
                    // constructor call.
                    int eventId = domainEvent.id;
                    String placeAddress = domainEvent.placeAddress;
                    String description = domainEvent.description;
                    String title = domainEvent.title;
                    // Each of the three attachments goes through the shared DataModelMapper,
                    // turning a domain attachment into an AttachmentDb value.
                    AttachmentDb logo = DataModelMapper.INSTANCE.toAttachmentDB(domainEvent.logoAttachment);
                    AttachmentDb banner = DataModelMapper.INSTANCE.toAttachmentDB(domainEvent.bannerAttachment);
                    AttachmentDb mobileSideMenu = DataModelMapper.INSTANCE.toAttachmentDB(domainEvent.mobileSideMenuAttachment);
                    double locationLongitude = domainEvent.longitude;
                    boolean entranceWithTicket = domainEvent.entranceWithTicket;
                    // startDateUTC feeds the start date, while dateUTC feeds the end date.
                    long startDate = domainEvent.startDateUTC;
                    long endDate = domainEvent.dateUTC;
                    // userTagsOn is stored as hasTags and accessCodeOn as accessCodeRequired; only
                    // the argument position in EventDB decides which column gets each value.
                    boolean hasTags = domainEvent.userTagsOn;
                    String formattedDate = domainEvent.formattedDate;
                    double locationLatitude = domainEvent.latitude;
                    String accessModeType = domainEvent.accessModeType;
                    boolean accessCodeRequired = domainEvent.accessCodeOn;
                    String timezone = domainEvent.timezone;
                    String web = domainEvent.websiteUrl;
                    String updatedAt = domainEvent.updatedAt;
                    String facebook = domainEvent.facebookProfile;
                    String twitter = domainEvent.twitterProfile;
                    String instagram = domainEvent.instagramProfile;
                    String linkedIn = domainEvent.linkedInProfile;
                    String qrCode = domainEvent.qrCode;
                    String youTube = domainEvent.youtubeProfile;
                    // colors is dereferenced without a check, so a null colors object throws
                    // NullPointerException here, before anything is written.
                    EventColorsDomainModel colors = domainEvent.colors;
                    String mainColor = colors.mainColor;
                    String mainTextColor = colors.mainTextColor;
                    String menuItemTextColor = colors.menuItemTextColor;
                    String selectedMenuItemTextColor = colors.selectedMenuItemTextColor;
                    String selectedMenuItemBackgroundC = colors.selectedMenuItemBackgroundColor;
                    String sideMenuBackgroundColor = colors.sideMenuBackgroundColor;
                    boolean highlighted = domainEvent.highlighted;
                    // Argument order must match the EventDB constructor exactly; swapping two
                    // neighbours of the same type, such as two social profile strings, still
                    // compiles but stores the values in the wrong fields.
                    EventDB eventDB = new EventDB(
                            eventId,
                            title,
                            description,
                            placeAddress,
                            accessModeType,
                            accessCodeRequired,
                            startDate,
                            endDate,
                            updatedAt,
                            formattedDate,
                            entranceWithTicket,
                            hasTags,
                            logo,
                            banner,
                            mobileSideMenu,
                            locationLatitude,
                            locationLongitude,
                            qrCode,
                            timezone,
                            web,
                            highlighted,
                            facebook,
                            twitter,
                            linkedIn,
                            instagram,
                            youTube,
                            mainColor,
                            mainTextColor,
                            menuItemTextColor,
                            selectedMenuItemTextColor,
                            selectedMenuItemBackgroundC,
                            sideMenuBackgroundColor
                    );
                    // Components are mapped one by one into ComponentDB rows, keeping the list's
                    // order.
                    Iterable domainComponents = localPayloadTyped.components;
                    Intrinsics.checkNotNullParameter(domainComponents, "domainComponents");
                    // collectionSizeOrDefault returns the real size for a Collection and 10 for
                    // any other Iterable, so the list is presized; three components give a
                    // capacity of 3.
                    int size = CollectionsKt.collectionSizeOrDefault(domainComponents, 10);
                    ArrayList componentsDb = new ArrayList(size);
                    for (ComponentDomainModel component : (Iterable<ComponentDomainModel>) domainComponents) {
                        int componentId = component.id;
                        // The component's eventId and uuid sit in locals named pathId and path;
                        // ComponentDB receives them as its second and eighth arguments.
                        int pathId = component.eventId;
                        String label = component.label;
                        String name = component.componentName;
                        int order = component.order;
                        boolean isDefault = component.isDefault;
                        boolean isVisibleInApp = component.isVisibleInApp;
                        String path = component.uuid;
                        ComponentIconDomainModel componentIcon = component.icon;
                        // A null icon fails this check and throws before the transaction starts,
                        // so no partial write happens.
                        Intrinsics.checkNotNullParameter(componentIcon, "domainIcon");
                        int uuid = componentIcon.uuid;
                        String url = componentIcon.url;
                        ComponentIconDb iconDb = new ComponentIconDb(uuid, url);
                        // additionalInfo is stored as the last ComponentDB argument.
                        String description2 = component.additionalInfo;
                        ComponentDB componentDB = new ComponentDB(
                                componentId,
                                pathId,
                                label,
                                name,
                                order,
                                isDefault,
                                isVisibleInApp,
                                path,
                                iconDb,
                                description2
                        );
                        componentsDb.add(componentDB);
                    }
                    // The task receives the storage, the event row and every component row, plus a
                    // trailing 2 passed as is.
                    EventRelationsSyncTask persistEventAndComponents = new EventRelationsSyncTask(eventsStorage, eventDB, componentsDb, 2);
                    // runInTransaction commits the event and component writes together, or rolls
                    // them all back if the task throws.
                    eventsStorage.database.runInTransaction(persistEventAndComponents);
                    return unit;
                }
        }
    }
}
