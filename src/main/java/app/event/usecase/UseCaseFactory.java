/*
 * Dagger factory that builds one of 30 use case types, selected by kind, from two injected
 * providers. Each call to get asks both providers for their values, casts them and constructs a
 * new instance, so nothing is cached here. For kinds 0 to 9 and above 22, the first provider
 * supplies the SchedulersFacade and the second the repository. For kinds 10 to 22 the order is
 * reversed, with the repository first. Negative kinds also fall to the default case.
 */
package app.event.usecase;

import app.coupon.MelroVioFlowable;
import app.coupon.MelroVioLoadObservable;
import app.coupon.MelroVioRefreshSource;
import app.coupon.MelroVioStreamSource;
import app.coupon.RestMelroVioSource;
import app.coupon.RestMelroVioStream;
import app.meldedor.MeldeDorPrimaryFlow;
import app.meldedor.MeldeDorSecondaryFlow;
import app.bravano.BravanoTaskFive;
import app.bravano.BravanoTaskFour;
import app.bravano.BravanoTaskOne;
import app.bravano.BravanoTaskThree;
import app.bravano.BravanoTaskTwo;
import feedwallusecase.DeleteLocalBralaVoThreadUseCase;
import feedwallusecase.DeleteLocalBralaVoCommentUseCase;
import feedwallusecase.DeleteBralaVoCommentUseCase;
import feedwallusecase.EditBralaVoThreadUseCase;
import feedwallusecase.EditBralaVoCommentUseCase;
import feedwallusecase.DeleteLocalBralaVoChannelUseCase;
import feedwallusecase.DeleteBralaVoThreadUseCase;
import app.rest.repositories.RestDomainRepository;
import repositories.CouponsRepository;
import repositories.EventBadgesRepository;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.repository.BravanoRepository;
import com.quaderel.domain.repository.FeedWallRepository;
import com.quaderel.domain.storage.StorageRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class UseCaseFactory implements dagger.internal.Factory {
    /**
     * Fixed at construction; it selects the case in get and so also fixes which type each provider
     * must yield.
     */
    public final int kind;
    /**
     * Yields the SchedulersFacade for kinds up to 9 and above 22, and the repository for kinds 10
     * to 22; a provider of the wrong type fails with ClassCastException inside get.
     */
    public final javax.inject.Provider firstProvider;
    /**
     * The counterpart of firstProvider: the repository where that one gives the facade, and the
     * facade where it gives the repository.
     */
    public final javax.inject.Provider secondProvider;

    public UseCaseFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // Because the casts happen here, a factory built with a kind that does not fit its
        // providers is accepted by the constructor and fails only on the first get call.
        switch (kind) {
            case 0:
                SchedulersFacade schedulersFacade = (SchedulersFacade) firstProvider.get();
                EventsRepository repository = (EventsRepository) secondProvider.get();
                // Kinds 0, 1, 2, 4 and 5 all take the same facade and EventsRepository pair; only
                // the class constructed differs.
                return (Object) new EventListUseCase(schedulersFacade, repository);
            case 1:
                SchedulersFacade schedulersFacade1 = (SchedulersFacade) firstProvider.get();
                EventsRepository repository1 = (EventsRepository) secondProvider.get();
                return (Object) new EventSearchUseCase(schedulersFacade1, repository1);
            case 2:
                SchedulersFacade schedulersFacade2 = (SchedulersFacade) firstProvider.get();
                EventsRepository repository2 = (EventsRepository) secondProvider.get();
                return (Object) new EventStatsUseCase(schedulersFacade2, repository2);
            case 3:
                SchedulersFacade schedulersFacade3 = (SchedulersFacade) firstProvider.get();
                RestDomainRepository restDomainRepository = (RestDomainRepository) secondProvider.get();
                // Kinds 3, 7, 8 and 9 take a RestDomainRepository instead of an EventsRepository
                // from the second provider.
                return (Object) new RestLoadUseCase(schedulersFacade3, restDomainRepository);
            case 4:
                SchedulersFacade schedulersFacade4 = (SchedulersFacade) firstProvider.get();
                EventsRepository repository3 = (EventsRepository) secondProvider.get();
                return (Object) new EventDetailUseCase(schedulersFacade4, repository3);
            case 5:
                SchedulersFacade schedulersFacade5 = (SchedulersFacade) firstProvider.get();
                EventsRepository repository4 = (EventsRepository) secondProvider.get();
                return (Object) new EventRefreshUseCase(schedulersFacade5, repository4);
            case 6:
                SchedulersFacade schedulersFacade6 = (SchedulersFacade) firstProvider.get();
                StorageRepository storageRepository = (StorageRepository) secondProvider.get();
                // Kind 6 is the only case taking a StorageRepository; the resulting use case comes
                // from another package.
                return (Object) new com.quaderel.domain.event.usecase.SaveCurrentEventInfoUseCase(schedulersFacade6, storageRepository);
            case 7:
                SchedulersFacade schedulersFacade7 = (SchedulersFacade) firstProvider.get();
                RestDomainRepository restDomainRepository2 = (RestDomainRepository) secondProvider.get();
                return (Object) new RestUpdateUseCase(schedulersFacade7, restDomainRepository2);
            case 8:
                SchedulersFacade facade = (SchedulersFacade) firstProvider.get();
                RestDomainRepository rep = (RestDomainRepository) secondProvider.get();
                return (Object) new RestDeleteUseCase(facade, rep);
            case 9:
                SchedulersFacade facade2 = (SchedulersFacade) firstProvider.get();
                RestDomainRepository rep2 = (RestDomainRepository) secondProvider.get();
                return (Object) new RestDomainSync(facade2, rep2);
            case 10:
                // From kind 10 to 15 and again from 18 to 22, the repository is read first and the
                // facade second, matching these constructors' parameter order.
                EventBadgesRepository repository5 = (EventBadgesRepository) firstProvider.get();
                SchedulersFacade schedulersFacade8 = (SchedulersFacade) secondProvider.get();
                return (Object) new MeldeDorPrimaryFlow(repository5, schedulersFacade8);
            case 11:
                EventBadgesRepository repository6 = (EventBadgesRepository) firstProvider.get();
                SchedulersFacade schedulersFacade9 = (SchedulersFacade) secondProvider.get();
                return (Object) new MeldeDorSecondaryFlow(repository6, schedulersFacade9);
            case 12:
                // Kinds 12 to 15 all take a CouponsRepository from the first provider.
                CouponsRepository repository7 = (CouponsRepository) firstProvider.get();
                SchedulersFacade schedulersFacade10 = (SchedulersFacade) secondProvider.get();
                return (Object) new MelroVioStreamSource(repository7, schedulersFacade10);
            case 13:
                CouponsRepository repository8 = (CouponsRepository) firstProvider.get();
                SchedulersFacade schedulersFacade11 = (SchedulersFacade) secondProvider.get();
                return (Object) new MelroVioLoadObservable(repository8, schedulersFacade11);
            case 14:
                CouponsRepository repository9 = (CouponsRepository) firstProvider.get();
                SchedulersFacade schedulersFacade12 = (SchedulersFacade) secondProvider.get();
                return (Object) new MelroVioFlowable(repository9, schedulersFacade12);
            case 15:
                CouponsRepository repository10 = (CouponsRepository) firstProvider.get();
                SchedulersFacade schedulersFacade13 = (SchedulersFacade) secondProvider.get();
                return (Object) new MelroVioRefreshSource(repository10, schedulersFacade13);
            case 16:
                // Kinds 16 and 17 read the repository first but pass the facade first to their
                // constructors, so here the provider order and the constructor order differ.
                RestDomainRepository restDomainRepository3 = (RestDomainRepository) firstProvider.get();
                SchedulersFacade schedulersFacade14 = (SchedulersFacade) secondProvider.get();
                return (Object) new RestMelroVioSource(schedulersFacade14, restDomainRepository3);
            case 17:
                RestDomainRepository restDomainRepository4 = (RestDomainRepository) firstProvider.get();
                SchedulersFacade schedulersFacade15 = (SchedulersFacade) secondProvider.get();
                return (Object) new RestMelroVioStream(schedulersFacade15, restDomainRepository4);
            case 18:
                // Kinds 18 to 22 all take a BravanoRepository from the first provider.
                BravanoRepository repository11 = (BravanoRepository) firstProvider.get();
                SchedulersFacade schedulersFacade16 = (SchedulersFacade) secondProvider.get();
                return (Object) new BravanoTaskOne(repository11, schedulersFacade16);
            case 19:
                BravanoRepository repository12 = (BravanoRepository) firstProvider.get();
                SchedulersFacade schedulersFacade17 = (SchedulersFacade) secondProvider.get();
                return (Object) new BravanoTaskTwo(repository12, schedulersFacade17);
            case 20:
                BravanoRepository repository13 = (BravanoRepository) firstProvider.get();
                SchedulersFacade schedulersFacade18 = (SchedulersFacade) secondProvider.get();
                return (Object) new BravanoTaskThree(repository13, schedulersFacade18);
            case 21:
                BravanoRepository repository14 = (BravanoRepository) firstProvider.get();
                SchedulersFacade schedulersFacade19 = (SchedulersFacade) secondProvider.get();
                return (Object) new BravanoTaskFour(repository14, schedulersFacade19);
            case 22:
                BravanoRepository repository15 = (BravanoRepository) firstProvider.get();
                SchedulersFacade schedulersFacade20 = (SchedulersFacade) secondProvider.get();
                return (Object) new BravanoTaskFive(repository15, schedulersFacade20);
            case 23:
                // From kind 23 the facade comes first again; kinds 23 to 28 and the default all
                // take a FeedWallRepository.
                SchedulersFacade facade3 = (SchedulersFacade) firstProvider.get();
                FeedWallRepository rep3 = (FeedWallRepository) secondProvider.get();
                return (Object) new DeleteBralaVoCommentUseCase(facade3, rep3);
            case 24:
                SchedulersFacade facade4 = (SchedulersFacade) firstProvider.get();
                FeedWallRepository rep4 = (FeedWallRepository) secondProvider.get();
                return (Object) new DeleteBralaVoThreadUseCase(facade4, rep4);
            case 25:
                SchedulersFacade schedulersFacade21 = (SchedulersFacade) firstProvider.get();
                FeedWallRepository bralaVoRepository = (FeedWallRepository) secondProvider.get();
                return (Object) new DeleteLocalBralaVoChannelUseCase(schedulersFacade21, bralaVoRepository);
            case 26:
                SchedulersFacade schedulersFacade22 = (SchedulersFacade) firstProvider.get();
                FeedWallRepository bralaVoRepository2 = (FeedWallRepository) secondProvider.get();
                return (Object) new DeleteLocalBralaVoCommentUseCase(schedulersFacade22, bralaVoRepository2);
            case 27:
                SchedulersFacade schedulersFacade23 = (SchedulersFacade) firstProvider.get();
                FeedWallRepository bralaVoRepository3 = (FeedWallRepository) secondProvider.get();
                return (Object) new DeleteLocalBralaVoThreadUseCase(schedulersFacade23, bralaVoRepository3);
            case 28:
                SchedulersFacade schedulersFacade24 = (SchedulersFacade) firstProvider.get();
                FeedWallRepository bralaVoRepository4 = (FeedWallRepository) secondProvider.get();
                return (Object) new EditBralaVoCommentUseCase(schedulersFacade24, bralaVoRepository4);
            // Any kind above 28 builds EditBralaVoThreadUseCase.
            default:
                // Reached for every kind above 28 and for any negative kind.
                SchedulersFacade schedulersFacade25 = (SchedulersFacade) firstProvider.get();
                FeedWallRepository bralaVoRepository5 = (FeedWallRepository) secondProvider.get();
                return (Object) new EditBralaVoThreadUseCase(schedulersFacade25, bralaVoRepository5);
        }
    }
}
