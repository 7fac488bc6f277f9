/*
 * Builds the app's whole object graph by hand and exposes two lookup maps that the injection and
 * view-model code read. Singletons sit behind DoubleCheck providers, so each is built on its first
 * get and then reused: the Room database, the preferences, the OkHttp and Retrofit stack, the REST
 * managers and every feature storage. Use cases and view models come from plain lambdas and are
 * rebuilt on each get. Data flows from the database and REST manager into the storages, from the
 * storages into use cases, and from use cases into view models. The constructor fills
 * viewModelProviders and injectorFactories in a fixed order, so a later put for a class replaces
 * an earlier one; getInjectorMap and createViewModelMap then expose the result.
 */
package app.injection;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

import app.data.typetokens.DatabaseMigrations;
import app.bravano.BravanoTaskTwo;
import app.agenda5.AgendaScheduleLoader;
import app.banner.BannerSaveSingle;
import app.data.bravano.ExhibitorAttachmentDao;
import app.data.bravano.ExhibitorContactPersonDao;
import app.data.bravano.ExhibitorContactUserDao;
import app.data.bravano.ExhibitorDao;
import app.data.typetokens.DestructiveMigrationCallback;
import app.database.insert.AudioVisualDao;
import app.database.insert.JalveTecCategoryDao;
import app.di.AgendaSessionReminderProvider;
import app.di.CoreServicesProvider;
import app.di.viewmodel.FilterViewModelProvider;
import app.di.viewmodel.MultipleFilterViewModelProvider;
import com.quaderel.app.common.filter.FilterViewModel;
import com.quaderel.app.common.filter.MultipleFilterViewModel;
import app.di.DaoProvider;
import app.di.DaoStorageProvider;
import app.di.DaoProvider2;
import app.di.NetworkMiscProvider;
import app.di.OkHttpClientBuilderProvider;
import app.di.RestServiceProvider;
import app.di.RetrofitProvider;
import app.di.TokenInterceptorProvider;
import app.injection2.ViewModelFactory;
import app.network.api.RestAuthApi;
import app.network.headers.HeaderInterceptor;
import app.domain.resources.LoadResourcesUseCase;
import app.resources.db.ResourceCategoryDao;
import app.scheduling.IoSchedulerProvider;
import app.socialmedia.SocialMediaNewsLoadSingle;
import app.socialmedia.SocialMediaNewsStreamSource;
import app.venues.dao.VenueDao;
import app.venues.dao.VenuesCategoryDao;
import app.storage.AppPreferences;
import app.usecase.FormObserveUseCase;
import appcontext.ContextProvider;
import com.quaderel.data.rest.model.AppIdRestModel;
import com.quaderel.data.rest.model.DeviceIdRestModel;
import com.quaderel.domain.storage.StorageRepository;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.storage.bravano.BravanoStorage;
import com.quaderel.data.storage.agenda.GeneralScheduleStorage;
import com.quaderel.data.storage.banner.BannerStorage;
import com.quaderel.data.storage.bralavo.BralaVoStorage;
import com.quaderel.data.storage.jalvetec.JalveTecStorage;
import com.quaderel.data.storage.events.EventsStorageImpl;
import com.quaderel.data.storage.forms.FormsStorage;
import com.quaderel.data.storage.interactivemap.InteractiveMapStorage;
import com.quaderel.data.storage.pelravan.PelraVanStorage;
import com.quaderel.data.storage.privario.PrivaRioStorage;
import com.quaderel.data.storage.quiz.QuizStorage;
import com.quaderel.data.storage.resources.ResourcesStorage;
import com.quaderel.data.storage.speakers.SpeakersStorage;
import com.quaderel.data.storage.agenda.SessionsStorage;
import com.quaderel.data.storage.socialmedia.SocialMediaStorage;
import com.quaderel.data.storage.venues.VenuesStorage;
import com.quaderel.domain.base.SchedulersFacade;
import domain.quiz.QuizResultRequest;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.partners.usecase.GetPartnersFromEventUseCase;
import com.quaderel.domain.repository.AudioVisualsRepository;
import com.quaderel.domain.repository.BannerRepository;
import com.quaderel.domain.repository.BravanoRepository;
import com.quaderel.domain.repository.BusinessMatchingRepository;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.repository.GeneralScheduleRepository;
import com.quaderel.domain.repository.InteractiveMapRepository;
import com.quaderel.domain.repository.LeadScanRepository;
import com.quaderel.domain.repository.PartnersRepository;
import com.quaderel.domain.repository.PhotoBoothRepository;
import com.quaderel.domain.repository.QuizRepository;
import com.quaderel.domain.repository.ResourcesRepository;
import com.quaderel.domain.repository.SocialMediaRepository;
import com.quaderel.domain.repository.SpeakersRepository;
import com.quaderel.domain.repository.UserRepository;
import com.quaderel.domain.resources.GetResourcesFromEventUseCase;
import com.quaderel.domain.repository.VenuesRepository;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import app.heartbeat.AppModule;
import heartbeat.HeartbeatFactory;
import interactivemaps.GetInteractiveMapsFromEventUseCase;
import interactivemaps.LoadInteractiveMapsUseCase;
import jalvetec.usecases.LoadJalveTecUseCase;
import lead.scan.TormeTorSearcher;
import network.NetworkModule;
import partners.LoadPartnersUseCase;
import pelravan.PelraVanByIdUseCase;
import preferences.FeedWallSharedPreferencesRepository;
import routes.ComponentRouteFactory;
import speakers.LoadSpeakersUseCase;
import tags.BusinessMatchingAcceptedFragmentTag;
import venues.LoadVenuesUseCase;
import app.reminders.AgendaSessionReminderRepository;
import reminders.BusinessMatchingReminderRepository;
import com.quaderel.domain.bralavo.usecase.LoadBralaVoUseCase;
import com.quaderel.domain.repository.FeedWallRepository;
import com.quaderel.domain.pelravan.usecase.LoadPelraVanMeetingsUseCase;
import com.quaderel.domain.pelravan.usecase.LoadPelraVanUseCase;
import app.domain.eventcomponents.EventComponentsUseCase;
import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.component.usecase.LoadEventComponentsUseCase;
import app.event.injection.EventComponentsDependencies;
import com.quaderel.domain.repository.FormsRepository;
import apimanager.AuthApiManager;
import app.auth.LogoutInteractor;
import app.auth2.AuthUseCase;
import com.quaderel.app.ui.global.authorize.AuthorizationViewModel;
import com.quaderel.app.ui.main.MainActivity;
import com.quaderel.app.ui.main.MainViewModel;
import com.quaderel.app.ui.global.joinevent.JoinEventViewModel;
import app.event.usecase.RestDomainUseCase;
import com.quaderel.app.ui.pusher.PusherViewModel;
import app.domain.inbox.GetInboxThreadUseCase;
import com.google.gson.Gson;
import com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase;
import preferences.MyFriendsSharedPreferencesRepository;
import pusherconfiguration.PusherConfigurationUseCase;
import app.banner.BannerLoadSingle;
import app.banner.BannerStreamSource;
import app.domain.attendance.SessionsRefresher;
import app.domain.eventcomponents.LoadEventComponentsUseCaseHolder;
import app.domain.inbox.GetInboxThreadsUseCase;
import app.domain.inbox.GetInboxUnreadCountUseCase;
import app.domain.inbox.GetNotificationsUseCase;
import app.event.usecase.EventIdsUseCase;
import app.event.usecase.EventQueryUseCase;
import app.event.usecase.EventSearchUseCase;
import app.event.usecase.RestDomainSync;
import app.event.usecase.RestLoadUseCase;
import app.event.usecase.StorageUseCase;
import app.friends.GetFriendUseCase;
import app.friends.ObserveFriendRequestsUseCase;
import app.friends.ObserveFriendsListUseCase;
import app.pusher.event.PusherChannelManager;
import app.rest.repositories.RestDomainRepository;
import com.quaderel.data.storage.friends.FriendsStorage;
import com.quaderel.data.storage.inbox.InboxStorage;
import com.quaderel.data.storage.notifications.NotificationsStorage;
import com.quaderel.domain.agenda.attendance.SendSessionAttendancesIfExistsUseCase;
import com.quaderel.domain.agenda.myschedule.usecase.UpdateRemindersForAgendaSessionsUseCase;
import com.quaderel.domain.authorization.RefreshTokenUseCase;
import com.quaderel.domain.banner.usecase.ShouldShowBannerUseCase;
import com.quaderel.domain.event.usecase.DeleteCurrentEventUseCase;
import com.quaderel.domain.event.usecase.DeleteEventsUseCase;
import com.quaderel.domain.event.usecase.LeaveEventUseCase;
import com.quaderel.domain.event.usecase.SaveCurrentEventInfoUseCase;
import com.quaderel.domain.repository.FriendsRepository;
import com.quaderel.domain.repository.InboxRepository;
import com.quaderel.domain.repository.NotificationsRepository;
import com.quaderel.domain.tag.usecase.ShouldShowEventTagPickerUseCase;
import consents.GetMissingUserEventConsentsUseCase;
import onboarding.CompleteOnBoardingUseCase;
import onboarding.LaunchOnBoardingUseCase;
import preferences.AuthSharedPreferencesRepository;
import preferences.BannerSharedPreferencesRepository;
import preferences.EventTagPickerSharedPreferencesRepository;
import preferences.NotificationSharedPreferencesRepository;
import preferences.OnboardingSharedPreferencesRepository;
import user.GetLocalCurrentUserUseCase;
import work.WorkRepository;
import app.di.ServicesProvider;
import com.quaderel.app.ui.camera.CameraActivity;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment;
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionFragment;
import com.quaderel.app.ui.event.booking.reservation.BookingReservationFragment;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragment;
import com.quaderel.app.ui.event.privario.PrivaRioFragment;
import com.quaderel.app.ui.event.privario.details.PhotoFragment;
import com.quaderel.app.ui.event.speakers.SpeakersFragment;
import com.quaderel.app.ui.event.tag.EventTagPickerActivity;
import com.quaderel.app.ui.event.taxi.TaxiFragment;
import com.quaderel.app.ui.event.tickets.event.EventTicketsFragment;
import com.quaderel.app.ui.event.tormetor.formeditor.TormeTorFormEditFragment;
import com.quaderel.app.ui.event.tormetor.newlead.NewLeadFragment;
import com.quaderel.app.ui.global.authorize.AuthorizeActivity;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment;
import com.quaderel.app.ui.global.friends.invitations.InvitationsFragment;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsFragment;
import com.quaderel.app.ui.global.inbox.InboxFragment;
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadFragment;
import com.quaderel.app.ui.event.attendees.AttendeesFragment;
import com.quaderel.app.ui.event.jalvetec.JalveTecFragment;
import com.quaderel.app.ui.event.jalvetec.category.JalveTecCategoryFragment;
import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecPhotoViewerFragment;
import com.quaderel.app.ui.global.joinevent.JoinEventActivity;
import com.quaderel.app.ui.global.notifications.details.NotificationDetailsFragment;
import com.quaderel.app.ui.widget.sort.SortDialogFragment;
import com.quaderel.app.ui.global.onboarding.OnboardingActivity;
import com.quaderel.app.ui.global.search.SearchActivity;
import com.quaderel.app.ui.qrreader.QrReaderActivity;
import com.quaderel.app.ui.global.authorize.confirmation.EmailConfirmationViewModel;
import com.quaderel.domain.authorization.SendFcmRegistrationTokenUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithFacebookUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithLinkedInUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithMagicLinkUseCase;
import com.quaderel.domain.authorization.register.RegisterUserUseCase;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordViewModel;
import com.quaderel.app.ui.global.authorize.login.LoginViewModel;
import com.quaderel.app.ui.global.settings.password.ChangePasswordViewModel;
import com.quaderel.app.ui.global.profile.myprofile.MyProfileViewModel;
import profile.GetMyProfileUseCase;
import com.quaderel.domain.component.usecase.ShouldShowAvailabilityUseCase;
import app.domain.eventcomponents.EventsLoadUseCase;
import auth.AuthInteractor;
import equality.PasswordsEqualityUseCase;
import com.quaderel.domain.validation.CredentialsValidationUseCase;
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase;
import com.quaderel.domain.validation.usecase.EmailValidationUseCase;
import reminder.GeneralReminderRepository;
import repository.AuthorizationRepository;
import app.domain.attendees2.DeleteAttendeeSingle;
import app.domain.attendees2.InsertAttendeeSingle;
import app.domain.attendees2.QueryAttendeeByEmailSingle;
import app.domain.attendees2.QueryAttendeeSingle;
import com.quaderel.app.ui.event.attendees.AttendeesViewModel;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.AttendeeRepository;
import events.EventsQueryUseCase;
import events.EventsUseCase;
import com.quaderel.app.ui.event.availability.AvailabilityViewModel;
import com.quaderel.data.storage.events.UnavailabilityStorageImpl;
import com.quaderel.domain.repository.UnavailabilityRepository;
import com.quaderel.domain.unavailability.usecase.LoadUnavailabilityUseCase;
import com.quaderel.domain.unavailability.usecase.TransformAvailabilityToUnavailabilityUseCase;
import com.quaderel.domain.unavailability.usecase.TransformUnavailabilityToAvailabilityUseCase;
import unavailability.ObserveDaysWithUnavailabilityUseCase;
import unavailability.SendUnavailabilityUseCase;

/**
 * The app's dependency graph, written by hand in the shape Dagger gave it: one provider per
 * binding, built from the merged provider classes of app.di and the use-case and view-model
 * factories, plus the two maps the injectors read (activity and fragment injector factories by
 * class, view-model providers by class).
 */
public final class AppComponent {

    /** Name of the app's Room database file. */
    public static final String DATABASE_NAME = "meeting_app.db";

    /**
     * The four constructor arguments are kept as given. Of them, storageModule is the one the
     * constructor passes to every DaoProvider, DaoProvider2 and DaoStorageProvider that builds the
     * DAOs and the DAO-backed storages.
     */
    public final HeartbeatFactory heartbeatModule;
    public final ComponentRouteFactory storageModule;
    public final BusinessMatchingAcceptedFragmentTag fragmentTag;
    /**
     * Same type as storageModule but a separate argument. The DAO providers read storageModule
     * only, so swapping the two arguments at the call site changes which instance builds every
     * DAO.
     */
    public final ComponentRouteFactory secondaryModule;
    /**
     * Field initializers run before the constructor body. So networkModule already exists when the
     * constructor hands it to the network providers, the Retrofit providers and the
     * RestServiceProvider chains.
     */
    public final NetworkModule networkModule = new NetworkModule();
    /**
     * Also set before the constructor body. This one AppModule is shared by the reminder provider,
     * the CoreServicesProvider cases and the ServicesProvider behind cameraCache; its constructor
     * argument is passed as given.
     */
    public final AppModule appModule = new AppModule(0);

    /**
     * Wraps the Application passed in, so every get returns that same object. The device id,
     * reminder repository and core service providers are built from it.
     */
    public final Provider applicationProvider;
    /**
     * The single RoomDB of the component. It is wrapped in DoubleCheck, so the database is built
     * on the first get, and every later get, including each db() call, returns the same instance.
     */
    public final Provider roomDBProvider;
    /** The app's preferences, bound as StorageRepository and the preference repositories. */
    public final Provider storageRepositoryProvider;
    /** What MainActivity's menu reads as its storage: the app's preferences. */
    public final Provider firebaseAppProvider;
    /**
     * Not wrapped in DoubleCheck, so each reader calls OkHttpClientBuilderProvider again. The
     * token interceptor, the main Retrofit and the LinkedIn Retrofit all read it.
     */
    public final Provider okHttpClientBuilderProvider;
    /**
     * An unmemoized case of NetworkMiscProvider. The header interceptor takes its value once, when
     * first built, and since that interceptor is memoized it keeps that first value for the life
     * of the component.
     */
    public final Provider appIdProvider;
    /**
     * One Gson for the component, shared by the token interceptor, both Retrofit builders and
     * PusherViewModel.
     */
    public final Provider gsonProvider;
    /**
     * Like the Stetho provider on the next line, it is unmemoized and handed to both the token
     * interceptor and the main Retrofit provider; each of them calls it when it builds.
     */
    public final Provider httpLoggingInterceptorProvider;
    public final Provider stethoInterceptorProvider;
    /**
     * A single ContextProvider over the Application, used as the input of the API error
     * interceptor's RestServiceProvider case.
     */
    public final Provider contextProvider;
    /**
     * Memoized, so the header interceptor and any other reader share one DeviceIdRestModel built
     * from the Application.
     */
    public final Provider deviceIdProvider;
    public final Provider apiErrorInterceptorProvider;
    /**
     * Memoized and read by both the token interceptor and the main Retrofit, so both use this one
     * header interceptor instance.
     */
    public final Provider headerInterceptorProvider;
    /** One refresh interceptor, so concurrent calls share its refresh state. */
    public final Provider tokenInterceptorProvider;
    /** The REST client: one OkHttp client with the header, error and token-refresh interceptors. */
    public final Provider retrofitProvider;
    /**
     * The API service behind the main REST manager, built from the shared Retrofit by a
     * RestServiceProvider case and memoized.
     */
    public final Provider meetingApiProvider;
    /**
     * Built from the same Retrofit as the meeting API, so auth calls go through the same OkHttp
     * client and interceptors.
     */
    public final Provider restAuthApiProvider;
    /**
     * The main REST manager. The constructor casts its value to RestApiManager, RestDataRepository
     * and RestDomainRepository in different places, so the one object it returns must be all
     * three.
     */
    public final Provider restApiManagerProvider;
    /**
     * The auth REST manager, read as AuthApiManager by the login, logout, consent, password and
     * token-refresh use cases.
     */
    public final Provider restAuthApiManagerProvider;
    /**
     * One IoSchedulerProvider, cast to SchedulersFacade by every use case built in this class.
     */
    public final Provider schedulersFacadeProvider;
    /** The storages the event's component load reaches, each over the REST client and its DAOs. */
    public final Provider jalveTecStorageProvider;
    public final Provider resourcesStorageProvider;
    public final Provider venuesStorageProvider;
    public final Provider bravanoStorageProvider;
    /**
     * This field and the other load and get use-case fields below are plain lambdas, not
     * DoubleCheck. Each get builds a new use case, while the storages and schedulers inside it are
     * the shared memoized ones.
     */
    public final Provider loadJalveTecUseCaseProvider;
    public final Provider loadResourcesUseCaseProvider;
    public final Provider loadVenuesUseCaseProvider;
    public final Provider loadBravanoUseCaseProvider;
    /**
     * The events storage. The current-event, partner and resource lookups, the event component
     * worker and many view models all read this one instance.
     */
    public final Provider eventsRepositoryProvider;
    public final Provider partnersStorageProvider;
    public final Provider interactiveMapStorageProvider;
    public final Provider privaRioStorageProvider;
    public final Provider speakersStorageProvider;
    public final Provider bannerStorageProvider;
    public final Provider generalScheduleStorageProvider;
    public final Provider pelraVanStorageProvider;
    public final Provider getPartnersFromEventUseCaseProvider;
    public final Provider getResourcesFromEventUseCaseProvider;
    public final Provider getInteractiveMapsFromEventUseCaseProvider;
    public final Provider loadSpeakersUseCaseProvider;
    public final Provider loadInteractiveMapsUseCaseProvider;
    public final Provider loadPrivaRioUseCaseProvider;
    public final Provider loadPartnersUseCaseProvider;
    public final Provider loadAgendaUseCaseProvider;
    public final Provider loadBannersUseCaseProvider;
    public final Provider loadPelraVanMeetingSessionsUseCaseProvider;
    public final Provider socialMediaStorageProvider;
    public final Provider quizStorageProvider;
    public final Provider formsStorageProvider;
    public final Provider sessionsStorageProvider;
    public final Provider loadSocialMediaChannelsUseCaseProvider;
    public final Provider loadSocialMediaNewsUseCaseProvider;
    public final Provider loadQuizzesUseCaseProvider;
    /**
     * Unmemoized. LoadPelraVanMeetingsUseCase, MyProfileViewModel and MainViewModel each get their
     * own GetCurrentEventUseCase from it.
     */
    public final Provider getCurrentEventUseCaseProvider;
    public final Provider tormeTorStorageProvider;
    /**
     * The user storage built by DaoStorageProvider. The feed wall, inbox, authorization, profile
     * and tag code all read this one instance as UserRepository.
     */
    public final Provider userStorageProvider;
    public final Provider bralaVoStorageProvider;
    public final Provider loadLeadScansUseCaseProvider;
    /**
     * One reminder repository, read as BusinessMatchingReminderRepository,
     * GeneralReminderRepository or AgendaSessionReminderRepository depending on the reader.
     */
    public final Provider reminderRepositoryProvider;
    public final Provider loadBralaVoUseCaseProvider;
    public final Provider loadPelraVanMeetingsUseCaseProvider;
    public final Provider loadPelraVanUseCaseProvider;
    public final Provider eventComponentsUseCaseProvider;
    /**
     * Unmemoized. Each get assembles a new LoadEventComponentsUseCase with seventeen fresh use
     * cases over the shared storages.
     */
    public final Provider loadEventComponentsUseCaseProvider;
    /** What MapWorkerFactory builds LoadRemainingEventComponentsWorker from. */
    public final Provider loadRemainingEventComponentsWorkerProvider;
    /** The push-notification helper that FCMService and the inbox thread screen post with. */
    public final Provider pushNotificationHelperProvider;
    /**
     * Unmemoized, so each reader gets its own LogoutInteractor over the same auth manager,
     * preferences and reminder repository.
     */
    public final Provider logoutInteractorProvider;
    /** The 15 MiB bitmap cache that the camera, photo and profile screens share. */
    public final Provider cameraCache;
    /**
     * A memoized channel manager, shared by MainViewModel and PusherViewModel.
     */
    public final Provider pusherChannelManagerProvider;
    /**
     * The inbox, notifications and friends storages are each memoized, so MainViewModel and
     * PusherViewModel work on the same instances.
     */
    public final Provider inboxStorageProvider;
    public final Provider notificationsStorageProvider;
    public final Provider friendsStorageProvider;
    /** The LinkedIn sign-in client (a stand-in over the LinkedIn API) that LinkedInActivity's token interactor uses. */
    public final Provider linkedInApiManager;

    /**
     * Maps each injection-target class to a provider of its injector factory, in insertion order.
     * A second put for the same class replaces the first provider but keeps the class's original
     * position.
     */
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = new LinkedHashMap<>();
    /**
     * Maps each view-model class to the provider that builds it. It is filled in the constructor
     * and by the register helpers, and createViewModelMap hands it to ViewModelFactory.
     */
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders = new LinkedHashMap<>();

    /**
     * Assigns every provider field and fills both maps. A provider passed straight into a provider
     * class is read at that point, so it has to be assigned on an earlier line. Lambdas read the
     * fields they name only when they are called.
     */
    public AppComponent(HeartbeatFactory heartbeatModule, ComponentRouteFactory storageModule,
            BusinessMatchingAcceptedFragmentTag fragmentTag, ComponentRouteFactory secondaryModule,
            Application application) {
        this.heartbeatModule = heartbeatModule;
        this.storageModule = storageModule;
        this.fragmentTag = fragmentTag;
        this.secondaryModule = secondaryModule;
        this.applicationProvider = InstanceFactory.create(application);
        // Room registers the listed migrations. Through fallbackToDestructiveMigration it drops
        // and recreates the schema, losing the stored data, when the installed database version
        // has no migration path. The DestructiveMigrationCallback is added on top. Nothing is
        // built here; the lambda runs on the first get.
        this.roomDBProvider = DoubleCheck.provider(() -> Room.databaseBuilder(application, RoomDB.class, DATABASE_NAME)
                .addMigrations(DatabaseMigrations.ALL_MIGRATIONS)
                .fallbackToDestructiveMigration()
                .addCallback(new DestructiveMigrationCallback(application))
                .build());
        // AppPreferences takes the RoomDB, so the first get of the preferences also builds the
        // database if nothing has built it yet.
        this.storageRepositoryProvider = DoubleCheck.provider(() -> new AppPreferences(application, (RoomDB) roomDBProvider.get()));
        // The same provider object, not a second one: firebaseAppProvider.get() and
        // storageRepositoryProvider.get() return one AppPreferences.
        this.firebaseAppProvider = storageRepositoryProvider;
        this.okHttpClientBuilderProvider = new OkHttpClientBuilderProvider(networkModule);
        this.appIdProvider = new NetworkMiscProvider(networkModule, 0);
        // Of the four NetworkMiscProvider uses, only this one is wrapped in DoubleCheck; the other
        // three run again on every get.
        this.gsonProvider = DoubleCheck.provider(new NetworkMiscProvider(networkModule, 1));
        this.httpLoggingInterceptorProvider = new NetworkMiscProvider(networkModule, 2);
        this.stethoInterceptorProvider = new NetworkMiscProvider(networkModule, 3);
        this.contextProvider = DoubleCheck.provider(() -> new ContextProvider(application));
        // RestServiceProvider appears six times, each pairing a different input with its own last
        // number. Here the input is the Application; below it is the context provider, the
        // Retrofit, the meeting API, the auth API and the LinkedIn Retrofit.
        this.deviceIdProvider = DoubleCheck.provider(new RestServiceProvider(networkModule, applicationProvider, 1));
        this.apiErrorInterceptorProvider = DoubleCheck.provider(new RestServiceProvider(networkModule, contextProvider, 2));
        // The header interceptor receives the preferences, device id and app id objects
        // themselves, taken from their providers when it is first built.
        this.headerInterceptorProvider = DoubleCheck.provider(() -> new HeaderInterceptor((StorageRepository) storageRepositoryProvider.get(),
                (DeviceIdRestModel) deviceIdProvider.get(), (AppIdRestModel) appIdProvider.get()));
        // Receives the preferences plus the same builder, Gson, logging, header, error and Stetho
        // providers as the Retrofit below, but not its own provider. Memoization keeps one
        // instance for every reader.
        this.tokenInterceptorProvider = DoubleCheck.provider(new TokenInterceptorProvider(networkModule, storageRepositoryProvider,
                okHttpClientBuilderProvider, gsonProvider, httpLoggingInterceptorProvider, headerInterceptorProvider,
                apiErrorInterceptorProvider, stethoInterceptorProvider));
        // The main Retrofit is built once from the shared builder and interceptors plus the token
        // interceptor. RestAuthApi and the meeting API created from it therefore go through all of
        // them.
        this.retrofitProvider = DoubleCheck.provider(new RetrofitProvider(networkModule, okHttpClientBuilderProvider, gsonProvider,
                httpLoggingInterceptorProvider, headerInterceptorProvider, apiErrorInterceptorProvider, stethoInterceptorProvider,
                tokenInterceptorProvider));
        this.meetingApiProvider = DoubleCheck.provider(new RestServiceProvider(networkModule, retrofitProvider, 6));
        // Retrofit.create generates an implementation of the RestAuthApi interface, and
        // DoubleCheck keeps that one instance.
        this.restAuthApiProvider = DoubleCheck.provider(() -> ((Retrofit) retrofitProvider.get()).create(RestAuthApi.class));
        // The chain runs Retrofit, then the meeting API, then the REST manager, each memoized. The
        // first get of the REST manager builds the whole network stack, and later gets reuse it.
        this.restApiManagerProvider = DoubleCheck.provider(new RestServiceProvider(networkModule, meetingApiProvider, 4));
        // The auth chain runs Retrofit, then RestAuthApi, then AuthApiManager, memoized at each
        // step.
        this.restAuthApiManagerProvider = DoubleCheck.provider(new RestServiceProvider(networkModule, restAuthApiProvider, 0));
        // The constructor reference is the provider, and DoubleCheck calls it once.
        this.schedulersFacadeProvider = DoubleCheck.provider(IoSchedulerProvider::new);
        // Local DAO providers, not fields, so only the storage lambdas that capture them can reach
        // them. Each takes storageModule, the database provider and a number that chooses its
        // case, and every DAO is memoized.
        Provider audioVisualDao = DoubleCheck.provider(new DaoProvider(storageModule, roomDBProvider, 0));
        Provider jalveTecCategoryDao = DoubleCheck.provider(new DaoProvider(storageModule, roomDBProvider, 1));
        // The jalveTec storage is built from the REST manager, the database and the two DAOs
        // above. Its use case and the event component code share this one instance as
        // AudioVisualsRepository.
        this.jalveTecStorageProvider = DoubleCheck.provider(() -> new JalveTecStorage((RestApiManager) restApiManagerProvider.get(),
                (RoomDB) roomDBProvider.get(), (JalveTecCategoryDao) jalveTecCategoryDao.get(), (AudioVisualDao) audioVisualDao.get()));
        // The resource DAO comes straight from RoomDB, while the category DAO goes through
        // DaoProvider2. Both come from the same memoized database.
        Provider resourceCategoryDao = DoubleCheck.provider(new DaoProvider2(storageModule, roomDBProvider, 29));
        this.resourcesStorageProvider = DoubleCheck.provider(() -> new ResourcesStorage((RestApiManager) restApiManagerProvider.get(),
                (RoomDB) roomDBProvider.get(), ((RoomDB) roomDBProvider.get()).resourceDao(), (ResourceCategoryDao) resourceCategoryDao.get()));
        Provider venueDao = DoubleCheck.provider(new DaoProvider2(storageModule, roomDBProvider, 3));
        Provider venuesCategoryDao = DoubleCheck.provider(new DaoProvider2(storageModule, roomDBProvider, 4));
        this.venuesStorageProvider = DoubleCheck.provider(() -> new VenuesStorage((RestApiManager) restApiManagerProvider.get(),
                (RoomDB) roomDBProvider.get(), (VenuesCategoryDao) venuesCategoryDao.get(), (VenueDao) venueDao.get()));
        // The four exhibitor DAOs come from two provider classes. BravanoStorage takes them in the
        // order exhibitor, contact person, contact user, attachment, which differs from the order
        // they are created in.
        Provider exhibitorDao = DoubleCheck.provider(new DaoProvider2(storageModule, roomDBProvider, 12));
        Provider exhibitorAttachmentDao = DoubleCheck.provider(new DaoProvider(storageModule, roomDBProvider, 15));
        Provider exhibitorContactPersonDao = DoubleCheck.provider(new DaoProvider(storageModule, roomDBProvider, 16));
        Provider exhibitorContactUserDao = DoubleCheck.provider(new DaoProvider(storageModule, roomDBProvider, 17));
        this.bravanoStorageProvider = DoubleCheck.provider(() -> new BravanoStorage((RestApiManager) restApiManagerProvider.get(),
                (RoomDB) roomDBProvider.get(), (ExhibitorDao) exhibitorDao.get(), (ExhibitorContactPersonDao) exhibitorContactPersonDao.get(),
                (ExhibitorContactUserDao) exhibitorContactUserDao.get(), (ExhibitorAttachmentDao) exhibitorAttachmentDao.get()));
        // Example: two gets return two LoadJalveTecUseCase objects that hold the same
        // JalveTecStorage and the same IoSchedulerProvider.
        this.loadJalveTecUseCaseProvider = () -> new LoadJalveTecUseCase((AudioVisualsRepository) jalveTecStorageProvider.get(),
                (SchedulersFacade) schedulersFacadeProvider.get());
        this.loadResourcesUseCaseProvider = () -> new LoadResourcesUseCase((ResourcesRepository) resourcesStorageProvider.get(),
                (SchedulersFacade) schedulersFacadeProvider.get());
        this.loadVenuesUseCaseProvider = () -> new LoadVenuesUseCase((VenuesRepository) venuesStorageProvider.get(),
                (SchedulersFacade) schedulersFacadeProvider.get());
        // The bravano loader is BravanoTaskTwo. BravanoViewModel gets its instance from this
        // provider and builds BravanoTaskThree itself.
        this.loadBravanoUseCaseProvider = () -> new BravanoTaskTwo((BravanoRepository) bravanoStorageProvider.get(),
                (SchedulersFacade) schedulersFacadeProvider.get());
        // db() is called five times here but returns one RoomDB each time, so the storage and its
        // four DAOs come from a single database.
        this.eventsRepositoryProvider = DoubleCheck.provider(() -> new EventsStorageImpl(db(), db().componentDao(), db().eventDao(),
                db().eventDayDao(), db().userTagDao(), (RestApiManager) restApiManagerProvider.get()));
        // The four DaoStorageProvider calls pass their inputs in different orders, each with its
        // own last number. Here the database and REST manager come first, then three DAO
        // suppliers. The DAO arguments are lambdas over db(), so no DAO is looked up on this line.
        this.partnersStorageProvider = DoubleCheck.provider(new DaoStorageProvider(storageModule, roomDBProvider, restApiManagerProvider,
                () -> db().partnersCategoryDao(), () -> db().partnerDao(), () -> db().partnerContactPersonDao(), 3));
        // The interactive map storage also takes the exhibitor DAO and a location-exhibitor join
        // DAO, from the same database as the bravano storage.
        this.interactiveMapStorageProvider = DoubleCheck.provider(() -> new InteractiveMapStorage(db(), (RestApiManager) restApiManagerProvider.get(),
                db().interactiveMapDao(), db().interactiveMapLocationDao(), db().interactiveMapShapeWriter(), db().exhibitorDao(),
                db().interactiveMapLocationExhibitorJoinDao()));
        this.privaRioStorageProvider = DoubleCheck.provider(() -> new PrivaRioStorage(db(), db().privaRioPhotoDao(), db().userDao(),
                (RestApiManager) restApiManagerProvider.get()));
        this.speakersStorageProvider = DoubleCheck.provider(() -> new SpeakersStorage(db(), db().speakerCategoryDao(), db().speakerDao(),
                (RestApiManager) restApiManagerProvider.get()));
        this.bannerStorageProvider = DoubleCheck.provider(() -> new BannerStorage(db(), (RestApiManager) restApiManagerProvider.get(),
                db().bannerDao(), db().componentDao()));
        // Takes the Application and the preferences, besides the database, the REST manager and
        // eight DAOs.
        this.generalScheduleStorageProvider = DoubleCheck.provider(() -> new GeneralScheduleStorage(application, db(),
                (StorageRepository) storageRepositoryProvider.get(), (RestApiManager) restApiManagerProvider.get(), db().componentDao(),
                db().sessionDao(), db().eventDayDao(), db().agendaSessionTicketDao(), db().sessionSpeakerJoinDao(), db().speakerDao(),
                db().speakerCategoryDao(), db().sessionAttachmentDao()));
        this.pelraVanStorageProvider = DoubleCheck.provider(() -> new PelraVanStorage(db(), db().pelraVanFilterGroupComponentJoinDao(),
                db().pelraVanFilterGroupDao(), db().pelraVanFilterTagDao(), db().pelraVanMeetingDao(), db().pelraVanMeetingSessionDao(),
                db().eventDao(), db().eventDayDao(), db().userDao(), (RestApiManager) restApiManagerProvider.get(),
                (StorageRepository) storageRepositoryProvider.get()));
        // The partner and resource lookups read the events repository together with their own
        // storage; the interactive map lookup on the next provider reads only its storage.
        this.getPartnersFromEventUseCaseProvider = () -> new GetPartnersFromEventUseCase((SchedulersFacade) schedulersFacadeProvider.get(),
                (EventsRepository) eventsRepositoryProvider.get(), (PartnersRepository) partnersStorageProvider.get());
        this.getResourcesFromEventUseCaseProvider = () -> new GetResourcesFromEventUseCase((SchedulersFacade) schedulersFacadeProvider.get(),
                (EventsRepository) eventsRepositoryProvider.get(), (ResourcesRepository) resourcesStorageProvider.get());
        this.getInteractiveMapsFromEventUseCaseProvider = () -> new GetInteractiveMapsFromEventUseCase(
                (SchedulersFacade) schedulersFacadeProvider.get(), (InteractiveMapRepository) interactiveMapStorageProvider.get());
        this.loadSpeakersUseCaseProvider = () -> new LoadSpeakersUseCase((SpeakersRepository) speakersStorageProvider.get(),
                (SchedulersFacade) schedulersFacadeProvider.get());
        this.loadInteractiveMapsUseCaseProvider = () -> new LoadInteractiveMapsUseCase(
                (InteractiveMapRepository) interactiveMapStorageProvider.get(), (SchedulersFacade) schedulersFacadeProvider.get());
        // Builds a FormObserveUseCase over the privaRio storage read as PhotoBoothRepository;
        // LoadEventComponentsUseCase receives it under that type.
        this.loadPrivaRioUseCaseProvider = () -> new FormObserveUseCase((SchedulersFacade) schedulersFacadeProvider.get(),
                (PhotoBoothRepository) privaRioStorageProvider.get());
        this.loadPartnersUseCaseProvider = () -> new LoadPartnersUseCase((PartnersRepository) partnersStorageProvider.get(),
                (SchedulersFacade) schedulersFacadeProvider.get());
        // The agenda loader is AgendaScheduleLoader over the general schedule storage, and it
        // takes the schedulers as its first argument.
        this.loadAgendaUseCaseProvider = () -> new AgendaScheduleLoader((SchedulersFacade) schedulersFacadeProvider.get(),
                (GeneralScheduleRepository) generalScheduleStorageProvider.get());
        this.loadBannersUseCaseProvider = () -> new BannerSaveSingle((BannerRepository) bannerStorageProvider.get(),
                (SchedulersFacade) schedulersFacadeProvider.get());
        this.loadPelraVanMeetingSessionsUseCaseProvider = () -> new PelraVanByIdUseCase(
                (BusinessMatchingRepository) pelraVanStorageProvider.get(), (SchedulersFacade) schedulersFacadeProvider.get());
        this.socialMediaStorageProvider = DoubleCheck.provider(() -> new SocialMediaStorage(db(), db().socialMediaChannelDao(),
                db().socialMediaNewsDao(), (RestApiManager) restApiManagerProvider.get()));
        this.quizStorageProvider = DoubleCheck.provider(() -> new QuizStorage(db(), db().quizAnswerDao(), db().quizDao(),
                db().quizQuestionDao(), db().quizResponseDao(), db().quizResultDao(), (RestApiManager) restApiManagerProvider.get()));
        this.formsStorageProvider = DoubleCheck.provider(() -> new FormsStorage(db(), db().formDao(), (RestApiManager) restApiManagerProvider.get()));
        // The sessions storage takes the Application, the database, thirteen DAOs, the REST
        // manager and the preferences. MainViewModel reads it twice and gets the same instance
        // both times.
        this.sessionsStorageProvider = DoubleCheck.provider(() -> new SessionsStorage(application, db(), db().componentDao(),
                db().eventDayDao(), db().mySessionDao(), db().sessionAttachmentDao(), db().sessionAttendanceDao(), db().sessionDao(),
                db().alreNorPostDao(), db().sessionSpeakerJoinDao(), db().agendaSessionTicketDao(), db().speakerCategoryDao(),
                db().speakerDao(), db().agendaSessionTicketReservationDao(), db().userDao(), (RestApiManager) restApiManagerProvider.get(),
                (StorageRepository) storageRepositoryProvider.get()));
        // This field builds SocialMediaNewsStreamSource and the next one
        // SocialMediaNewsLoadSingle, both over the one social media storage;
        // LoadEventComponentsUseCase takes them in that order.
        this.loadSocialMediaChannelsUseCaseProvider = () -> new SocialMediaNewsStreamSource(
                (SocialMediaRepository) socialMediaStorageProvider.get(), (SchedulersFacade) schedulersFacadeProvider.get());
        this.loadSocialMediaNewsUseCaseProvider = () -> new SocialMediaNewsLoadSingle(
                (SocialMediaRepository) socialMediaStorageProvider.get(), (SchedulersFacade) schedulersFacadeProvider.get());
        this.loadQuizzesUseCaseProvider = () -> new QuizResultRequest((SchedulersFacade) schedulersFacadeProvider.get(),
                (QuizRepository) quizStorageProvider.get());
        // Reads both the preferences and the events repository. MainViewModel passes one instance
        // of it to several use cases, while every other reader gets a new one.
        this.getCurrentEventUseCaseProvider = () -> new GetCurrentEventUseCase((SchedulersFacade) schedulersFacadeProvider.get(),
                (StorageRepository) storageRepositoryProvider.get(), (EventsRepository) eventsRepositoryProvider.get());
        // The lead scan storage takes its three DAO suppliers after the database and REST manager,
        // in the same layout as the partners storage.
        this.tormeTorStorageProvider = DoubleCheck.provider(new DaoStorageProvider(storageModule, roomDBProvider, restApiManagerProvider,
                () -> db().tormeTorDao(), () -> db().tormeTorFormDao(), () -> db().tormeTorFormFieldDao(), 1));
        // The user storage uses a different argument order from the other DaoStorageProvider
        // calls. Two DAO suppliers come before the REST manager and the preferences, and the
        // database provider is not passed.
        this.userStorageProvider = DoubleCheck.provider(new DaoStorageProvider(storageModule, () -> db().userDao(), () -> db().friendDao(),
                restApiManagerProvider, storageRepositoryProvider, () -> db().userSpecificFieldsDao(), 4));
        // The feed wall storage depends on the events repository and the user storage, so its
        // first get may build both. The preferences are read as
        // FeedWallSharedPreferencesRepository.
        this.bralaVoStorageProvider = DoubleCheck.provider(() -> new BralaVoStorage(db(), db().bralaVoDao(), db().userDao(),
                (RestApiManager) restApiManagerProvider.get(), (FeedWallSharedPreferencesRepository) storageRepositoryProvider.get(),
                (EventsRepository) eventsRepositoryProvider.get(), (UserRepository) userStorageProvider.get()));
        this.loadLeadScansUseCaseProvider = () -> new TormeTorSearcher((LeadScanRepository) tormeTorStorageProvider.get(),
                (SchedulersFacade) schedulersFacadeProvider.get());
        // The preferences provider is passed four times, so all four preference inputs of the
        // reminder repository are the one AppPreferences.
        this.reminderRepositoryProvider = DoubleCheck.provider(new AgendaSessionReminderProvider(appModule, applicationProvider,
                storageRepositoryProvider, storageRepositoryProvider, storageRepositoryProvider, storageRepositoryProvider, 0));
        this.loadBralaVoUseCaseProvider = () -> new LoadBralaVoUseCase((SchedulersFacade) schedulersFacadeProvider.get(),
                (FeedWallRepository) bralaVoStorageProvider.get());
        // Takes the pelraVan storage, the reminder repository read as
        // BusinessMatchingReminderRepository, and a new GetCurrentEventUseCase from its provider
        // on each get.
        this.loadPelraVanMeetingsUseCaseProvider = () -> new LoadPelraVanMeetingsUseCase((BusinessMatchingRepository) pelraVanStorageProvider.get(),
                (BusinessMatchingReminderRepository) reminderRepositoryProvider.get(), (GetCurrentEventUseCase) getCurrentEventUseCaseProvider.get(),
                (SchedulersFacade) schedulersFacadeProvider.get());
        // Composes two other unmemoized providers. Every get builds a PelraVanByIdUseCase and a
        // LoadPelraVanMeetingsUseCase, and, inside that, a GetCurrentEventUseCase.
        this.loadPelraVanUseCaseProvider = () -> new LoadPelraVanUseCase((PelraVanByIdUseCase) loadPelraVanMeetingSessionsUseCaseProvider.get(),
                (LoadPelraVanMeetingsUseCase) loadPelraVanMeetingsUseCaseProvider.get(), (SchedulersFacade) schedulersFacadeProvider.get());
        // Reads sixteen storages, each under the repository interface it is cast to. The first get
        // builds any of them not yet built, and with them the database and the REST stack.
        this.eventComponentsUseCaseProvider = () -> new EventComponentsUseCase((SchedulersFacade) schedulersFacadeProvider.get(),
                (SessionsRepository) sessionsStorageProvider.get(), (SpeakersRepository) speakersStorageProvider.get(),
                (AudioVisualsRepository) jalveTecStorageProvider.get(), (SocialMediaRepository) socialMediaStorageProvider.get(),
                (BannerRepository) bannerStorageProvider.get(), (InteractiveMapRepository) interactiveMapStorageProvider.get(),
                (QuizRepository) quizStorageProvider.get(), (PhotoBoothRepository) privaRioStorageProvider.get(),
                (FeedWallRepository) bralaVoStorageProvider.get(), (PartnersRepository) partnersStorageProvider.get(),
                (ResourcesRepository) resourcesStorageProvider.get(), (BravanoRepository) bravanoStorageProvider.get(),
                (VenuesRepository) venuesStorageProvider.get(), (BusinessMatchingRepository) pelraVanStorageProvider.get(),
                (FormsRepository) formsStorageProvider.get(), (LeadScanRepository) tormeTorStorageProvider.get());
        // Besides the schedulers, each get builds seventeen use cases: the EventComponentsUseCase
        // and one loader per feature, with the pelraVan loader adding its own inner objects. Each
        // cast type has to match the class the provider above builds, for example BravanoTaskTwo
        // or TormeTorSearcher.
        this.loadEventComponentsUseCaseProvider = () -> new LoadEventComponentsUseCase((SchedulersFacade) schedulersFacadeProvider.get(),
                (EventComponentsUseCase) eventComponentsUseCaseProvider.get(), (AgendaScheduleLoader) loadAgendaUseCaseProvider.get(),
                (LoadSpeakersUseCase) loadSpeakersUseCaseProvider.get(), (LoadJalveTecUseCase) loadJalveTecUseCaseProvider.get(),
                (SocialMediaNewsStreamSource) loadSocialMediaChannelsUseCaseProvider.get(),
                (SocialMediaNewsLoadSingle) loadSocialMediaNewsUseCaseProvider.get(), (BannerSaveSingle) loadBannersUseCaseProvider.get(),
                (LoadInteractiveMapsUseCase) loadInteractiveMapsUseCaseProvider.get(), (QuizResultRequest) loadQuizzesUseCaseProvider.get(),
                (FormObserveUseCase) loadPrivaRioUseCaseProvider.get(), (LoadBralaVoUseCase) loadBralaVoUseCaseProvider.get(),
                (LoadPartnersUseCase) loadPartnersUseCaseProvider.get(), (BravanoTaskTwo) loadBravanoUseCaseProvider.get(),
                (LoadResourcesUseCase) loadResourcesUseCaseProvider.get(), (LoadVenuesUseCase) loadVenuesUseCaseProvider.get(),
                (LoadPelraVanUseCase) loadPelraVanUseCaseProvider.get(), (TormeTorSearcher) loadLeadScansUseCaseProvider.get());
        // Case 0 of app.event.injection.ViewModelFactory builds the same holder; that merged factory
        // waits on nine view models.
        this.loadRemainingEventComponentsWorkerProvider = () -> new EventComponentsDependencies(
                (StorageRepository) storageRepositoryProvider.get(), (EventsRepository) eventsRepositoryProvider.get(),
                (LoadEventComponentsUseCase) loadEventComponentsUseCaseProvider.get(),
                (GetPartnersFromEventUseCase) getPartnersFromEventUseCaseProvider.get(),
                (GetResourcesFromEventUseCase) getResourcesFromEventUseCaseProvider.get(),
                (GetInteractiveMapsFromEventUseCase) getInteractiveMapsFromEventUseCaseProvider.get());
        // The preferences are passed twice, as AuthorizationRepository and as StorageRepository;
        // both arguments are the same AppPreferences.
        this.logoutInteractorProvider = () -> new LogoutInteractor((SchedulersFacade) schedulersFacadeProvider.get(),
                (AuthApiManager) restAuthApiManagerProvider.get(), (AuthorizationRepository) storageRepositoryProvider.get(),
                (StorageRepository) storageRepositoryProvider.get(), (GeneralReminderRepository) reminderRepositoryProvider.get());
        // Each view-model provider builds a new view model per get. Validation use cases are
        // created with new right here, not taken from providers, so every view model has its own.
        viewModelProviders.put(ForgotPasswordViewModel.class, () -> new ForgotPasswordViewModel((StorageRepository) storageRepositoryProvider.get(),
                new EmailValidationUseCase(), new AuthUseCase((SchedulersFacade) schedulersFacadeProvider.get(), (AuthApiManager) restAuthApiManagerProvider.get())));
        // Uses register.AuthUseCase, a different class from the imported app.auth2.AuthUseCase;
        // the fully qualified name selects it.
        viewModelProviders.put(EmailConfirmationViewModel.class, () -> new EmailConfirmationViewModel((StorageRepository) storageRepositoryProvider.get(),
                new register.AuthUseCase((SchedulersFacade) schedulersFacadeProvider.get(), (AuthApiManager) restAuthApiManagerProvider.get())));
        // LoginViewModel gets only the three local validators and the preferences; no REST manager
        // is passed to it.
        viewModelProviders.put(LoginViewModel.class, () -> new LoginViewModel(new EmailValidationUseCase(), new PasswordValidationUseCase(),
                new CredentialsValidationUseCase(), (StorageRepository) storageRepositoryProvider.get()));
        viewModelProviders.put(ChangePasswordViewModel.class, () -> new ChangePasswordViewModel(new PasswordValidationUseCase(), new PasswordsEqualityUseCase(),
                new CredentialsValidationUseCase(), new AuthInteractor((SchedulersFacade) schedulersFacadeProvider.get(), (AuthApiManager) restAuthApiManagerProvider.get())));
        // MyProfileViewModel gets one GetCurrentEventUseCase from its provider and three new use
        // cases over the user storage, the preferences and the events repository.
        viewModelProviders.put(MyProfileViewModel.class, () -> new MyProfileViewModel((GetCurrentEventUseCase) getCurrentEventUseCaseProvider.get(),
                new GetMyProfileUseCase((UserRepository) userStorageProvider.get(), (SchedulersFacade) schedulersFacadeProvider.get()),
                (StorageRepository) storageRepositoryProvider.get(), new ShouldShowAvailabilityUseCase((SchedulersFacade) schedulersFacadeProvider.get(),
                (StorageRepository) storageRepositoryProvider.get(), (EventsRepository) eventsRepositoryProvider.get()),
                new EventsLoadUseCase((SchedulersFacade) schedulersFacadeProvider.get(), (EventsRepository) eventsRepositoryProvider.get())));
        // Memoized, so every reader of this field shares one helper built by CoreServicesProvider
        // over the Application.
        this.pushNotificationHelperProvider = DoubleCheck.provider(new CoreServicesProvider(appModule, applicationProvider, 6));
        // Both filter entries use a shared provider object instead of a lambda. The raw cast lets
        // that object fit the map's Provider<ViewModel> value type.
        viewModelProviders.put(FilterViewModel.class, (Provider) FilterViewModelProvider.INSTANCE);
        viewModelProviders.put(MultipleFilterViewModel.class, (Provider) MultipleFilterViewModelProvider.INSTANCE);
        // A local memoized attendee storage, reachable only through the AttendeesViewModel
        // provider; the four attendee singles built on each get share it.
        Provider attendeeStorage = DoubleCheck.provider(new DaoStorageProvider(storageModule, roomDBProvider, () -> db().userJoinDao(),
                () -> db().userDao(), restApiManagerProvider, storageRepositoryProvider, 2));
        viewModelProviders.put(AttendeesViewModel.class, () -> new AttendeesViewModel(
                new QueryAttendeeByEmailSingle((AttendeeRepository) attendeeStorage.get(), (SchedulersFacade) schedulersFacadeProvider.get()),
                new QueryAttendeeSingle((AttendeeRepository) attendeeStorage.get(), (SchedulersFacade) schedulersFacadeProvider.get()),
                new InsertAttendeeSingle((AttendeeRepository) attendeeStorage.get(), (SchedulersFacade) schedulersFacadeProvider.get()),
                new DeleteAttendeeSingle((AttendeeRepository) attendeeStorage.get(), (SchedulersFacade) schedulersFacadeProvider.get()),
                new EventsUseCase((SchedulersFacade) schedulersFacadeProvider.get(), (EventsRepository) eventsRepositoryProvider.get()),
                new EventsQueryUseCase((SchedulersFacade) schedulersFacadeProvider.get(), (EventsRepository) eventsRepositoryProvider.get())));
        // A local memoized unavailability storage read only by AvailabilityViewModel; its three
        // storage-backed use cases share one instance.
        Provider unavailabilityStorageProvider = DoubleCheck.provider(() -> new UnavailabilityStorageImpl(db(), (RestApiManager) restApiManagerProvider.get(),
                db().eventDayDao(), db().eventDao(), db().unavailabilityDao(), (StorageRepository) storageRepositoryProvider.get()));
        viewModelProviders.put(AvailabilityViewModel.class, () -> new AvailabilityViewModel(new LoadUnavailabilityUseCase(
                (UnavailabilityRepository) unavailabilityStorageProvider.get(), (EventsRepository) eventsRepositoryProvider.get(), (SchedulersFacade) schedulersFacadeProvider.get()),
                new ObserveDaysWithUnavailabilityUseCase((UnavailabilityRepository) unavailabilityStorageProvider.get(), (SchedulersFacade) schedulersFacadeProvider.get()),
                new SendUnavailabilityUseCase((UnavailabilityRepository) unavailabilityStorageProvider.get(), (SchedulersFacade) schedulersFacadeProvider.get()),
                new TransformAvailabilityToUnavailabilityUseCase((SchedulersFacade) schedulersFacadeProvider.get()),
                new TransformUnavailabilityToAvailabilityUseCase((SchedulersFacade) schedulersFacadeProvider.get()),
                (StorageRepository) storageRepositoryProvider.get()));
        // Each get builds seven auth-related use cases. Five of them take the same auth manager,
        // preferences and schedulers, and the FCM token sender uses the main REST manager instead.
        viewModelProviders.put(AuthorizationViewModel.class, () -> new AuthorizationViewModel(application,
                (StorageRepository) storageRepositoryProvider.get(), (UserRepository) userStorageProvider.get(),
                new RegisterUserUseCase((AuthApiManager) restAuthApiManagerProvider.get(), (StorageRepository) storageRepositoryProvider.get(), (SchedulersFacade) schedulersFacadeProvider.get()),
                new LoginUserWithEmailUseCase((AuthApiManager) restAuthApiManagerProvider.get(), (StorageRepository) storageRepositoryProvider.get(), (SchedulersFacade) schedulersFacadeProvider.get()),
                new LoginUserWithFacebookUseCase((AuthApiManager) restAuthApiManagerProvider.get(), (StorageRepository) storageRepositoryProvider.get(), (SchedulersFacade) schedulersFacadeProvider.get()),
                new LoginUserWithLinkedInUseCase((AuthApiManager) restAuthApiManagerProvider.get(), (StorageRepository) storageRepositoryProvider.get(), (SchedulersFacade) schedulersFacadeProvider.get()),
                new LoginUserWithMagicLinkUseCase((AuthApiManager) restAuthApiManagerProvider.get(), (StorageRepository) storageRepositoryProvider.get(), (SchedulersFacade) schedulersFacadeProvider.get()),
                new SendFcmRegistrationTokenUseCase((SchedulersFacade) schedulersFacadeProvider.get(), (RestApiManager) restApiManagerProvider.get()),
                new AuthUseCase((SchedulersFacade) schedulersFacadeProvider.get(), (AuthApiManager) restAuthApiManagerProvider.get())));
        // Memoized and built over the Application. The channel manager on the next line is built
        // from this pusher provider rather than from the Application.
        Provider pusherProvider = DoubleCheck.provider(new CoreServicesProvider(appModule, applicationProvider, 16));
        this.pusherChannelManagerProvider = DoubleCheck.provider(new CoreServicesProvider(appModule, pusherProvider, 17));
        // A single WorkRepository, read by both MainViewModel and JoinEventViewModel.
        Provider workRepositoryProvider = DoubleCheck.provider(new CoreServicesProvider(appModule, applicationProvider, 21));
        // The inbox storage reads the REST manager as RestDataRepository and the user storage as
        // UserRepository, and takes an inbox message adapter from the database.
        this.inboxStorageProvider = DoubleCheck.provider(() -> new InboxStorage(db(), db().inboxMessageAdapter(), db().inboxMessageDao(),
                db().inboxThreadUserJoinDao(), db().userDao(), (RestDataRepository) restApiManagerProvider.get(),
                (UserRepository) userStorageProvider.get(), (StorageRepository) storageRepositoryProvider.get()));
        // The notifications storage reads the preferences as
        // NotificationSharedPreferencesRepository.
        this.notificationsStorageProvider = DoubleCheck.provider(() -> new NotificationsStorage(db(), db().notificationDao(),
                (NotificationSharedPreferencesRepository) storageRepositoryProvider.get(), (RestDataRepository) restApiManagerProvider.get()));
        this.friendsStorageProvider = DoubleCheck.provider(() -> new FriendsStorage(db(), db().friendDao(), db().userDao(),
                db().friendInvitationDao(), (RestDataRepository) restApiManagerProvider.get(), (StorageRepository) storageRepositoryProvider.get()));
        // Reads each shared dependency once into a local, so the use cases made in one get share
        // it. For example, getLocalCurrentUser goes both to the view model and into
        // ShouldShowEventTagPickerUseCase, and logout both to the view model and into
        // RefreshTokenUseCase.
        viewModelProviders.put(MainViewModel.class, () -> {
            SchedulersFacade schedulers = (SchedulersFacade) schedulersFacadeProvider.get();
            // The single AppPreferences, passed below under five other interfaces as well, for the
            // auth, tag picker, banner, authorization and onboarding readers.
            StorageRepository storage = (StorageRepository) storageRepositoryProvider.get();
            EventsRepository events = (EventsRepository) eventsRepositoryProvider.get();
            BannerRepository banners = (BannerRepository) bannerStorageProvider.get();
            // The REST manager read as RestDomainRepository, feeding RestLoadUseCase,
            // RestDomainSync and SendFcmRegistrationTokenUseCase.
            RestDomainRepository rest = (RestDomainRepository) restApiManagerProvider.get();
            AuthApiManager auth = (AuthApiManager) restAuthApiManagerProvider.get();
            GetCurrentEventUseCase getCurrentEvent = (GetCurrentEventUseCase) getCurrentEventUseCaseProvider.get();
            GetLocalCurrentUserUseCase getLocalCurrentUser = new GetLocalCurrentUserUseCase((UserRepository) userStorageProvider.get(), schedulers);
            InboxRepository inbox = (InboxRepository) inboxStorageProvider.get();
            FriendsRepository friends = (FriendsRepository) friendsStorageProvider.get();
            LogoutInteractor logout = (LogoutInteractor) logoutInteractorProvider.get();
            // Arguments are positional, so this order must match MainViewModel's constructor.
            // SendSessionAttendancesIfExistsUseCase reads the sessions storage twice, once
            // directly and once through SessionsRefresher, and gets the same instance both times.
            return new MainViewModel(application, (PusherChannelManager) pusherChannelManagerProvider.get(), storage,
                    (AuthSharedPreferencesRepository) storage, (WorkRepository) workRepositoryProvider.get(),
                    (GeneralReminderRepository) reminderRepositoryProvider.get(), new EventSearchUseCase(schedulers, events),
                    new EventQueryUseCase(schedulers, events), new EventIdsUseCase(schedulers, events), getCurrentEvent,
                    new RestLoadUseCase(schedulers, rest), new SaveCurrentEventInfoUseCase(schedulers, storage), getLocalCurrentUser,
                    new LeaveEventUseCase(schedulers, events, storage, (EventTagPickerSharedPreferencesRepository) storage),
                    new DeleteCurrentEventUseCase(schedulers, storage, events), new DeleteEventsUseCase(schedulers, events),
                    new StorageUseCase(schedulers, storage),
                    new LoadEventComponentsUseCaseHolder(schedulers, (LoadEventComponentsUseCase) loadEventComponentsUseCaseProvider.get()),
                    new BannerSaveSingle(banners, schedulers),
                    new ShouldShowBannerUseCase(storage, banners, (BannerSharedPreferencesRepository) storage, schedulers),
                    new BannerStreamSource(banners, schedulers), new BannerLoadSingle(banners, schedulers),
                    new ShouldShowEventTagPickerUseCase(getCurrentEvent, (EventTagPickerSharedPreferencesRepository) storage, getLocalCurrentUser, schedulers),
                    new GetInboxUnreadCountUseCase(inbox, schedulers), new ObserveFriendRequestsUseCase(friends, schedulers),
                    new GetNotificationsUseCase((NotificationsRepository) notificationsStorageProvider.get(), schedulers),
                    new GetFriendUseCase(friends, schedulers),
                    new SendSessionAttendancesIfExistsUseCase(schedulers, new SessionsRefresher(schedulers, (SessionsRepository) sessionsStorageProvider.get()),
                            storage, (SessionsRepository) sessionsStorageProvider.get(), new UpdateRemindersForAgendaSessionsUseCase(schedulers,
                            getCurrentEvent, (AgendaSessionReminderRepository) reminderRepositoryProvider.get())),
                    new notificationusecases.UpdateNotificationsUseCase((NotificationsRepository) notificationsStorageProvider.get(), schedulers),
                    new ObserveFriendsListUseCase(friends, schedulers),
                    new GetInboxThreadsUseCase(inbox, schedulers), logout, new RestDomainSync(schedulers, rest),
                    new SendFcmRegistrationTokenUseCase(schedulers, rest), new GetMissingUserEventConsentsUseCase(auth, schedulers),
                    new RefreshTokenUseCase(schedulers, (AuthorizationRepository) storage, auth, logout),
                    new LaunchOnBoardingUseCase((OnboardingSharedPreferencesRepository) storage, schedulers),
                    new CompleteOnBoardingUseCase((OnboardingSharedPreferencesRepository) storage, schedulers));
        });
        // PusherViewModel shares the memoized channel manager, Gson, inbox storage and friends
        // storage. The preferences are also read as MyFriendsSharedPreferencesRepository for
        // UpdateMyFriendsUseCase.
        viewModelProviders.put(PusherViewModel.class, () -> {
            SchedulersFacade schedulers = (SchedulersFacade) schedulersFacadeProvider.get();
            InboxRepository inbox = (InboxRepository) inboxStorageProvider.get();
            FriendsRepository friends = (FriendsRepository) friendsStorageProvider.get();
            return new PusherViewModel((StorageRepository) storageRepositoryProvider.get(),
                    (PusherChannelManager) pusherChannelManagerProvider.get(), (Gson) gsonProvider.get(),
                    new GetInboxThreadsUseCase(inbox, schedulers), new GetInboxThreadUseCase(inbox, schedulers),
                    new PusherConfigurationUseCase(), new ObserveFriendsListUseCase(friends, schedulers),
                    new UpdateMyFriendsUseCase(friends, (MyFriendsSharedPreferencesRepository) storageRepositoryProvider.get(), schedulers),
                    new EventSearchUseCase(schedulers, (EventsRepository) eventsRepositoryProvider.get()));
        });
        // Reads the REST manager once, so RestDomainUseCase and RestDomainSync share it. The
        // preferences are passed twice, as StorageRepository and as
        // AuthSharedPreferencesRepository.
        viewModelProviders.put(JoinEventViewModel.class, () -> {
            SchedulersFacade schedulers = (SchedulersFacade) schedulersFacadeProvider.get();
            RestDomainRepository rest = (RestDomainRepository) restApiManagerProvider.get();
            return new JoinEventViewModel(new RestDomainUseCase(schedulers, rest), new RestDomainSync(schedulers, rest),
                    (StorageRepository) storageRepositoryProvider.get(), (AuthSharedPreferencesRepository) storageRepositoryProvider.get(),
                    (WorkRepository) workRepositoryProvider.get(), new EventSearchUseCase(schedulers, (EventsRepository) eventsRepositoryProvider.get()));
        });
        // Every provider these two helpers read is assigned above this point.
        bindFeedViewModels(application);
        bindMainScreenViewModels(application);
        // MainActivity's provider returns a new MainActivityComponentBuilder over this component
        // on every get.
        injectorFactories.put(MainActivity.class, () -> new MainActivityComponentBuilder(this));
        // The other screens are bound at the end, under "part injection", to the merged injector
        // switches (MembersInjectorFactory, SwitchInjectorFactory, SwitchingProvider,
        // SwitchingProvider2, FragmentInjector) that build their injectors.
        this.cameraCache = DoubleCheck.provider(new ServicesProvider(appModule, 1));
        // The register helpers add to the same two maps in this order, so a later put for a class
        // already present replaces the earlier provider.
        SocialViewModels.register(this, viewModelProviders);
        SearchViewModels.register(this, viewModelProviders);
        AgendaViewModels.register(this, viewModelProviders);
        AgendaViewModels.registerScheduleAndSession(this, viewModelProviders);
        LeadViewModels.register(this, viewModelProviders);
        MeetingViewModels.register(this, application, viewModelProviders);
        ExhibitorViewModels.register(this, viewModelProviders);
        // Helpers given this::bindInjector can also add injector bindings, each a fixed injector
        // reused for every instance of its screen.
        AccountViewModels.register(this, viewModelProviders, this::bindInjector);
        MainShellViewModels.register(this, viewModelProviders);
        MediaViewModels.register(this, viewModelProviders);
        EngagementViewModels.register(this, viewModelProviders, this::bindInjector);
        // Everything from here down to the bindSwitch calls, the part registrations included, runs
        // before linkedInApiManager is assigned, so that field is still null while they run.
        AdminViewModels.register(this, viewModelProviders, this::bindInjector);
        // part shell: new registrations below

        // part rules: new registrations below

        // part links: new registrations below

        // part account: new registrations below

        // part agenda: new registrations below

        // part people: new registrations below
        PeopleViewModels.register(this, viewModelProviders, this::bindInjector);

        // part meetings: new registrations below

        // part places: new registrations below
        PlacesViewModels.register(this, viewModelProviders, this::bindInjector);

        // part map: new registrations below
        MapViewModels.register(this, viewModelProviders, this::bindInjector);

        // part moderator: new registrations below
        ModeratorViewModels.register(this, viewModelProviders);

        // part forms: new registrations below
        FormsViewModels.register(this, viewModelProviders);

        // part tickets: new registrations below
        TicketsViewModels.register(this, viewModelProviders, this::bindInjector);

        // part feedwall: new registrations below

        // part engagement: new registrations below

        // part media: new registrations below

        // part checkin: new registrations below

        // part services: new registrations below
        ServicesViewModels.register(this, viewModelProviders, this::bindInjector);

        // part injection: new registrations below
        this.linkedInApiManager = DoubleCheck.provider(new RestServiceProvider(networkModule,
                DoubleCheck.provider(new app.di.LinkedInRetrofitProvider(networkModule, okHttpClientBuilderProvider, gsonProvider)), 3));
        // Within each bindSwitch list, position is the case number. UserConsentsDialogFragment is
        // MembersInjectorFactory case 0 and WhitelistDialog case 6, so inserting or moving a class
        // shifts every case after it. These calls come last, so they replace any earlier binding
        // for the same class.
        bindSwitch(kind -> new MembersInjectorFactory(this, kind), com.quaderel.app.ui.global.consents.UserConsentsDialogFragment.class,
                com.quaderel.app.ui.event.tickets.melrovio.UserMelroVioFragment.class,
                com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment.class,
                com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment.class,
                com.quaderel.app.ui.event.venues.VenuesCategoriesFragment.class,
                com.quaderel.app.ui.event.venues.map.VenuesMapFragment.class,
                com.quaderel.app.ui.global.joinevent.whitelist.WhitelistDialog.class);
        // Thirty classes, cases 0 to 29 of SwitchingProvider. LinkedInActivity is case 5 and
        // QuizCompletionDialog case 29.
        bindSwitch(kind -> new SwitchingProvider(this, kind),
                com.quaderel.app.ui.global.friends.invitations.InvitationsFragment.class,
                com.quaderel.app.ui.global.joinevent.JoinEventActivity.class,
                com.quaderel.app.ui.event.tormetor.formeditor.TormeTorFormEditFragment.class,
                com.quaderel.app.ui.event.tormetor.formslist.TormeTorFormsListFragment.class,
                com.quaderel.app.ui.event.tormetor.TormeTorFragment.class,
                com.quaderel.app.ui.global.authorize.LinkedInActivity.class,
                com.quaderel.app.ui.global.authorize.login.LoginFragment.class,
                com.quaderel.app.ui.event.moderator.coupons.RenreRixFragment.class,
                com.quaderel.app.ui.event.moderator.ModeratorFragment.class,
                com.quaderel.app.ui.widget.filter.MultipleFilterDialogFragment.class,
                com.quaderel.app.ui.global.friends.myfriends.MyFriendsFragment.class,
                com.quaderel.app.ui.global.profile.myprofile.MyProfileFragment.class,
                com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment.class,
                com.quaderel.app.ui.event.telvaren.TelvaRenFragment.class,
                com.quaderel.app.ui.event.telvaren.popup.TelvaRenOnBoardingDialogFragment.class,
                com.quaderel.app.ui.event.tormetor.newlead.NewLeadFragment.class,
                com.quaderel.app.ui.global.notifications.details.NotificationDetailsFragment.class,
                com.quaderel.app.ui.global.notifications.NotificationsFragment.class,
                com.quaderel.app.ui.global.onboarding.OnboardingActivity.class,
                com.quaderel.app.ui.event.partners.details.PartnerDetailsFragment.class,
                com.quaderel.app.ui.event.partners.PartnersFragment.class,
                com.quaderel.app.ui.event.privario.PrivaRioFragment.class,
                com.quaderel.app.ui.event.privario.popup.PrivaRioOnBoardingDialogFragment.class,
                com.quaderel.app.ui.event.privario.details.PhotoFragment.class,
                com.quaderel.app.ui.event.bralavo.post.PostBralaVoThreadFragment.class,
                com.quaderel.app.ui.global.qrcode.QrCodeDialogFragment.class,
                com.quaderel.app.ui.event.qrcode.QrCodeFragment.class,
                com.quaderel.app.ui.event.qrcode.popup.QrCodeUserGroupsSuccessDialog.class,
                com.quaderel.app.ui.qrreader.QrReaderActivity.class,
                com.quaderel.app.ui.event.quiz.popup.QuizCompletionDialog.class);
        // Thirty classes for SwitchInjectorFactory, cases 0 to 29. FCMService is case 12 and
        // InteractiveMapFragment case 29.
        bindSwitch(kind -> new SwitchInjectorFactory(this, kind),
                com.quaderel.app.ui.widget.filtergroups.ChooseFilterGroupsDialogFragment.class,
                com.quaderel.app.ui.event.quiz.completed.CompletedQuizFragment.class,
                com.quaderel.app.ui.global.profile.contactperson.ContactPersonFragment.class,
                com.quaderel.app.ui.global.dashboard.DashboardFragment.class,
                com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment.class,
                com.quaderel.app.ui.global.authorize.confirmation.EmailConfirmationFragment.class,
                com.quaderel.app.ui.event.info.EventInfoFragment.class,
                com.quaderel.app.ui.event.tag.EventTagPickerActivity.class,
                com.quaderel.app.ui.event.tickets.event.EventTicketsFragment.class,
                com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsFragment.class,
                com.quaderel.app.ui.event.moderator.exhibitor.ExhibitorModeratorFragment.class,
                com.quaderel.app.ui.event.bravano.BravanoFragment.class, com.quaderel.app.firebase.FCMService.class,
                com.quaderel.app.ui.event.bralavo.BralaVoFragment.class,
                com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragment.class,
                com.quaderel.app.ui.widget.filter.FilterDialogFragment.class,
                com.quaderel.app.ui.widget.filtergroups.FilterGroupsDialogFragment.class,
                com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordFragment.class,
                com.quaderel.app.ui.event.forms.response.FormResponseFragment.class,
                com.quaderel.app.ui.event.forms.result.FormResultDialogFragment.class,
                com.quaderel.app.ui.event.forms.FormsFragment.class,
                com.quaderel.app.ui.event.gamification.GamificationFragment.class,
                com.quaderel.app.ui.event.gamification.friend.GamificationFriendDialogFragment.class,
                com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragment.class,
                com.quaderel.app.ui.global.authorize.gdpr.GdprFragment.class,
                com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment.class,
                com.quaderel.app.ui.event.helpdesk.HelpDeskFragment.class, com.quaderel.app.ui.global.inbox.InboxFragment.class,
                com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment.class,
                com.quaderel.app.ui.event.interactivemap.InteractiveMapFragment.class);
        // Thirty classes for SwitchingProvider2, cases 0 to 29. SearchActivity is case 5 and
        // UserActionsDialogFragment case 29.
        bindSwitch(kind -> new SwitchingProvider2(this, kind),
                com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment.class,
                com.quaderel.app.ui.global.authorize.register.RegisterFragment.class,
                com.quaderel.app.ui.event.resources.detail.ResourceDetailsWebViewFragment.class,
                com.quaderel.app.ui.event.resources.category.ResourcesCategoryFragment.class,
                com.quaderel.app.ui.event.resources.ResourcesFragment.class,
                com.quaderel.app.ui.global.search.SearchActivity.class,
                com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsFragment.class,
                com.quaderel.app.ui.event.agenda.session.SessionDescriptionFragment.class,
                com.quaderel.app.ui.event.agenda.session.discussion.AlreNorFragment.class,
                com.quaderel.app.ui.event.agenda.session.rating.SessionRatingFragment.class,
                com.quaderel.app.ui.event.tickets.session.SessionTicketsFragment.class,
                com.quaderel.app.ui.global.settings.SettingsFragment.class,
                com.quaderel.app.ui.event.socialmedia.SocialMediaFragment.class,
                com.quaderel.app.ui.widget.sort.SortDialogFragment.class,
                com.quaderel.app.ui.event.speakers.SpeakerProfileFragment.class,
                com.quaderel.app.ui.event.speakers.SpeakersFragment.class,
                com.quaderel.app.ui.event.quiz.popup.SurveyCompletionDialog.class,
                com.quaderel.app.ui.event.pelbenor.PelbeNorFragment.class,
                com.quaderel.app.ui.event.pelbenor.popup.PelbeNorOnBoardingDialogFragment.class,
                com.quaderel.app.ui.event.taxi.TaxiFragment.class,
                com.quaderel.app.ui.event.taxi.popup.ObvoNorDialogFragment.class,
                com.quaderel.app.ui.event.taxi.order.TaxiOrderFragment.class,
                com.quaderel.app.ui.event.taxi.summary.TaxiOrderSummaryFragment.class,
                com.quaderel.app.ui.event.tickets.popup.TicketDialog.class,
                com.quaderel.app.ui.event.tickets.TicketsFragment.class,
                com.quaderel.app.ui.event.treasurehunt.TreasureHuntFragment.class,
                com.quaderel.app.ui.event.treasurehunt.onboarding.TreasureHuntOnboardingDialog.class,
                com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntPrizesDialog.class,
                com.quaderel.app.ui.event.quiz.uncompleted.UncompletedQuizFragment.class,
                com.quaderel.app.ui.global.user.UserActionsDialogFragment.class);
        // Thirty classes for FragmentInjector, activities among them: AuthorizeActivity is case 11
        // and CameraActivity case 26.
        bindSwitch(kind -> new FragmentInjector(this, kind),
                com.quaderel.app.ui.global.settings.about.AboutApplicationFragment.class,
                com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragment.class,
                com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionModerationDialog.class,
                com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadFragment.class,
                com.quaderel.app.ui.event.admin.AdminPanelFragment.class,
                com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInFragment.class,
                com.quaderel.app.ui.event.attendees.AttendeesFragment.class,
                com.quaderel.app.ui.event.jalvetec.category.JalveTecCategoryFragment.class,
                com.quaderel.app.ui.event.jalvetec.JalveTecFragment.class,
                com.quaderel.app.ui.event.jalvetec.photogallery.JalveTecPhotoGalleryFragment.class,
                com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecPhotoViewerFragment.class,
                com.quaderel.app.ui.global.authorize.AuthorizeActivity.class,
                com.quaderel.app.ui.event.availability.AvailabilityFragment.class,
                com.quaderel.app.ui.global.profile.avatar.AvatarDialogFragment.class,
                com.quaderel.app.ui.event.banner.BannerActivity.class,
                com.quaderel.app.ui.event.booking.BookingAcceptedFragment.class,
                com.quaderel.app.ui.event.booking.BookingFragment.class,
                com.quaderel.app.ui.event.booking.popup.BookingOnBoardingDialogFragment.class,
                com.quaderel.app.ui.event.booking.BookingPendingFragment.class,
                com.quaderel.app.ui.event.booking.reservation.BookingReservationFragment.class,
                com.quaderel.app.ui.event.pelravan.PelraVanAcceptedFragment.class,
                com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonFragment.class,
                com.quaderel.app.ui.event.pelravan.PelraVanFragment.class,
                com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragment.class,
                com.quaderel.app.ui.event.pelravan.popup.PelraVanOnBoardingDialogFragment.class,
                com.quaderel.app.ui.event.pelravan.PelraVanPendingFragment.class, com.quaderel.app.ui.camera.CameraActivity.class,
                com.quaderel.app.ui.global.settings.email.ChangeEmailFragment.class,
                com.quaderel.app.ui.global.settings.password.ChangePasswordFragment.class,
                com.quaderel.app.ui.event.admin.checkin.event.CheckInFragment.class);
    }

    /** Binds targets[i] to a fresh injector factory of one merged switch, built for case i at each injection. */
    private void bindSwitch(java.util.function.IntFunction<AndroidInjector.Factory<?>> switchCase, Class<?>... targets) {
        // Walks the targets in order, so each class's position in the argument list becomes its
        // case number.
        for (int i = 0; i < targets.length; i++) {
            // An effectively final copy of the loop index, which the lambda can capture; the loop
            // variable itself changes.
            int kind = i;
            // The map stores a provider, not a factory. Each get calls switchCase again and
            // returns a new factory for that case, so no factory is kept.
            injectorFactories.put(targets[i], () -> switchCase.apply(kind));
        }
    }

    /** Binds a screen to the injector that fills its members; each instance gets the same one. */
    void bindInjector(Class<?> target, AndroidInjector<Object> membersInjector) {
        // The factory ignores the instance it is given and always returns the one membersInjector,
        // so all instances of the screen share that injector.
        AndroidInjector.Factory<Object> factory = instance -> membersInjector;
        // Unlike bindSwitch, this provider returns the same factory on every get.
        injectorFactories.put(target, () -> factory);
    }

    /**
     * Shorthand for the memoized database: every call returns the single RoomDB, building it on
     * the first call.
     */
    private RoomDB db() {
        return (RoomDB) roomDBProvider.get();
    }

    /** The activity, fragment and service injector factories, by the class they inject. */
    public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorMap() {
        // A read-only view, not a copy. Callers cannot add bindings, but they see any puts made
        // later.
        return Collections.unmodifiableMap(injectorFactories);
    }

    /** A ViewModel factory over the component's view-model providers. */
    public static ViewModelFactory createViewModelMap(AppComponent component) {
        // Hands the factory the component's own map; this is the only way the view-model providers
        // leave the class.
        return new ViewModelFactory(component.viewModelProviders);
    }

    /** The feed wall's and the photo wall's view models, over the feed wall and photo wall stores. */
    private void bindFeedViewModels(Application application) {
        // BralaVoViewModel reads the feed wall storage twice: as FeedWallRepository for eleven new
        // use cases, and as BralaVoLiveDataProvider. The storage object must therefore implement
        // both types, or the cast fails when the view model is built.
        viewModelProviders.put(com.quaderel.app.ui.event.bralavo.BralaVoViewModel.class, () -> {
            SchedulersFacade facade = (SchedulersFacade) schedulersFacadeProvider.get();
            FeedWallRepository feedWall = (FeedWallRepository) bralaVoStorageProvider.get();
            return new com.quaderel.app.ui.event.bralavo.BralaVoViewModel(application,
                    new GetMyProfileUseCase((UserRepository) userStorageProvider.get(), facade),
                    new feedwallusecase.DeleteLocalBralaVoChannelUseCase(facade, feedWall),
                    new feedwallusecase.UpdateBralaVoThreadsUseCase(facade, feedWall),
                    new feedwallusecase.LoadBralaVoThreadsPageUseCase(facade, feedWall),
                    new feedwallusecase.UpdateBralaVoThreadIsLikedStatusUseCase(facade, feedWall),
                    new feedwallusecase.DeleteBralaVoThreadUseCase(facade, feedWall),
                    new feedwallusecase.DeleteLocalBralaVoThreadUseCase(facade, feedWall),
                    new feedwallusecase.DeleteLocalBralaVoCommentUseCase(facade, feedWall),
                    new feedwallusecase.GetLocalBralaVoThreadUseCase(facade, feedWall),
                    new feedwallusecase.ObserveBralaVoChannelsUseCase(facade, feedWall),
                    new feedwallusecase.LoadBralaVoChannelsUseCase(facade, feedWall),
                    new feedwallusecase.IsBralaVoChannelDataLoadedUseCase(facade, feedWall),
                    (EventComponentsUseCase) eventComponentsUseCaseProvider.get(),
                    (feedwallprovider.BralaVoLiveDataProvider) bralaVoStorageProvider.get());
        });
        // Builds nineteen objects per get: sixteen feed wall use cases over the storage, a profile
        // loader over the user storage, an upload request over the REST manager and a text
        // validator.
        viewModelProviders.put(com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadViewModel.class, () -> {
            SchedulersFacade facade = (SchedulersFacade) schedulersFacadeProvider.get();
            FeedWallRepository feedWall = (FeedWallRepository) bralaVoStorageProvider.get();
            return new com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadViewModel(application,
                    new feedwallusecase.ObserveBralaVoThreadUseCase(facade, feedWall),
                    new feedwallusecase.LoadBralaVoThreadUseCase(facade, feedWall),
                    new feedwallusecase.UpdateBralaVoThreadIsLikedStatusUseCase(facade, feedWall),
                    new GetMyProfileUseCase((UserRepository) userStorageProvider.get(), facade),
                    new domain.attachment.RestUploadRequest(facade, (app.rest.repositories.RestDomainRepository) restApiManagerProvider.get()),
                    new feedwallusecase.PostBralaVoThreadUseCase(facade, feedWall),
                    new feedwallusecase.LoadBralaVoCommentsPageUseCase(facade, feedWall),
                    new feedwallusecase.PostBralaVoCommentUseCase(facade, feedWall),
                    new feedwallusecase.ResendBralaVoCommentUseCase(facade, feedWall),
                    new feedwallusecase.UpdateBralaVoCommentsUseCase(facade, feedWall),
                    new feedwallusecase.DeleteBralaVoThreadUseCase(facade, feedWall),
                    new feedwallusecase.DeleteBralaVoCommentUseCase(facade, feedWall),
                    new feedwallusecase.EditBralaVoThreadUseCase(facade, feedWall),
                    new feedwallusecase.EditBralaVoCommentUseCase(facade, feedWall),
                    new com.quaderel.domain.validation.usecase.NotEmptyTextValidationUseCase(),
                    new feedwallusecase.GetLocalBralaVoCommentUseCase(facade, feedWall),
                    new feedwallusecase.DeleteLocalBralaVoThreadUseCase(facade, feedWall),
                    new feedwallusecase.DeleteLocalBralaVoCommentUseCase(facade, feedWall),
                    new feedwallusecase.DeleteLocalBralaVoChannelUseCase(facade, feedWall),
                    (feedwallprovider.BralaVoLiveDataProvider) bralaVoStorageProvider.get());
        });
        // PrivaRioViewModel's four photo use cases share the privaRio storage read as
        // PhotoBoothRepository; the upload request reads the REST manager as RestDomainRepository.
        viewModelProviders.put(com.quaderel.app.ui.event.privario.PrivaRioViewModel.class, () -> {
            SchedulersFacade facade = (SchedulersFacade) schedulersFacadeProvider.get();
            PhotoBoothRepository photos = (PhotoBoothRepository) privaRioStorageProvider.get();
            return new com.quaderel.app.ui.event.privario.PrivaRioViewModel(new FormObserveUseCase(facade, photos),
                    new app.usecase.FormCloseUseCase(facade, photos), new app.usecase.FormsObserveUseCase(facade, photos),
                    new app.usecase.FormsLoadUseCase(facade, photos),
                    new domain.attachment.RestUploadRequest(facade, (app.rest.repositories.RestDomainRepository) restApiManagerProvider.get()),
                    (StorageRepository) storageRepositoryProvider.get());
        });
        // Takes BravanoTaskTwo from the loader provider but creates BravanoTaskThree here; both
        // reach the single bravano storage.
        viewModelProviders.put(com.quaderel.app.ui.event.bravano.BravanoViewModel.class, () -> new com.quaderel.app.ui.event.bravano.BravanoViewModel(
                application, (app.bravano.BravanoTaskTwo) loadBravanoUseCaseProvider.get(),
                new app.bravano.BravanoTaskThree((com.quaderel.domain.repository.BravanoRepository) bravanoStorageProvider.get(),
                        (SchedulersFacade) schedulersFacadeProvider.get()),
                (EventComponentsUseCase) eventComponentsUseCaseProvider.get()));
        // PhotoViewModel builds its own FormCloseUseCase and FormsObserveUseCase, separate from
        // PrivaRioViewModel's; only the storage behind them is shared.
        viewModelProviders.put(com.quaderel.app.ui.event.privario.details.PhotoViewModel.class, () -> {
            SchedulersFacade facade = (SchedulersFacade) schedulersFacadeProvider.get();
            PhotoBoothRepository photos = (PhotoBoothRepository) privaRioStorageProvider.get();
            return new com.quaderel.app.ui.event.privario.details.PhotoViewModel(new app.usecase.FormSubmitUseCase(facade, photos),
                    new app.usecase.FormResetUseCase(facade, photos), new app.usecase.FormCloseUseCase(facade, photos),
                    new app.usecase.FormsObserveUseCase(facade, photos), (StorageRepository) storageRepositoryProvider.get());
        });
    }

    /** The dashboard's, the event tag picker's, the consents dialog's and the whitelist dialog's view models, and the injectors of those dialogs and the event info screen. */
    private void bindMainScreenViewModels(Application application) {
        // DashboardViewModel reads the preferences twice, as AuthorizationRepository and as
        // StorageRepository. Its six use cases split between the REST manager and the events
        // repository.
        viewModelProviders.put(com.quaderel.app.ui.global.dashboard.DashboardViewModel.class, () -> {
            SchedulersFacade facade = (SchedulersFacade) schedulersFacadeProvider.get();
            RestDomainRepository rest = (RestDomainRepository) restApiManagerProvider.get();
            EventsRepository events = (EventsRepository) eventsRepositoryProvider.get();
            return new com.quaderel.app.ui.global.dashboard.DashboardViewModel(application,
                    new com.quaderel.domain.initialization.InitializationUseCase(facade, rest),
                    new app.event.usecase.RestSyncUseCase(facade, rest),
                    new app.event.usecase.EventRefreshUseCase(facade, events),
                    new app.event.usecase.EventStatsUseCase(facade, events),
                    new app.event.usecase.RestFetchUseCase(facade, rest),
                    new app.event.usecase.EventDetailUseCase(facade, events),
                    (AuthorizationRepository) storageRepositoryProvider.get(),
                    (StorageRepository) storageRepositoryProvider.get());
        });
        // The user storage read once here feeds both ChangeEmailUseCase and the
        // UpdateMyProfileUseCase it wraps; an email login use case is wrapped as well.
        viewModelProviders.put(com.quaderel.app.ui.global.settings.email.ChangeEmailViewModel.class, () -> {
            SchedulersFacade facade = (SchedulersFacade) schedulersFacadeProvider.get();
            UserRepository users = (UserRepository) userStorageProvider.get();
            return new com.quaderel.app.ui.global.settings.email.ChangeEmailViewModel(new PasswordValidationUseCase(), new EmailValidationUseCase(),
                    new CredentialsValidationUseCase(), new com.quaderel.domain.settings.email.ChangeEmailUseCase(users,
                    new profile.UpdateMyProfileUseCase(users, facade),
                    new LoginUserWithEmailUseCase((AuthApiManager) restAuthApiManagerProvider.get(), (StorageRepository) storageRepositoryProvider.get(), facade),
                    facade));
        });
        // UpdateUserEventTagsUseCase gets its own GetLocalCurrentUserUseCase and
        // UpdateMyProfileUseCase, both over the same user storage.
        viewModelProviders.put(com.quaderel.app.ui.event.tag.EventTagPickerViewModel.class, () -> {
            SchedulersFacade facade = (SchedulersFacade) schedulersFacadeProvider.get();
            UserRepository users = (UserRepository) userStorageProvider.get();
            return new com.quaderel.app.ui.event.tag.EventTagPickerViewModel((StorageRepository) storageRepositoryProvider.get(),
                    new tagusecase.LoadEventUserTagsUseCase((EventsRepository) eventsRepositoryProvider.get(), facade),
                    new com.quaderel.domain.tag.usecase.UpdateUserEventTagsUseCase(new user.GetLocalCurrentUserUseCase(users, facade),
                            new profile.UpdateMyProfileUseCase(users, facade), facade));
        });
        // SubmitUserConsentsUseCase carries its own RefreshTokenUseCase, which takes a
        // LogoutInteractor from the unmemoized provider, so each consents view model gets a new
        // interactor.
        viewModelProviders.put(com.quaderel.app.ui.global.consents.UserConsentsViewModel.class, () -> {
            SchedulersFacade facade = (SchedulersFacade) schedulersFacadeProvider.get();
            AuthApiManager auth = (AuthApiManager) restAuthApiManagerProvider.get();
            return new com.quaderel.app.ui.global.consents.UserConsentsViewModel(new consents.LoadUserConsentsUseCase(auth, facade),
                    new com.quaderel.domain.consent.usecase.SubmitUserConsentsUseCase(auth,
                            new RefreshTokenUseCase(facade, (AuthorizationRepository) storageRepositoryProvider.get(), auth,
                                    (app.auth.LogoutInteractor) logoutInteractorProvider.get()), facade));
        });
        // WhiteListViewModel takes a single REST use case over the main REST manager.
        viewModelProviders.put(com.quaderel.app.ui.global.joinevent.whitelist.WhiteListViewModel.class, () ->
                new com.quaderel.app.ui.global.joinevent.whitelist.WhiteListViewModel(new app.event.usecase.RestDeleteUseCase(
                        (SchedulersFacade) schedulersFacadeProvider.get(), (RestDomainRepository) restApiManagerProvider.get())));
        // SeeAllEventsViewModel uses three of the dashboard's use case classes, built fresh here
        // over the same REST manager and events repository.
        viewModelProviders.put(com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsViewModel.class, () -> {
            SchedulersFacade facade = (SchedulersFacade) schedulersFacadeProvider.get();
            RestDomainRepository rest = (RestDomainRepository) restApiManagerProvider.get();
            return new com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsViewModel(application,
                    new app.event.usecase.RestSyncUseCase(facade, rest), new app.event.usecase.RestFetchUseCase(facade, rest),
                    new app.event.usecase.EventDetailUseCase(facade, (EventsRepository) eventsRepositoryProvider.get()),
                    (StorageRepository) storageRepositoryProvider.get());
        });
    }
}
