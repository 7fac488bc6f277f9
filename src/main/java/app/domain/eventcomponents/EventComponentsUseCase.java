/*
 * Reports whether the locally stored data for one event component is present, picking the storage
 * to ask by the component's name. The constructor checks sixteen repositories for null and keeps
 * them in fields. loadComponent compares componentName with fixed strings and calls
 * isComponentDataLoaded on the matching repository, cast to its concrete storage class. The chosen
 * Single is passed through ReactiveRequest's toSingle, set up in the constructor with the Android
 * main thread and the scheduler returned by the facade's getIoScheduler.
 */
package app.domain.eventcomponents;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;
import app.scheduling.IoSchedulerProvider;

import com.quaderel.data.storage.agenda.SessionsStorage;
import com.quaderel.data.storage.jalvetec.JalveTecStorage;
import com.quaderel.data.storage.banner.BannerStorage;
import com.quaderel.data.storage.pelravan.PelraVanStorage;
import com.quaderel.data.storage.bravano.BravanoStorage;
import com.quaderel.data.storage.bralavo.BralaVoStorage;
import com.quaderel.data.storage.forms.FormsStorage;
import com.quaderel.data.storage.interactivemap.InteractiveMapStorage;
import com.quaderel.data.storage.tormetor.TormeTorStorage;
import com.quaderel.data.storage.partners.PartnersStorage;
import com.quaderel.data.storage.privario.PrivaRioStorage;
import com.quaderel.data.storage.quiz.QuizStorage;
import com.quaderel.data.storage.resources.ResourcesStorage;
import com.quaderel.data.storage.socialmedia.SocialMediaStorage;
import com.quaderel.data.storage.speakers.SpeakersStorage;
import com.quaderel.data.storage.venues.VenuesStorage;

import kotlin.jvm.internal.Intrinsics;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;


import com.quaderel.domain.repository.AudioVisualsRepository;
import com.quaderel.domain.repository.BannerRepository;
import com.quaderel.domain.repository.BusinessMatchingRepository;
import com.quaderel.domain.repository.BravanoRepository;
import com.quaderel.domain.repository.FeedWallRepository;
import com.quaderel.domain.repository.FormsRepository;
import com.quaderel.domain.repository.InteractiveMapRepository;
import com.quaderel.domain.repository.LeadScanRepository;
import com.quaderel.domain.repository.PartnersRepository;
import com.quaderel.domain.repository.PhotoBoothRepository;
import com.quaderel.domain.repository.QuizRepository;
import com.quaderel.domain.repository.ResourcesRepository;
import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.repository.SocialMediaRepository;
import com.quaderel.domain.repository.SpeakersRepository;
import com.quaderel.domain.repository.VenuesRepository;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class EventComponentsUseCase extends ReactiveRequest {
    /**
     * Every field is typed by a repository interface, but loadComponent casts each one to a single
     * storage class. An injected object of any other class therefore fails with ClassCastException
     * the first time its component name comes in.
     */
    public final AudioVisualsRepository jalveTecRepository;
    public final BannerRepository bannersRepository;
    public final BusinessMatchingRepository pelraVanRepository;
    public final BravanoRepository bravanoRepository;
    public final FeedWallRepository bralaVoRepository;
    public final FormsRepository formRepository;
    public final InteractiveMapRepository interactiveMapRepository;
    public final LeadScanRepository tormeTorRepository;
    public final PartnersRepository partnersRepository;
    public final PhotoBoothRepository privaRioRepository;
    public final QuizRepository quizRepository;
    public final ResourcesRepository resourcesRepository;
    public final SessionsRepository sessionsRepository;
    public final SocialMediaRepository socialMediaRepository;
    public final SpeakersRepository speakersRepository;
    public final VenuesRepository venuesRepository;

    public EventComponentsUseCase(SchedulersFacade schedulersFacade, SessionsRepository sessionsRepository, SpeakersRepository speakersRepository, AudioVisualsRepository jalveTecRepository, SocialMediaRepository socialMediaRepository, BannerRepository bannerRepository, InteractiveMapRepository interactiveMapRepository, QuizRepository quizRepository, PhotoBoothRepository privaRioRepository, FeedWallRepository bralaVoRepository, PartnersRepository partnersRepository, ResourcesRepository resourcesRepository, BravanoRepository bravanoRepository, VenuesRepository venuesRepository, BusinessMatchingRepository pelraVanRepository, FormsRepository formRepository, LeadScanRepository tormeTorRepository) {
        // Java needs super to run before anything else, so the facade is cast and used before its
        // null check below. A null facade throws a NullPointerException here, and a facade that is
        // not an IoSchedulerProvider throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        // Each check throws with the quoted name if its argument is null. The checks run in this
        // order before any field is set, so the first null repository stops construction.
        Intrinsics.checkNotNullParameter(schedulersFacade, "facade");
        Intrinsics.checkNotNullParameter(sessionsRepository, "_sessionsRepository");
        Intrinsics.checkNotNullParameter(speakersRepository, "_speakersRepository");
        Intrinsics.checkNotNullParameter(jalveTecRepository, "_jalveTecRepository");
        Intrinsics.checkNotNullParameter(socialMediaRepository, "_socialMediaRepository");
        Intrinsics.checkNotNullParameter(bannerRepository, "_bannersRepository");
        Intrinsics.checkNotNullParameter(interactiveMapRepository, "_interactiveMapRepository");
        Intrinsics.checkNotNullParameter(quizRepository, "_quizRepository");
        Intrinsics.checkNotNullParameter(privaRioRepository, "_privaRioRepository");
        Intrinsics.checkNotNullParameter(bralaVoRepository, "_bralaVoRepository");
        Intrinsics.checkNotNullParameter(partnersRepository, "_partnersRepository");
        Intrinsics.checkNotNullParameter(resourcesRepository, "_resourcesRepository");
        Intrinsics.checkNotNullParameter(bravanoRepository, "_bravanoRepository");
        Intrinsics.checkNotNullParameter(venuesRepository, "_venuesRepository");
        Intrinsics.checkNotNullParameter(pelraVanRepository, "_pelraVanRepository");
        Intrinsics.checkNotNullParameter(formRepository, "_formRepository");
        Intrinsics.checkNotNullParameter(tormeTorRepository, "_tormeTorRepository");
        // Each field is final and is set exactly once from the checked parameter of the same role.
        this.sessionsRepository = sessionsRepository;
        this.speakersRepository = speakersRepository;
        this.jalveTecRepository = jalveTecRepository;
        this.socialMediaRepository = socialMediaRepository;
        this.bannersRepository = bannerRepository;
        this.interactiveMapRepository = interactiveMapRepository;
        this.quizRepository = quizRepository;
        this.privaRioRepository = privaRioRepository;
        this.bralaVoRepository = bralaVoRepository;
        this.partnersRepository = partnersRepository;
        this.resourcesRepository = resourcesRepository;
        this.bravanoRepository = bravanoRepository;
        this.venuesRepository = venuesRepository;
        this.pelraVanRepository = pelraVanRepository;
        this.formRepository = formRepository;
        this.tormeTorRepository = tormeTorRepository;
    }

    /**
     * Dispatches on exact, case-sensitive string equality, and the first matching branch decides.
     * For example, a body whose componentName is "WwwResourcesComponent" goes to the resources
     * storage, while "wwwresourcescomponent", an unlisted name or a null name all fall to the last
     * branch. Intrinsics.areEqual treats null like any other value that matches no string.
     */
    public final Single loadComponent(CheckIfComponentDataIsLoadedDomainBody checkIfComponentDataIsLoadedDomainBody) {
        Single isComponentDataLoaded;
        // The body and its component must be non-null or this line throws. Only the name is read
        // here; the whole body is forwarded to the chosen storage.
        String str = checkIfComponentDataIsLoadedDomainBody.component.componentName;
        if (Intrinsics.areEqual(str, "AgendaComponent")) {
            // Each branch casts one field to its storage class and takes that storage's Single as
            // it is. No branch subscribes or waits for a value.
            isComponentDataLoaded = ((SessionsStorage) this.sessionsRepository).isComponentDataLoaded(checkIfComponentDataIsLoadedDomainBody);
        } else if (Intrinsics.areEqual(str, "SpeakerComponent")) {
            isComponentDataLoaded = ((SpeakersStorage) this.speakersRepository).isComponentDataLoaded(checkIfComponentDataIsLoadedDomainBody);
        } else if (Intrinsics.areEqual(str, "AudioVisualComponent")) {
            // "AudioVisualComponent" is answered by the JalveTec storage held in the
            // AudioVisualsRepository field.
            isComponentDataLoaded = ((JalveTecStorage) this.jalveTecRepository).isComponentDataLoaded(checkIfComponentDataIsLoadedDomainBody);
        } else if (Intrinsics.areEqual(str, "NewsSocialMediaComponent")) {
            isComponentDataLoaded = ((SocialMediaStorage) this.socialMediaRepository).isComponentDataLoaded(checkIfComponentDataIsLoadedDomainBody);
        } else if (Intrinsics.areEqual(str, "BannerComponent")) {
            isComponentDataLoaded = ((BannerStorage) this.bannersRepository).isComponentDataLoaded(checkIfComponentDataIsLoadedDomainBody);
        } else if (Intrinsics.areEqual(str, "InteractiveMapComponent")) {
            isComponentDataLoaded = ((InteractiveMapStorage) this.interactiveMapRepository).isComponentDataLoaded(checkIfComponentDataIsLoadedDomainBody);
        } else if (Intrinsics.areEqual(str, "SurveyQuizComponent")) {
            isComponentDataLoaded = ((QuizStorage) this.quizRepository).isComponentDataLoaded(checkIfComponentDataIsLoadedDomainBody);
        } else if (Intrinsics.areEqual(str, "PrivaRioComponent")) {
            // The PrivaRio storage sits in the field typed PhotoBoothRepository.
            isComponentDataLoaded = ((PrivaRioStorage) this.privaRioRepository).isComponentDataLoaded(checkIfComponentDataIsLoadedDomainBody);
        } else if (Intrinsics.areEqual(str, "BralaVoComponent")) {
            // The BralaVo storage sits in the field typed FeedWallRepository.
            isComponentDataLoaded = ((BralaVoStorage) this.bralaVoRepository).isComponentDataLoaded(checkIfComponentDataIsLoadedDomainBody);
        } else if (Intrinsics.areEqual(str, "PartnerComponent")) {
            isComponentDataLoaded = ((PartnersStorage) this.partnersRepository).isComponentDataLoaded(checkIfComponentDataIsLoadedDomainBody);
        } else if (Intrinsics.areEqual(str, "WwwResourcesComponent")) {
            isComponentDataLoaded = ((ResourcesStorage) this.resourcesRepository).isComponentDataLoaded(checkIfComponentDataIsLoadedDomainBody);
        } else if (Intrinsics.areEqual(str, "ExhibitorComponent")) {
            // "ExhibitorComponent" maps to the Bravano storage, not to a storage named after
            // exhibitors.
            isComponentDataLoaded = ((BravanoStorage) this.bravanoRepository).isComponentDataLoaded(checkIfComponentDataIsLoadedDomainBody);
        } else if (Intrinsics.areEqual(str, "VenueComponent")) {
            isComponentDataLoaded = ((VenuesStorage) this.venuesRepository).isComponentDataLoaded(checkIfComponentDataIsLoadedDomainBody);
        } else if (Intrinsics.areEqual(str, "PelraVanComponent")) {
            // The PelraVan storage sits in the field typed BusinessMatchingRepository.
            isComponentDataLoaded = ((PelraVanStorage) this.pelraVanRepository).isComponentDataLoaded(checkIfComponentDataIsLoadedDomainBody);
        } else if (Intrinsics.areEqual(str, "FormComponent")) {
            isComponentDataLoaded = ((FormsStorage) this.formRepository).isComponentDataLoaded(checkIfComponentDataIsLoadedDomainBody);
        } else if (Intrinsics.areEqual(str, "TormeTorComponent")) {
            // The TormeTor storage sits in the field typed LeadScanRepository.
            isComponentDataLoaded = ((TormeTorStorage) this.tormeTorRepository).isComponentDataLoaded(checkIfComponentDataIsLoadedDomainBody);
        } else {
            // Components without locally stored data always count as loaded.
            isComponentDataLoaded = Single.just(Boolean.TRUE);
        }
        // Every use case in this package ends the same way, handing its Single to
        // ReactiveRequest.toSingle along with the scheduler pair given to super.
        return toSingle(isComponentDataLoaded);
    }
}
