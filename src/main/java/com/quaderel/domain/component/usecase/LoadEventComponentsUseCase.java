/*
 * Preloads the data behind an event's components by turning each component into a loading Single
 * and chaining them one after another. execute picks one component to go first, asks the check use
 * case about every other component and drops those already loaded, sorts the rest, and flatMaps
 * them in that order behind the first. getUseCaseForComponent maps a component's name to the
 * matching one of the sixteen loader use cases and turns any load failure into false. The chained
 * loads run only once the result is subscribed, but the load checks are subscribed while execute
 * itself runs.
 */
package com.quaderel.domain.component.usecase;

import app.agenda5.AgendaScheduleLoader;

import app.agenda4.LoadAgendaComponentInput;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.ExceptionHelper;
import jalvetec.usecases.LoadJalveTecDomainBody;
import jalvetec.usecases.LoadJalveTecUseCase;

import app.banner.BannerSaveSingle;

import bannerbodies.LoadBannersDomainBody;

import domain.base.ReactiveRequest;

import app.pelravan.LoadPelraVanDomainBody;

import com.quaderel.data.storage.bravano.BravanoStorage;
import com.quaderel.data.storage.interactivemap.InteractiveMapStorage;
import com.quaderel.data.storage.tormetor.TormeTorStorage;
import com.quaderel.data.storage.partners.PartnersStorage;
import com.quaderel.data.storage.privario.PrivaRioStorage;
import com.quaderel.data.storage.quiz.QuizStorage;
import com.quaderel.data.storage.resources.ResourcesStorage;
import com.quaderel.data.storage.socialmedia.SocialMediaStorage;
import com.quaderel.data.storage.speakers.SpeakersStorage;
import com.quaderel.domain.pelravan.usecase.LoadPelraVanUseCase;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.bralavo.usecase.LoadBralaVoUseCase;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;
import app.domain.body2.LoadEventComponentsDomainBody;

import app.domain.eventcomponents.EventComponentsUseCase;
import app.domain.eventcomponents.KotlinFunctionAdapter;

import app.bravano.BravanoTaskTwo;

import kotlin.comparisons.ComparisonsKt;
import vk.BravanoLoadParams;

import com.quaderel.domain.base.SchedulersFacade;

import app.bralavo.domain.LoadBralaVoDomainBody;

import interactivemaps.LoadInteractiveMapsUseCase;

import mapparams.InteractiveMapLoadParams;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import app.rx.LambdaAdapter;

import lead.scan.TormeTorSearcher;

import app.tormetor.LoadLeadScansDomainBody;

import io.reactivex.Single;

import partners.LoadPartnersUseCase;

import app.partners2.LoadPartnersInput;

import app.usecase.FormObserveUseCase;

import photoboothdomain.PrivaRioConfig;

import domain.quiz.QuizResultRequest;

import app.quiz.LoadQuizzesDomainBody;

import app.domain.resources.LoadResourcesUseCase;

import app.domain.resources.LoadResourcesDomainBody;

import app.scheduling.IoSchedulerProvider;

import app.socialmedia.SocialMediaChannelsRequestBody;
import app.socialmedia.SocialMediaNewsRequestBody;
import app.socialmedia.SocialMediaNewsLoadSingle;
import app.socialmedia.SocialMediaNewsStreamSource;

import speakers.LoadSpeakersUseCase;

import app.speaker.requests.LoadSpeakersDomainBody;

import venues.LoadVenuesUseCase;

import venues.GetVenuesDomainBody;

public final class LoadEventComponentsUseCase extends ReactiveRequest {

    /**
     * Tells, per component, whether its data is already stored; execute consults it for each
     * component except the one loaded first.
     */
    public final EventComponentsUseCase checkIfComponentDataIsLoadedUseCase;

    public final AgendaScheduleLoader loadAgendaUseCase;

    public final LoadSpeakersUseCase loadSpeakersUseCase;

    public final LoadJalveTecUseCase loadJalveTecUseCase;

    /**
     * Works with the news loader below: for a social media component, channels load first and news
     * only after that.
     */
    public final SocialMediaNewsStreamSource loadSocialMediaChannelsUseCase;

    public final SocialMediaNewsLoadSingle loadSocialMediaNewsUseCase;

    public final BannerSaveSingle loadBannersUseCase;

    public final LoadInteractiveMapsUseCase loadInteractiveMapsUseCase;

    public final QuizResultRequest loadQuizzesUseCase;

    public final FormObserveUseCase loadPrivaRioUseCase;

    public final LoadBralaVoUseCase loadBralaVoUseCase;

    public final LoadPartnersUseCase loadPartnersUseCase;

    public final BravanoTaskTwo loadBravanoUseCase;

    public final LoadResourcesUseCase loadResources;

    public final LoadVenuesUseCase loadVenuesUseCase;

    public final LoadPelraVanUseCase loadPelraVanUseCase;

    public final TormeTorSearcher loadLeadScansUseCase;

    public LoadEventComponentsUseCase(
        SchedulersFacade facade,
        EventComponentsUseCase _checkIfComponentDataIsLoadedUseCase,
        AgendaScheduleLoader _loadAgendaUseCase,
        LoadSpeakersUseCase _loadSpeakersUseCase,
        LoadJalveTecUseCase _loadJalveTecUseCase,
        SocialMediaNewsStreamSource _loadSocialMediaChannelsUseCase,
        SocialMediaNewsLoadSingle _loadSocialMediaNewsUseCase,
        BannerSaveSingle _loadBannersUseCase,
        LoadInteractiveMapsUseCase _loadInteractiveMapsUseCase,
        QuizResultRequest _loadQuizzesUseCase,
        FormObserveUseCase _loadPrivaRioUseCase,
        LoadBralaVoUseCase _loadBralaVoUseCase,
        LoadPartnersUseCase _loadPartnersUseCase,
        BravanoTaskTwo _loadBravanoUseCase,
        LoadResourcesUseCase _loadResources,
        LoadVenuesUseCase _loadVenuesUseCase,
        LoadPelraVanUseCase _loadPelraVanUseCase,
        TormeTorSearcher _loadLeadScansUseCase
    ) {
        // The facade must also be an IoSchedulerProvider, or this cast throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        this.checkIfComponentDataIsLoadedUseCase = _checkIfComponentDataIsLoadedUseCase;
        this.loadAgendaUseCase = _loadAgendaUseCase;
        this.loadSpeakersUseCase = _loadSpeakersUseCase;
        this.loadJalveTecUseCase = _loadJalveTecUseCase;
        this.loadSocialMediaChannelsUseCase = _loadSocialMediaChannelsUseCase;
        this.loadSocialMediaNewsUseCase = _loadSocialMediaNewsUseCase;
        this.loadBannersUseCase = _loadBannersUseCase;
        this.loadInteractiveMapsUseCase = _loadInteractiveMapsUseCase;
        this.loadQuizzesUseCase = _loadQuizzesUseCase;
        this.loadPrivaRioUseCase = _loadPrivaRioUseCase;
        this.loadBralaVoUseCase = _loadBralaVoUseCase;
        this.loadPartnersUseCase = _loadPartnersUseCase;
        this.loadBravanoUseCase = _loadBravanoUseCase;
        this.loadResources = _loadResources;
        this.loadVenuesUseCase = _loadVenuesUseCase;
        this.loadPelraVanUseCase = _loadPelraVanUseCase;
        this.loadLeadScansUseCase = _loadLeadScansUseCase;
    }

    /**
     * With no components, execute emits false at once. Otherwise the emitted value is whatever the
     * last loader in the chain emits, or false if that load failed, because each step discards the
     * value of the step before.
     */
    public final Single execute(LoadEventComponentsDomainBody body) {
        Single c;

        // body.components must not be null; only emptiness is tested.
        if (!body.components.isEmpty()) {
            // the first primary component is loaded first; without one, the first component is used
            ComponentDomainModel componentDomainModel = null;
            // The search stops at the first isDefault component; any later default component is
            // handled like the others.
            Iterator it = body.components.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (((ComponentDomainModel) next).isDefault) {
                        componentDomainModel = (ComponentDomainModel) next;
                        break;
                    }
                } else {
                    break;
                }
            }

            if (componentDomainModel == null) {
                // The list is non-empty in this branch, so first() always finds an element.
                componentDomainModel = kotlin.collections.CollectionsKt.first(body.components);
            }
            // The chosen component skips the load check and is always loaded, even if its data is
            // already stored.
            ArrayList remaining = kotlin.collections.e_2.A0(body.components);
            // ArrayList.remove(Object) takes out only the first equal entry, so an equal duplicate
            // would stay in the list to check.
            remaining.remove(componentDomainModel);
            Iterable iterable = remaining;
            Iterator it2 = iterable.iterator();

            ArrayList arrayList = new ArrayList();

            // keeps only the components whose data is not loaded yet, waiting for each check
            while (it2.hasNext()) {
                Object next = it2.next();
                ComponentDomainModel component = (ComponentDomainModel) next;
                // Each check is subscribed here, inside execute, not when the returned Single is
                // subscribed.
                Single c2 = this.checkIfComponentDataIsLoadedUseCase.loadComponent(new CheckIfComponentDataIsLoadedDomainBody(component));
                wq.b_2 c3 = new wq.b_2();
                c2.subscribe(c3);
                if (c3.getCount() != 0L) {
                    try {
                        c3.await();
                    } catch (InterruptedException e) {
                        c3.g = true;
                        Disposable upstream = c3.d;
                        if (upstream != null) {
                            upstream.dispose();
                        }
                        throw ExceptionHelper.wrapOrThrow(e);
                    }
                }
                Throwable error = c3.c;
                // A failed check makes execute itself throw, unlike a failed load, which ends as
                // false inside the chain.
                if (error != null) {
                    throw ExceptionHelper.wrapOrThrow(error);
                }
                Object blockingGet = c3.a;
                // Only a false answer keeps the component; the answer must be a Boolean, or the
                // cast throws ClassCastException.
                if (!((Boolean) blockingGet).booleanValue()) {
                    arrayList.add(next);
                }
            }

            // Components still to load are sorted before chaining: those shown in the app first,
            // then by their menu order, so load order does not follow the input order.
            Iterable sortedComponents = kotlin.collections.CollectionsKt.sortedWith(arrayList, ComparisonsKt.compareBy(
                (Function1<ComponentDomainModel, Comparable<?>>) model -> !model.isVisibleInApp,
                (Function1<ComponentDomainModel, Comparable<?>>) model -> model.order));

            // Example: A is default, B is hidden with order 1, C is visible with order 5, and D is
            // visible but already loaded. The check drops D, C sorts before B because false sorts
            // before true, and the chain runs A, then C, then B.
            Single obj = this.getUseCaseForComponent(componentDomainModel);

            Iterator it3 = sortedComponents.iterator();

            while (it3.hasNext()) {
                Object component = it3.next();
                // The next component's loader is only built when the previous step emits, so its
                // request body is created lazily; an element that is not a ComponentDomainModel
                // fails the cast only at that point.
                obj = new io.reactivex.internal.operators.single.SingleFlatMap(obj, new LambdaAdapter(27, (Function1<Object, Object>) loaded -> getUseCaseForComponent((ComponentDomainModel) component)));
            }

            return obj;
        } else {
            c = Single.just(Boolean.FALSE);
            return c;
        }
    }

    /**
     * Builds the loading Single for one component from its componentName, eventId and id;
     * componentName must not be null, as a switch on a null String throws NullPointerException.
     */
    public final io.reactivex.internal.operators.single.SingleOnErrorReturn getUseCaseForComponent(
        ComponentDomainModel componentDomainModel
    ) {
        String componentType = componentDomainModel.componentName;
        int id = componentDomainModel.id;
        int eventId = componentDomainModel.eventId;
        Single single;

        switch (componentType) {
            case "PelraVanComponent":
                // This loader gets the whole component model, whereas the other cases pass only
                // the event id and component id.
                single = this.loadPelraVanUseCase.execute(new LoadPelraVanDomainBody(componentDomainModel));
                break;
            case "ExhibitorComponent":
                // Calls the storage through the use case's repository field and only borrows that
                // use case's toSingle; the field must be a BravanoStorage, or the cast throws
                // ClassCastException. The resources, social media channels, speakers, lead scans,
                // PrivaRio, partners, quizzes and interactive map cases follow the same pattern.
                single = this.loadBravanoUseCase.toSingle(((BravanoStorage) this.loadBravanoUseCase.bravanoRepository)
                    .loadBravano(new BravanoLoadParams(eventId, id)));
                break;
            case "AudioVisualComponent":
                single = this.loadJalveTecUseCase.loadJalveTec(new LoadJalveTecDomainBody(eventId, id));
                break;
            case "WwwResourcesComponent":
                single = this.loadResources.toSingle(((ResourcesStorage) this.loadResources.resourcesRepository)
                    .loadResources(new LoadResourcesDomainBody(eventId, id)));
                break;
            case "BralaVoComponent":
                single = this.loadBralaVoUseCase.execute(new LoadBralaVoDomainBody(eventId, id));
                break;
            case "NewsSocialMediaComponent": {
                // Channels load first; news is requested only after channels succeed, with null as
                // the third body value.
                io.reactivex.Single channels = this.loadSocialMediaChannelsUseCase.toSingle(
                    ((SocialMediaStorage) this.loadSocialMediaChannelsUseCase.socialMediaRepository)
                        .loadSocialMediaChannels(new SocialMediaChannelsRequestBody(eventId, id)));
                io.reactivex.Single news = new io.reactivex.internal.operators.single.SingleFlatMap(channels,
                    new LambdaAdapter(28, (Function1<Object, Object>) it ->
                        this.loadSocialMediaNewsUseCase.loadSocialMediaNews(new SocialMediaNewsRequestBody(eventId, id, null))));
                // Whatever the news load emits, this case emits true.
                single = new io.reactivex.internal.operators.single.SingleMap(news,
                    new LambdaAdapter(29, (Function1<Object, Object>) it -> Boolean.TRUE));
                break;
            }
            case "SpeakerComponent":
                single = this.loadSpeakersUseCase.toSingle(((SpeakersStorage) this.loadSpeakersUseCase.speakersRepository)
                    .loadSpeakers(new LoadSpeakersDomainBody(eventId, id)));
                break;
            case "VenueComponent":
                single = this.loadVenuesUseCase.execute(new GetVenuesDomainBody(eventId, id));
                break;
            case "AgendaComponent":
                single = this.loadAgendaUseCase.loadAgenda(new LoadAgendaComponentInput(eventId, id));
                break;
            case "TormeTorComponent":
                single = this.loadLeadScansUseCase.toSingle(((TormeTorStorage) this.loadLeadScansUseCase.tormeTorRepository)
                    .loadLeadScans(new LoadLeadScansDomainBody(eventId, id)));
                break;
            case "PrivaRioComponent": {
                io.reactivex.Single privaRio = this.loadPrivaRioUseCase.toSingle(
                    ((PrivaRioStorage) this.loadPrivaRioUseCase.privaRioRepository)
                        .loadPhotoPage(new PrivaRioConfig(eventId, id, null)));
                // The loaded page is replaced by true; a failure still reaches the error handler
                // below and ends as false.
                single = new io.reactivex.internal.operators.single.SingleMap(privaRio,
                    new KotlinFunctionAdapter(0, (Function1<Object, Object>) page -> Boolean.TRUE));
                break;
            }
            case "PartnerComponent":
                single = this.loadPartnersUseCase.toSingle(((PartnersStorage) this.loadPartnersUseCase.partnersRepository)
                    .loadPartners(new LoadPartnersInput(eventId, id)));
                break;
            case "BannerComponent":
                single = this.loadBannersUseCase.loadBannerGroup(new LoadBannersDomainBody(eventId, id));
                break;
            case "SurveyQuizComponent":
                single = this.loadQuizzesUseCase.toSingle(((QuizStorage) this.loadQuizzesUseCase.quizRepository)
                    .loadQuizzes(new LoadQuizzesDomainBody(eventId, id)));
                break;
            case "InteractiveMapComponent":
                single = this.loadInteractiveMapsUseCase.toSingle(((InteractiveMapStorage) this.loadInteractiveMapsUseCase.interactiveMapRepository)
                    .loadInteractiveMap(new InteractiveMapLoadParams(eventId, id)));
                break;
            // components without data to preload
            case "LivioComponent":
            case "ModeratorComponent":
            case "TreasureHuntComponent":
            case "EventInfoComponent":
            case "HelpDeskComponent":
            case "AdminComponent":
            case "AttendeesComponent":
            case "PelbeNorComponent":
            case "BookingComponent":
            case "TaxiComponent":
            case "QrCodeComponent":
            // Any name not listed above, unknown ones included, also takes this branch and emits
            // true without loading anything.
            default:
                single = Single.just(Boolean.TRUE);
                break;
        }

        // A failed load ends as false (not loaded), so the chain goes on with the next component.
        return new io.reactivex.internal.operators.single.SingleOnErrorReturn(single, (io.reactivex.functions.Function<Throwable, Object>) error -> Boolean.FALSE, null);
    }
}
