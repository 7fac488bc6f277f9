package routes;

import com.quaderel.app.firebase.analytics.ViewTag;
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
}
