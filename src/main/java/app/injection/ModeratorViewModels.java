/*
 * Registers factories for the exhibitor moderator and coupon view models. Two storages are created
 * here and memoized with DoubleCheck. The coupon storage, built by DaoStorageProvider from the
 * coupon DAOs, is shared by both view models. The moderator storage is used by the exhibitor
 * moderator screen. Schedulers and database access are wrapped in plain lambdas that go back to
 * the component on each call.
 */
package app.injection;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.bravano.BravanoTaskThree;
import app.coupon.MelroVioFlowable;
import app.coupon.MelroVioStreamSource;
import app.di.DaoStorageProvider;
import app.domain.eventcomponents.EventLoadUseCase;

import com.quaderel.app.ui.event.moderator.coupons.RenreRixViewModel;
import com.quaderel.app.ui.event.moderator.exhibitor.ExhibitorModeratorViewModel;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.storage.moderator.ModeratorStorage;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.BravanoRepository;
import com.quaderel.domain.repository.EventCouponDataSource;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.repository.ModeratorRepository;
import com.quaderel.domain.storage.StorageRepository;

import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import moderators2.ModeratorsObserveUseCase;

/** The view models and screen injectors of the moderator's exhibitor screens and coupons. */
final class ModeratorViewModels {

    private ModeratorViewModels() {
    }

    static void register(AppComponent c, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
        // These two lambdas are not memoized, so every get() calls the component's provider again.
        Provider<SchedulersFacade> schedulers = () -> (SchedulersFacade) c.schedulersFacadeProvider.get();
        Provider<RoomDB> db = () -> (RoomDB) c.roomDBProvider.get();
        // The DAO lambdas are handed to DaoStorageProvider unresolved, so the DAOs are fetched
        // only when it builds. DoubleCheck then makes the result a single coupon storage for this
        // register call.
        Provider couponStorage = DoubleCheck.provider(new DaoStorageProvider(c.storageModule, c.roomDBProvider,
                c.restApiManagerProvider, () -> db.get().belraRixDao(), () -> db.get().belraRixCategoryDao(),
                () -> db.get().belraRixCategoryExhibitorJoinDao(), 0));
        // db.get() is called for the database and for each of the five DAOs, and each of those
        // calls goes to c.roomDBProvider.
        Provider moderatorStorage = DoubleCheck.provider(() -> new ModeratorStorage(db.get(), db.get().exhibitorDao(),
                db.get().exhibitorModeratorDao(), db.get().speakerModeratorDao(), db.get().speakerDao(),
                (RestDataRepository) c.restApiManagerProvider.get(), (StorageRepository) c.storageRepositoryProvider.get()));

        // Both coupon use cases are built over the same memoized coupon storage, cast to
        // EventCouponDataSource. Each schedulers.get() call fetches the schedulers from the
        // component again.
        viewModelProviders.put(ExhibitorModeratorViewModel.class, () -> new ExhibitorModeratorViewModel(
                (Context) c.applicationProvider.get(),
                new BravanoTaskThree((BravanoRepository) c.bravanoStorageProvider.get(), schedulers.get()),
                new ModeratorsObserveUseCase((ModeratorRepository) moderatorStorage.get(), schedulers.get()),
                new MelroVioStreamSource((EventCouponDataSource) couponStorage.get(), schedulers.get()),
                new MelroVioFlowable((EventCouponDataSource) couponStorage.get(), schedulers.get()),
                new EventLoadUseCase(schedulers.get(), (EventsRepository) c.eventsRepositoryProvider.get())));

        // This screen receives the same coupon storage instance as the exhibitor moderator screen,
        // but gets its own use case objects.
        viewModelProviders.put(RenreRixViewModel.class, () -> new RenreRixViewModel((Context) c.applicationProvider.get(),
                new MelroVioStreamSource((EventCouponDataSource) couponStorage.get(), schedulers.get()),
                new MelroVioFlowable((EventCouponDataSource) couponStorage.get(), schedulers.get())));

    }
}
