/*
 * Single Dagger factory that builds one of many request and use-case objects from two injected
 * providers, chosen by an integer fixed at construction. get() dispatches on that id through a
 * switch and creates a new object on every call, reading both providers again each time. The
 * providers are untyped, so each branch casts their results to the types it needs. Which provider
 * supplies the schedulers facade and which supplies the repository changes from branch to branch,
 * as does the constructor argument order.
 */
package app.usecase;

import api.AuthApiManager;
import api.RestDomainRepository;
import auth.AuthInteractor;
import dagger.internal.Factory;
import app.editprofile.CommonDataFlow;
import events.EventsQueryUseCase;
import javax.inject.Provider;
import domain.quiz.QuizAnswerRequest;
import domain.quiz.QuizCacheRequest;
import domain.quiz.QuizDetailRequest;
import domain.quiz.QuizListRequest;
import domain.quiz.QuizResultRequest;
import domain.quiz.QuizSaveRequest;
import domain.quiz.QuizStorageQueryRequest;
import domain.quiz.QuizStorageRequest;
import domain.quiz.QuizSubmitRequest;
import repository.CommonDataRepository;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.repository.PhotoBoothRepository;
import com.quaderel.domain.repository.QuizRepository;
import repository.SearchResourcesRepository;
import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.repository.SocialMediaRepository;
import com.quaderel.domain.repository.SpeakersRepository;
import restdomain.RestDomainUseCase;
import com.quaderel.domain.base.SchedulersFacade;
import search.SearchResourcesLoadUseCase;
import search.SearchResourcesQueryUseCase;
import search.SearchResourcesUseCase;
import app.socialmedia.SocialMediaChannelsStreamSource;
import app.socialmedia.SocialMediaNewsLoadSingle;
import app.socialmedia.SocialMediaNewsStreamSource;
import speakers.SearchSessionsUseCase;
import speakers.SearchSpeakersUseCase;
import speakers.SpeakerDetailUseCase;
import speakers.SpeakersListUseCase;
import speakers.SpeakersProfileUseCase;

/**
 * Fulfils the Factory contract through the untyped get() below; the id alone decides which
 * concrete class is produced.
 */
public final class UseCaseProvider implements Factory {
    /**
     * Selects the switch branch in get(). Values 0 to 28 map to specific classes, and any other
     * value, negatives included, falls to the default branch.
     */
    public final int id;
    /**
     * Raw Provider, so its type is not checked at compile time. For ids 0 to 17 and 19 it must
     * supply the SchedulersFacade; for 18 and for 20 upward it must supply the repository or
     * manager.
     */
    public final Provider firstProvider;
    /**
     * Counterpart of firstProvider: it supplies a repository for ids 0 to 17 and 19, and the
     * SchedulersFacade for 18 and every id from 20 on, including the default.
     */
    public final Provider secondProvider;

    /**
     * The id comes last in the parameter list. None of the three values is checked, so a null
     * provider fails only when get() calls it.
     */
    public UseCaseProvider(Provider firstProvider, Provider secondProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    // Builds the dependency selected by id from the two providers
    public final Object get() {
        int id = this.id;
        Provider secondProvider = this.secondProvider;
        Provider firstProvider = this.firstProvider;
        // A wrong pairing of id and providers surfaces only at runtime as a ClassCastException in
        // the branch's cast. For example, id 0 with the providers swapped casts a repository to
        // SchedulersFacade, which throws unless that object also implements it.
        switch (id) {
            case 0:
                // In every branch firstProvider is read before secondProvider, so the order of any
                // provider side effects is fixed by position, not by the type supplied.
                SchedulersFacade schedulersFacade = (SchedulersFacade) firstProvider.get();
                PhotoBoothRepository privaRioRepository = (PhotoBoothRepository) secondProvider.get();
                // Cases 0 to 5 all build form use cases from the same facade and
                // PhotoBoothRepository pairing; they differ only in the class constructed.
                return new FormsLoadUseCase(schedulersFacade, privaRioRepository);
            case 1:
                SchedulersFacade schedulersFacade2 = (SchedulersFacade) firstProvider.get();
                PhotoBoothRepository privaRioRepository2 = (PhotoBoothRepository) secondProvider.get();
                return new FormsObserveUseCase(schedulersFacade2, privaRioRepository2);
            case 2:
                SchedulersFacade schedulersFacade3 = (SchedulersFacade) firstProvider.get();
                PhotoBoothRepository privaRioRepository3 = (PhotoBoothRepository) secondProvider.get();
                return new FormObserveUseCase(schedulersFacade3, privaRioRepository3);
            case 3:
                SchedulersFacade schedulersFacade4 = (SchedulersFacade) firstProvider.get();
                PhotoBoothRepository privaRioRepository4 = (PhotoBoothRepository) secondProvider.get();
                // Case 3 yields FormSubmitUseCase, the one form use case whose base request
                // receives 0 rather than 2.
                return new FormSubmitUseCase(schedulersFacade4, privaRioRepository4);
            case 4:
                SchedulersFacade schedulersFacade5 = (SchedulersFacade) firstProvider.get();
                PhotoBoothRepository privaRioRepository5 = (PhotoBoothRepository) secondProvider.get();
                return new FormCloseUseCase(schedulersFacade5, privaRioRepository5);
            case 5:
                SchedulersFacade schedulersFacade6 = (SchedulersFacade) firstProvider.get();
                PhotoBoothRepository privaRioRepository6 = (PhotoBoothRepository) secondProvider.get();
                return new FormResetUseCase(schedulersFacade6, privaRioRepository6);
            case 6:
                SchedulersFacade schedulersFacade7 = (SchedulersFacade) firstProvider.get();
                RestDomainRepository restDomainRepository = (RestDomainRepository) secondProvider.get();
                // From here the repository type changes by group: rest domain at 6, quiz at 7 to
                // 15, and search resources at 16 and 17.
                return new RestDomainUseCase(schedulersFacade7, restDomainRepository);
            case 7:
                SchedulersFacade schedulersFacade8 = (SchedulersFacade) firstProvider.get();
                QuizRepository quizRepository = (QuizRepository) secondProvider.get();
                // Quiz cases 7 to 15 share QuizRepository and keep the facade-first constructor
                // order.
                return new QuizListRequest(schedulersFacade8, quizRepository);
            case 8:
                SchedulersFacade schedulersFacade9 = (SchedulersFacade) firstProvider.get();
                QuizRepository quizRepository2 = (QuizRepository) secondProvider.get();
                return new QuizDetailRequest(schedulersFacade9, quizRepository2);
            case 9:
                SchedulersFacade schedulersFacade10 = (SchedulersFacade) firstProvider.get();
                QuizRepository quizRepository3 = (QuizRepository) secondProvider.get();
                return new QuizAnswerRequest(schedulersFacade10, quizRepository3);
            case 10:
                SchedulersFacade schedulersFacade11 = (SchedulersFacade) firstProvider.get();
                QuizRepository quizRepository4 = (QuizRepository) secondProvider.get();
                return new QuizResultRequest(schedulersFacade11, quizRepository4);
            case 11:
                SchedulersFacade schedulersFacade12 = (SchedulersFacade) firstProvider.get();
                QuizRepository quizRepository5 = (QuizRepository) secondProvider.get();
                return new QuizStorageRequest(schedulersFacade12, quizRepository5);
            case 12:
                SchedulersFacade schedulersFacade13 = (SchedulersFacade) firstProvider.get();
                QuizRepository quizRepository6 = (QuizRepository) secondProvider.get();
                return new QuizSaveRequest(schedulersFacade13, quizRepository6);
            case 13:
                SchedulersFacade schedulersFacade14 = (SchedulersFacade) firstProvider.get();
                QuizRepository quizRepository7 = (QuizRepository) secondProvider.get();
                return new QuizSubmitRequest(schedulersFacade14, quizRepository7);
            case 14:
                SchedulersFacade schedulersFacade15 = (SchedulersFacade) firstProvider.get();
                QuizRepository quizRepository8 = (QuizRepository) secondProvider.get();
                return new QuizStorageQueryRequest(schedulersFacade15, quizRepository8);
            case 15:
                SchedulersFacade schedulersFacade16 = (SchedulersFacade) firstProvider.get();
                QuizRepository quizRepository9 = (QuizRepository) secondProvider.get();
                return new QuizCacheRequest(schedulersFacade16, quizRepository9);
            case 16:
                SchedulersFacade schedulersFacade17 = (SchedulersFacade) firstProvider.get();
                SearchResourcesRepository searchResourcesRepository = (SearchResourcesRepository) secondProvider.get();
                // Cases 16 and 17 still take the facade from firstProvider.
                return new SearchResourcesQueryUseCase(schedulersFacade17, searchResourcesRepository);
            case 17:
                SchedulersFacade schedulersFacade18 = (SchedulersFacade) firstProvider.get();
                SearchResourcesRepository searchResourcesRepository2 = (SearchResourcesRepository) secondProvider.get();
                return new SearchResourcesLoadUseCase(schedulersFacade18, searchResourcesRepository2);
            case 18:
                // Case 18 is the first branch where the providers swap roles: the repository comes
                // from firstProvider and the facade from secondProvider. The constructor still
                // takes the facade first.
                SearchResourcesRepository searchResourcesRepository3 = (SearchResourcesRepository) firstProvider.get();
                SchedulersFacade schedulersFacade19 = (SchedulersFacade) secondProvider.get();
                return new SearchResourcesUseCase(schedulersFacade19, searchResourcesRepository3);
            case 19:
                SchedulersFacade schedulersFacade20 = (SchedulersFacade) firstProvider.get();
                CommonDataRepository commonDataRepository = (CommonDataRepository) secondProvider.get();
                // Case 19 returns to the facade-from-firstProvider layout of cases 0 to 17.
                return new CommonDataFlow(schedulersFacade20, commonDataRepository);
            case 20:
                // From case 20 on, every branch, default included, reads the facade from
                // secondProvider.
                AuthApiManager authApiManager = (AuthApiManager) firstProvider.get();
                SchedulersFacade schedulersFacade21 = (SchedulersFacade) secondProvider.get();
                return new AuthInteractor(schedulersFacade21, authApiManager);
            case 21:
                SocialMediaRepository socialMediaRepository = (SocialMediaRepository) firstProvider.get();
                SchedulersFacade schedulersFacade22 = (SchedulersFacade) secondProvider.get();
                // Cases 21 to 23 also pass the repository as the first constructor argument,
                // unlike cases 20 and 24, which pass the facade first.
                return new SocialMediaNewsStreamSource(socialMediaRepository, schedulersFacade22);
            case 22:
                SocialMediaRepository socialMediaRepository2 = (SocialMediaRepository) firstProvider.get();
                SchedulersFacade schedulersFacade23 = (SchedulersFacade) secondProvider.get();
                return new SocialMediaNewsLoadSingle(socialMediaRepository2, schedulersFacade23);
            case 23:
                SocialMediaRepository socialMediaRepository3 = (SocialMediaRepository) firstProvider.get();
                SchedulersFacade schedulersFacade24 = (SchedulersFacade) secondProvider.get();
                return new SocialMediaChannelsStreamSource(socialMediaRepository3, schedulersFacade24);
            case 24:
                SessionsRepository sessionsRepository = (SessionsRepository) firstProvider.get();
                SchedulersFacade schedulersFacade25 = (SchedulersFacade) secondProvider.get();
                // Case 24 reads the sessions repository first but constructs with the facade
                // first.
                return new SearchSessionsUseCase(schedulersFacade25, sessionsRepository);
            case 25:
                SpeakersRepository speakersRepository = (SpeakersRepository) firstProvider.get();
                SchedulersFacade schedulersFacade26 = (SchedulersFacade) secondProvider.get();
                // Speaker cases 25 to 28 pass the repository as the first constructor argument and
                // the facade second.
                return new SpeakersListUseCase(speakersRepository, schedulersFacade26);
            case 26:
                SpeakersRepository speakersRepository2 = (SpeakersRepository) firstProvider.get();
                SchedulersFacade schedulersFacade27 = (SchedulersFacade) secondProvider.get();
                return new SpeakerDetailUseCase(speakersRepository2, schedulersFacade27);
            case 27:
                SpeakersRepository speakersRepository3 = (SpeakersRepository) firstProvider.get();
                SchedulersFacade schedulersFacade28 = (SchedulersFacade) secondProvider.get();
                return new SpeakersProfileUseCase(speakersRepository3, schedulersFacade28);
            case 28:
                SpeakersRepository speakersRepository4 = (SpeakersRepository) firstProvider.get();
                SchedulersFacade schedulersFacade29 = (SchedulersFacade) secondProvider.get();
                return new SearchSpeakersUseCase(speakersRepository4, schedulersFacade29);
            default:
                // Catches every id not listed, including negatives and values above 28. An
                // unexpected id therefore yields an EventsQueryUseCase rather than an error.
                EventsRepository eventsRepository = (EventsRepository) firstProvider.get();
                SchedulersFacade schedulersFacade30 = (SchedulersFacade) secondProvider.get();
                return new EventsQueryUseCase(schedulersFacade30, eventsRepository);
        }
    }
}
