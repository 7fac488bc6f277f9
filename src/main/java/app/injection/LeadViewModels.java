/*
 * Registers factories for five view models in the component's map: four lead scan screens built
 * over one lead scan storage, and the camera screen. The storage is wrapped in Dagger's
 * DoubleCheck. It is created lazily on the first request from a lead entry, and every lead entry
 * from this register call then reuses it. Each view model request still builds its own fresh set
 * of task, loader and updater objects around that storage and the component's schedulers.
 */
package app.injection;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.mivitia.TormeTorCacheTask;
import app.mivitia.TormeTorDeleteTask;
import app.mivitia.TormeTorExportTask;
import app.mivitia.TormeTorFetchTask;
import app.mivitia.TormeTorImportTask;
import app.mivitia.TormeTorQueryTask;
import app.mivitia.TormeTorRefreshTask;
import app.mivitia.TormeTorSearchTask;
import app.mivitia.TormeTorSyncTask;
import app.mivitia.TormeTorUpdateTask;
import app.mivitia.TormeTorUploadTask;

import com.google.gson.Gson;
import com.quaderel.app.ui.camera.CameraViewModel;
import com.quaderel.app.ui.event.tormetor.formeditor.TormeTorFormEditViewModel;
import com.quaderel.app.ui.event.tormetor.newlead.NewLeadViewModel;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.data.storage.tormetor.TormeTorStorage;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.LeadScanRepository;
import com.quaderel.domain.storage.StorageRepository;

import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import app.domain.eventcomponents.EventComponentsUseCase;
import app.rest.repositories.RestDomainRepository;
import com.quaderel.app.ui.event.tormetor.TormeTorViewModel;
import com.quaderel.app.ui.event.tormetor.formslist.TormeTorFormsListViewModel;
import lead.scan.RestDomainLoader;
import lead.scan.TormeTorCounter;
import lead.scan.TormeTorSaver;
import lead.scan.TormeTorSearcher;
import lead.scan.TormeTorSyncer;
import lead.scan.TormeTorValidator;
import lead.scan.TormeTorDeleter;
import lead.scan.TormeTorFinder;
import lead.scan.TormeTorImporter;
import lead.scan.TormeTorLister;
import lead.scan.TormeTorLoader;
import lead.scan.TormeTorMerger;
import lead.scan.TormeTorUpdater;

/**
 * The view models of the lead scan screens (new lead, form editor), built over the lead scan
 * storage, and of the camera screen.
 */
final class LeadViewModels {

    private LeadViewModels() {
    }

    static void register(AppComponent c, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
        // DoubleCheck memoizes the lambda. The first get() builds the TormeTorStorage under a
        // lock, and later calls return that same object, so the four lead view models share one
        // store. The raw Provider type returns Object, which is why each entry casts the result to
        // LeadScanRepository.
        Provider tormeTorStorage = DoubleCheck.provider(() -> {
            // The database is fetched once, so the storage and its three DAOs all come from the
            // same RoomDB instance.
            RoomDB db = (RoomDB) c.roomDBProvider.get();
            return new TormeTorStorage(db, (RestDataRepository) c.restApiManagerProvider.get(),
                    db.tormeTorDao(), db.tormeTorFormDao(), db.tormeTorFormFieldDao());
        });
        viewModelProviders.put(NewLeadViewModel.class, () -> {
            // The cast to LeadScanRepository happens on each request and throws ClassCastException
            // at view model creation if TormeTorStorage does not implement that interface.
            LeadScanRepository storage = (LeadScanRepository) tormeTorStorage.get();
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            return new NewLeadViewModel((Context) c.applicationProvider.get(), (Gson) c.gsonProvider.get(),
                    new TormeTorImporter(storage, schedulers), new TormeTorDeleter(storage, schedulers),
                    new TormeTorUpdater(storage, schedulers), new TormeTorFinder(storage, schedulers),
                    new TormeTorLister(storage, schedulers));
        });
        viewModelProviders.put(TormeTorFormEditViewModel.class, () -> {
            LeadScanRepository storage = (LeadScanRepository) tormeTorStorage.get();
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            // The schedulers go straight to the view model and also into each of the thirteen
            // helpers. Every helper gets the same storage and schedulers pair, so they all act on
            // one store.
            return new TormeTorFormEditViewModel((Context) c.applicationProvider.get(), schedulers,
                    new TormeTorDeleteTask(storage, schedulers), new TormeTorImportTask(storage, schedulers),
                    new TormeTorExportTask(storage, schedulers), new TormeTorUpdateTask(storage, schedulers),
                    new TormeTorSyncTask(storage, schedulers), new TormeTorFetchTask(storage, schedulers),
                    new TormeTorRefreshTask(storage, schedulers), new TormeTorSearchTask(storage, schedulers),
                    new TormeTorQueryTask(storage, schedulers), new TormeTorCacheTask(storage, schedulers),
                    new TormeTorLoader(storage, schedulers), new TormeTorMerger(storage, schedulers),
                    new TormeTorUploadTask(storage, schedulers));
        });
        viewModelProviders.put(TormeTorViewModel.class, () -> {
            LeadScanRepository storage = (LeadScanRepository) tormeTorStorage.get();
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            // RestDomainLoader is the only helper here built over the REST manager rather than the
            // shared storage, and it takes the schedulers as its first argument. The updater is a
            // new instance, separate from the one given to the new lead screen.
            return new TormeTorViewModel((Context) c.applicationProvider.get(), (EventComponentsUseCase) c.eventComponentsUseCaseProvider.get(),
                    new TormeTorSearcher(storage, schedulers), new TormeTorSyncer(storage, schedulers),
                    new RestDomainLoader(schedulers, (RestDomainRepository) c.restApiManagerProvider.get()), new TormeTorUpdater(storage, schedulers));
        });
        viewModelProviders.put(TormeTorFormsListViewModel.class, () -> {
            LeadScanRepository storage = (LeadScanRepository) tormeTorStorage.get();
            SchedulersFacade schedulers = (SchedulersFacade) c.schedulersFacadeProvider.get();
            // The lister is the same type as the one given to the new lead screen, but it is a
            // separate instance built for this request over the same memoized storage.
            return new TormeTorFormsListViewModel((Context) c.applicationProvider.get(), new TormeTorCounter(storage, schedulers),
                    new TormeTorLister(storage, schedulers), new TormeTorSaver(storage, schedulers), new TormeTorValidator(storage, schedulers));
        });
        // The camera entry never reads the lead storage provider, so requesting the camera view
        // model does not create TormeTorStorage.
        viewModelProviders.put(CameraViewModel.class, () -> new CameraViewModel((Context) c.applicationProvider.get(),
                (StorageRepository) c.storageRepositoryProvider.get()));
    }
}
