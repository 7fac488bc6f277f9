// The rest of app.injection.AppComponent's start chain (P01 draft, not compiled): the bindings whose classes
// are not in the build yet (LoadBralaVoUseCase, EventComponentsUseCase, AgendaSessionReminderRepository, then
// LoadEventComponentsUseCase and EventComponentsDependencies). Move the fields and constructor lines into
// AppComponent once they compile (after the loadLeadScansUseCaseProvider line; the imports are the classes
// named here), then MeetingAppApplication compiles: move pending/AppStartTest.kt
// into src/test/java/com/quaderel/app/ and give the README the start command. The booking and
// business-matching preference repositories are taken to be AppPreferences, as the others are. Tried against
// branch S3 (LoadBralaVoUseCase, EventComponentsUseCase in): with these lines, LoadEventComponentsUseCase,
// EventComponentsDependencies, the worker, MapWorkerFactory and MeetingAppApplication compile and AppStartTest
// passes; the reminder repository is the one class still missing.

    public final Provider reminderRepositoryProvider;
    public final Provider loadBralaVoUseCaseProvider;
    public final Provider loadPelraVanMeetingsUseCaseProvider;
    public final Provider loadPelraVanUseCaseProvider;
    public final Provider eventComponentsUseCaseProvider;
    public final Provider loadEventComponentsUseCaseProvider;
    /** What MapWorkerFactory builds LoadRemainingEventComponentsWorker from. */
    public final Provider loadRemainingEventComponentsWorkerProvider;

        this.reminderRepositoryProvider = DoubleCheck.provider(() -> new AgendaSessionReminderRepository(application,
                (AgendaSharedPreferencesRepository) storageRepositoryProvider.get(), (BookingSharedPreferencesRepository) storageRepositoryProvider.get(),
                (BusinessMatchingSharedPreferencesRepository) storageRepositoryProvider.get(), (StorageRepository) storageRepositoryProvider.get()));
        this.loadBralaVoUseCaseProvider = () -> new LoadBralaVoUseCase((SchedulersFacade) schedulersFacadeProvider.get(),
                (FeedWallRepository) bralaVoStorageProvider.get());
        this.loadPelraVanMeetingsUseCaseProvider = () -> new LoadPelraVanMeetingsUseCase((BusinessMatchingRepository) pelraVanStorageProvider.get(),
                (BusinessMatchingReminderRepository) reminderRepositoryProvider.get(), (GetCurrentEventUseCase) getCurrentEventUseCaseProvider.get(),
                (SchedulersFacade) schedulersFacadeProvider.get());
        this.loadPelraVanUseCaseProvider = () -> new LoadPelraVanUseCase((PelraVanByIdUseCase) loadPelraVanMeetingSessionsUseCaseProvider.get(),
                (LoadPelraVanMeetingsUseCase) loadPelraVanMeetingsUseCaseProvider.get(), (SchedulersFacade) schedulersFacadeProvider.get());
        this.eventComponentsUseCaseProvider = () -> new EventComponentsUseCase((SchedulersFacade) schedulersFacadeProvider.get(),
                (SessionsRepository) sessionsStorageProvider.get(), (SpeakersRepository) speakersStorageProvider.get(),
                (AudioVisualsRepository) jalveTecStorageProvider.get(), (SocialMediaRepository) socialMediaStorageProvider.get(),
                (BannerRepository) bannerStorageProvider.get(), (InteractiveMapRepository) interactiveMapStorageProvider.get(),
                (QuizRepository) quizStorageProvider.get(), (PhotoBoothRepository) privaRioStorageProvider.get(),
                (FeedWallRepository) bralaVoStorageProvider.get(), (PartnersRepository) partnersStorageProvider.get(),
                (ResourcesRepository) resourcesStorageProvider.get(), (BravanoRepository) bravanoStorageProvider.get(),
                (VenuesRepository) venuesStorageProvider.get(), (BusinessMatchingRepository) pelraVanStorageProvider.get(),
                (FormsRepository) formsStorageProvider.get(), (LeadScanRepository) tormeTorStorageProvider.get());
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
