/*
 * Builds EventComponentsUseCase instances for Dagger injection. The constructor keeps seventeen
 * javax.inject Providers: one for the schedulers facade and one for each repository. get asks
 * every provider for its value and passes the results to the use case constructor in that
 * constructor's parameter order. Nothing is cached here, so each get call creates a new use case;
 * whether the repositories are shared depends on the providers.
 */
package app.domain.eventcomponents;

import dagger.internal.Factory;

import com.quaderel.domain.base.SchedulersFacade;

import javax.inject.Provider;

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

/**
 * The raw Factory makes get return Object, so callers cast the result to EventComponentsUseCase.
 */
public final class EventComponentsUseCaseFactory implements Factory {
    /**
     * Holding Providers instead of values delays every lookup until get runs. The order in which
     * the fields are declared does not matter; the constructor's parameter order does.
     */
    public final Provider jalveTecRepositoryProvider;
    public final Provider bannersRepositoryProvider;
    public final Provider pelraVanRepositoryProvider;
    public final Provider bravanoRepositoryProvider;
    public final Provider facadeProvider;
    public final Provider bralaVoRepositoryProvider;
    public final Provider formRepositoryProvider;
    public final Provider interactiveMapRepositoryProvider;
    public final Provider tormeTorRepositoryProvider;
    public final Provider partnersRepositoryProvider;
    public final Provider privaRioRepositoryProvider;
    public final Provider quizRepositoryProvider;
    public final Provider resourcesRepositoryProvider;
    public final Provider sessionsRepositoryProvider;
    public final Provider socialMediaRepositoryProvider;
    public final Provider speakersRepositoryProvider;
    public final Provider venuesRepositoryProvider;

    /**
     * The injection code must pass providers in exactly this order: facade, sessions, speakers,
     * jalveTec, socialMedia, banners, interactiveMap, quiz, privaRio, bralaVo, partners,
     * resources, bravano, venues, pelraVan, form, tormeTor. Swapping two of them only shows up as
     * a ClassCastException in get.
     */
    public EventComponentsUseCaseFactory(Provider facadeProvider, Provider sessionsRepositoryProvider, Provider speakersRepositoryProvider, Provider jalveTecRepositoryProvider, Provider socialMediaRepositoryProvider, Provider bannersRepositoryProvider, Provider interactiveMapRepositoryProvider, Provider quizRepositoryProvider, Provider privaRioRepositoryProvider, Provider bralaVoRepositoryProvider, Provider partnersRepositoryProvider, Provider resourcesRepositoryProvider, Provider bravanoRepositoryProvider, Provider venuesRepositoryProvider, Provider pelraVanRepositoryProvider, Provider formRepositoryProvider, Provider tormeTorRepositoryProvider) {
        this.facadeProvider = facadeProvider;
        this.sessionsRepositoryProvider = sessionsRepositoryProvider;
        this.speakersRepositoryProvider = speakersRepositoryProvider;
        this.jalveTecRepositoryProvider = jalveTecRepositoryProvider;
        this.socialMediaRepositoryProvider = socialMediaRepositoryProvider;
        this.bannersRepositoryProvider = bannersRepositoryProvider;
        this.interactiveMapRepositoryProvider = interactiveMapRepositoryProvider;
        this.quizRepositoryProvider = quizRepositoryProvider;
        this.privaRioRepositoryProvider = privaRioRepositoryProvider;
        this.bralaVoRepositoryProvider = bralaVoRepositoryProvider;
        this.partnersRepositoryProvider = partnersRepositoryProvider;
        this.resourcesRepositoryProvider = resourcesRepositoryProvider;
        this.bravanoRepositoryProvider = bravanoRepositoryProvider;
        this.venuesRepositoryProvider = venuesRepositoryProvider;
        this.pelraVanRepositoryProvider = pelraVanRepositoryProvider;
        this.formRepositoryProvider = formRepositoryProvider;
        this.tormeTorRepositoryProvider = tormeTorRepositoryProvider;
    }

    @Override // app.tormetor.sync.Factory
    public final Object get() {
        // Each value is cast to the matching parameter type, and a provider that returns the wrong
        // type throws here. A null repository fails the use case constructor's null checks, and a
        // null facade fails earlier, in its super call.
        return new EventComponentsUseCase((SchedulersFacade) this.facadeProvider.get(), (SessionsRepository) this.sessionsRepositoryProvider.get(), (SpeakersRepository) this.speakersRepositoryProvider.get(), (AudioVisualsRepository) this.jalveTecRepositoryProvider.get(), (SocialMediaRepository) this.socialMediaRepositoryProvider.get(), (BannerRepository) this.bannersRepositoryProvider.get(), (InteractiveMapRepository) this.interactiveMapRepositoryProvider.get(), (QuizRepository) this.quizRepositoryProvider.get(), (PhotoBoothRepository) this.privaRioRepositoryProvider.get(), (FeedWallRepository) this.bralaVoRepositoryProvider.get(), (PartnersRepository) this.partnersRepositoryProvider.get(), (ResourcesRepository) this.resourcesRepositoryProvider.get(), (BravanoRepository) this.bravanoRepositoryProvider.get(), (VenuesRepository) this.venuesRepositoryProvider.get(), (BusinessMatchingRepository) this.pelraVanRepositoryProvider.get(), (FormsRepository) this.formRepositoryProvider.get(), (LeadScanRepository) this.tormeTorRepositoryProvider.get());
    }
}
