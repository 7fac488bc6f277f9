package routes;

import app.navigation.actions.ActionGlobalAttendeesFragment;
import app.navigation.actions.ActionGlobalFilterDialogFragment;
import com.quaderel.app.model.filter.FilterItem;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import java.util.Arrays;
import app.navigation.actions.ActionGlobalInboxThreadFragment;
import app.navigation.actions.ActionGlobalPelraVanMeetingFragment;
import app.navigation.actions.ActionGlobalQrCodeDialogFragment;
import app.navigation.actions.ActionGlobalSpeakerProfileFragment;
import com.quaderel.app.firebase.analytics.ViewTag;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragmentType;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingNavigationOrigin;
import com.quaderel.domain.common.IPerson;
import com.quaderel.domain.component.model.ComponentDomainModel;
import okhttp3.HttpUrl;

/**
 * The storage module object of the dependency graph (its providers only check that it is present),
 * merged with the app's route helpers: the web address that deep links to events and components
 * are built on.
 */
public final class ComponentRouteFactory {

    /**
     * Base of the app's web links, e.g. https://conference-portal.example/app/event/5/component/12:
     * the address MainActivity accepts (its manifest filter), which every link the app builds uses.
     */
    public static final String WEB_BASE_URL = "https://conference-portal.example/app";

    public final int kind;

    public ComponentRouteFactory(int kind) {
        this.kind = kind;
    }

    /** A builder on the app's web base; callers append the path segments of a link. */
    public static HttpUrl.Builder baseUrlBuilder() {
        return HttpUrl.get(WEB_BASE_URL).newBuilder();
    }

    public static HttpUrl.Builder newUrlBuilder() {
        return baseUrlBuilder();
    }

    /** The analytics tag of the screen a component of the given name opens. */
    public static ViewTag viewTagFor(String componentName) {
        switch (componentName) {
            case "AgendaComponent":
                return ViewTag.AgendaViewTag.INSTANCE;
            case "SpeakerComponent":
                return ViewTag.SpeakersViewTag.INSTANCE;
            case "AttendeesComponent":
                return ViewTag.EventAttendeesViewTag.INSTANCE;
            case "AudioVisualComponent":
                return ViewTag.JalveTecViewTag.INSTANCE;
            case "NewsSocialMediaComponent":
                return ViewTag.SocialMediaViewTag.INSTANCE;
            case "InteractiveMapComponent":
                return ViewTag.InteractiveMapViewTag.INSTANCE;
            case "SurveyQuizComponent":
                return ViewTag.SurveyQuizzesViewTag.INSTANCE;
            case "PrivaRioComponent":
                return ViewTag.PrivaRioViewTag.INSTANCE;
            case "GamificationComponent":
                return ViewTag.GamificationViewTag.INSTANCE;
            case "TreasureHuntComponent":
                return ViewTag.TreasureHuntViewTag.INSTANCE;
            case "BralaVoComponent":
                return ViewTag.BralaVoViewTag.INSTANCE;
            case "PartnerComponent":
                return ViewTag.PartnersViewTag.INSTANCE;
            case "WwwResourcesComponent":
                return ViewTag.ResourcesViewTag.INSTANCE;
            case "ExhibitorComponent":
                return ViewTag.BravanoViewTag.INSTANCE;
            case "VenueComponent":
                return ViewTag.VenuesViewTag.INSTANCE;
            case "EventInfoComponent":
                return ViewTag.EventInfoViewTag.INSTANCE;
            case "QrCodeComponent":
                return ViewTag.QrCodeViewTag.INSTANCE;
            case "TaxiComponent":
                return ViewTag.TaxiViewTag.INSTANCE;
            case "BookingComponent":
                return ViewTag.BookingViewTag.INSTANCE;
            case "HelpDeskComponent":
                return ViewTag.HelpDeskViewTag.INSTANCE;
            case "ModeratorComponent":
                return ViewTag.ModeratorViewTag.INSTANCE;
            case "AdminComponent":
                return ViewTag.AdminViewTag.INSTANCE;
            case "FormComponent":
                return ViewTag.FormsViewTag.INSTANCE;
            case "TormeTorComponent":
                return ViewTag.TormeTorViewTag.INSTANCE;
            case "LivioComponent":
                return ViewTag.LivioViewTag.INSTANCE;
            case "PelbeNorComponent":
                return ViewTag.PelbeNorViewTag.INSTANCE;
            case "PelraVanComponent":
                return ViewTag.PelraVanViewTag.INSTANCE;
            default:
                throw new IllegalArgumentException("Unknown component: " + componentName);
        }
    }

    /** The QR code dialog showing [qrCode]; the scan button and the description as asked. */
    public static ActionGlobalQrCodeDialogFragment qrCode(String qrCode, String title, String description,
                                                          boolean scanButtonVisible, boolean descriptionVisible) {
        return new ActionGlobalQrCodeDialogFragment(qrCode, title, description, scanButtonVisible, descriptionVisible);
    }

    /** A person's link (their QR code) shown in the QR code dialog. */
    public static ActionGlobalQrCodeDialogFragment linkRoute(String link, boolean scanButtonVisible, boolean descriptionVisible) {
        return qrCode(link, null, null, scanButtonVisible, descriptionVisible);
    }

    /** The event's attendees, filtered by a user tag (-1: none), not a session's. */
    public static ActionGlobalFilterDialogFragment filtersAction(Object[] filters, EventColorsDomainModel eventColors, int componentId) {
        return new ActionGlobalFilterDialogFragment(Arrays.copyOf(filters, filters.length, FilterItem[].class), eventColors, componentId, null);
    }

    public static ActionGlobalAttendeesFragment attendeesRoute(int currentEventId, String title, int searchTagId) {
        return new ActionGlobalAttendeesFragment(currentEventId, -1, -1, title, searchTagId, null);
    }

    public static ActionGlobalAttendeesFragment attendeesSearch(int currentEventId, String title, int userTagIdToFilter) {
        return attendeesRoute(currentEventId, title, userTagIdToFilter);
    }

    /** An inbox thread; threadId -1 with a user id starts a new thread with that user. */
    public static ActionGlobalInboxThreadFragment inboxThread(int threadId, String chatName, String userId) {
        return new ActionGlobalInboxThreadFragment(threadId, chatName, userId);
    }

    public static ActionGlobalPelraVanMeetingFragment pelraVanMeeting(ComponentDomainModel component, IPerson user,
                                                                      PelraVanMeetingFragmentType type,
                                                                      PelraVanMeetingNavigationOrigin navigationOrigin) {
        return new ActionGlobalPelraVanMeetingFragment(component, user, type, navigationOrigin);
    }

    public static ActionGlobalSpeakerProfileFragment speakerProfileDirections(int eventId, int componentId, String speakerId) {
        return new ActionGlobalSpeakerProfileFragment(speakerId, eventId, componentId);
    }
}
