/*
 * Holds fixed lookup tables of navigation destination IDs and derives a third table from them.
 * fragmentIds lists screens such as friends, inbox, settings and profile pages. componentNames
 * maps a component name string to the destination that shows it, and destinationIds collects those
 * destinations. All three tables are static and are built once when the class loads, so callers
 * read them without creating an instance.
 */
package app.menu;

import com.quaderel.viamedica.R;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.SetsKt;

/**
 * The class is declared abstract and has only static members, so it is never instantiated.
 */
public abstract class FragmentComponentRegistry {
    /**
     * Holds fourteen IDs. In a set a repeated ID would be stored only once, and lookups compare
     * boxed Integer values, so callers pass an Integer or an int that autoboxes.
     */
    public static final Set fragmentIds = SetsKt.setOf(new Integer[]{
            Integer.valueOf(R.id.friendsFragment), Integer.valueOf(R.id.inboxFragment),
            Integer.valueOf(R.id.notificationsFragment), Integer.valueOf(R.id.myProfileFragment),
            Integer.valueOf(R.id.settingsFragment), Integer.valueOf(R.id.changeEmailFragment),
            Integer.valueOf(R.id.changePasswordFragment), Integer.valueOf(R.id.editProfileFragment),
            Integer.valueOf(R.id.seeAllEventsFragment), Integer.valueOf(R.id.inboxThreadFragment),
            Integer.valueOf(R.id.addInboxThreadFragment), Integer.valueOf(R.id.aboutApplicationFragment),
            Integer.valueOf(R.id.licensesFragment), Integer.valueOf(R.id.userProfileFragment)
    });
    /**
     * Keys are component name strings and values are destination IDs. A lookup with a name that is
     * not listed returns null, so callers must handle unknown components. There are twenty-five
     * entries, each with a distinct ID, so destinationIds ends up with twenty-five members.
     */
    public static final Map componentNames = kotlin.collections.MapsKt.mapOf(new Pair[]{
            new Pair<>("AgendaComponent", R.id.agendaFragment),
            new Pair<>("SpeakerComponent", R.id.speakersFragment),
            new Pair<>("AttendeesComponent", R.id.attendeesFragment),
            new Pair<>("AudioVisualComponent", R.id.jalveTecFragment),
            new Pair<>("NewsSocialMediaComponent", R.id.socialMediaFragment),
            new Pair<>("InteractiveMapComponent", R.id.interactiveMapFragment),
            new Pair<>("SurveyQuizComponent", R.id.quizFragment),
            new Pair<>("PrivaRioComponent", R.id.privaRioFragment),
            new Pair<>("GamificationComponent", R.id.gamificationFragment),
            new Pair<>("TreasureHuntComponent", R.id.treasureHuntFragment),
            new Pair<>("BralaVoComponent", R.id.bralaVoFragment),
            new Pair<>("PartnerComponent", R.id.partnersFragment),
            new Pair<>("WwwResourcesComponent", R.id.resourcesFragment),
            new Pair<>("ExhibitorComponent", R.id.bravanoFragment),
            new Pair<>("VenueComponent", R.id.venuesCategoriesFragment),
            new Pair<>("EventInfoComponent", R.id.eventInfoFragment),
            new Pair<>("QrCodeComponent", R.id.qrCodeFragment),
            new Pair<>("TaxiComponent", R.id.taxiFragment),
            new Pair<>("BookingComponent", R.id.bookingFragment),
            new Pair<>("HelpDeskComponent", R.id.helpDeskFragment),
            new Pair<>("ModeratorComponent", R.id.moderatorFragment),
            new Pair<>("FormComponent", R.id.formsFragment),
            new Pair<>("TormeTorComponent", R.id.tormeTorFragment),
            new Pair<>("LivioComponent", R.id.telvaRenFragment),
            new Pair<>("PelbeNorComponent", R.id.pelbeNorFragment)
    });

    /** The destinations that show a side-menu component (the values of componentNames). */
    public static final Set destinationIds = new java.util.HashSet(componentNames.values());
}
