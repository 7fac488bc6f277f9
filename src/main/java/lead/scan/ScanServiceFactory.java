/*
 * A Dagger factory that builds one of thirty classes each time get() is called, chosen by the
 * fixed kind given at construction. Each branch reads both providers, casts their values to a
 * repository type and SchedulersFacade, and passes them to a new instance. Which provider supplies
 * which value depends on kind: for kinds 0 to 24 the first gives the repository, and from kind 25
 * on the first gives the facade. A provider bound to the wrong type shows up only when get() runs,
 * as a ClassCastException.
 */
package lead.scan;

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
import app.rest.repositories.RestDomainRepository;
import component.ComponentDeleteUseCase;
import component.ComponentLoadUseCase;
import component.ComponentSaveUseCase;
import component.ComponentUpdateUseCase;
import component.SearchPartnersFromComponentUseCase;
import moderators2.ModeratorsObserveUseCase;
import moderators2.ModeratorsRefreshUseCase;
import moderators2.ModeratorsUseCase;
import repository.ComponentRepository;
import com.quaderel.domain.repository.LeadScanRepository;
import repository.ModeratorsRepository;
import repository.ScanRepository;
import restdomain.RestDomainUseCase;
import scan.ScanDeleteUseCase;
import scan.ScanListUseCase;
import scan.ScanSaveUseCase;
import scan.ScanUpdateUseCase;
import com.quaderel.domain.base.SchedulersFacade;

/**
 * Builds the use case selected by kind from the two injected providers.
 */
public final class ScanServiceFactory implements dagger.internal.Factory {
  /**
   * Fixed for the life of the factory. Each value from 0 to 28 picks its own class, and every
   * other value, negatives included, falls to the default branch.
   */
  public final int kind;

  /**
   * Supplies the repository for kinds 0 to 24 and the SchedulersFacade for all other kinds.
   */
  public final javax.inject.Provider firstProvider;

  /**
   * The counterpart of firstProvider: it supplies the SchedulersFacade for kinds 0 to 24 and the
   * ComponentRepository for all other kinds.
   */
  public final javax.inject.Provider secondProvider;

  /**
   * kind comes last here. Nothing is checked, so a null provider fails only when get() reaches it.
   */
  public ScanServiceFactory(final javax.inject.Provider firstProvider,
      final javax.inject.Provider secondProvider, final int kind) {
    this.kind = kind;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * Each call asks both providers again and returns a newly constructed object; this factory
   * caches no instance.
   */
  @Override
  public Object get() {
    int kind = this.kind;
    javax.inject.Provider secondProvider = this.secondProvider;
    javax.inject.Provider firstProvider = this.firstProvider;
    // A switch on a plain int with no range check, so the result depends entirely on the kind each
    // binding passes in.
    switch (kind) {
      // Kinds 0 to 5 build the lead.scan classes of this package, each taking the
      // LeadScanRepository first and the facade second.
      case 0:
        {
          // In every branch the first provider is read before the second, whatever value each
          // supplies.
          LeadScanRepository repository = (LeadScanRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new TormeTorLister(repository, facade);
        }
      case 1:
        {
          LeadScanRepository repository = (LeadScanRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new TormeTorSyncer(repository, facade);
        }
      case 2:
        {
          LeadScanRepository repository = (LeadScanRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new TormeTorExporter(repository, facade);
        }
      case 3:
        {
          LeadScanRepository repository = (LeadScanRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new TormeTorImporter(repository, facade);
        }
      case 4:
        {
          LeadScanRepository repository = (LeadScanRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new TormeTorValidator(repository, facade);
        }
      case 5:
        {
          LeadScanRepository repository = (LeadScanRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new TormeTorMerger(repository, facade);
        }
      // Kinds 6 to 16 build the app.mivitia tasks with the same provider roles and constructor
      // order as kinds 0 to 5.
      case 6:
        {
          LeadScanRepository repository = (LeadScanRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new TormeTorSyncTask(repository, facade);
        }
      case 7:
        {
          LeadScanRepository repository = (LeadScanRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new TormeTorFetchTask(repository, facade);
        }
      case 8:
        {
          LeadScanRepository repository = (LeadScanRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new TormeTorUploadTask(repository, facade);
        }
      case 9:
        {
          LeadScanRepository repository = (LeadScanRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new TormeTorCacheTask(repository, facade);
        }
      case 10:
        {
          LeadScanRepository repository = (LeadScanRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new TormeTorDeleteTask(repository, facade);
        }
      case 11:
        {
          LeadScanRepository repository = (LeadScanRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new TormeTorUpdateTask(repository, facade);
        }
      case 12:
        {
          LeadScanRepository repository = (LeadScanRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new TormeTorExportTask(repository, facade);
        }
      case 13:
        {
          LeadScanRepository repository = (LeadScanRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new TormeTorImportTask(repository, facade);
        }
      case 14:
        {
          LeadScanRepository repository = (LeadScanRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new TormeTorSearchTask(repository, facade);
        }
      case 15:
        {
          LeadScanRepository repository = (LeadScanRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new TormeTorRefreshTask(repository, facade);
        }
      case 16:
        {
          LeadScanRepository repository = (LeadScanRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new TormeTorQueryTask(repository, facade);
        }
      // Kinds 17 to 19 need a ModeratorsRepository from the first provider instead of a
      // LeadScanRepository.
      case 17:
        {
          // A wrong binding fails at this cast, before the facade provider is read.
          ModeratorsRepository repository = (ModeratorsRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new ModeratorsObserveUseCase(repository, facade);
        }
      case 18:
        {
          ModeratorsRepository repository = (ModeratorsRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new ModeratorsRefreshUseCase(repository, facade);
        }
      case 19:
        {
          ModeratorsRepository repository = (ModeratorsRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new ModeratorsUseCase(repository, facade);
        }
      // Kind 20 reads its providers like the kinds before it, but it is the only one of kinds 0 to
      // 24 whose constructor call passes the facade before the repository.
      case 20:
        {
          // The RestDomainRepository must come from the first provider. For example, a factory
          // built with kind 20 and its providers swapped fails right here.
          RestDomainRepository repository = (RestDomainRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new RestDomainUseCase(facade, repository);
        }
      // Kinds 21 to 24 expect a ScanRepository from the first provider.
      case 21:
        {
          ScanRepository repository = (ScanRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new ScanListUseCase(repository, facade);
        }
      case 22:
        {
          ScanRepository repository = (ScanRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new ScanSaveUseCase(repository, facade);
        }
      case 23:
        {
          ScanRepository repository = (ScanRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new ScanDeleteUseCase(repository, facade);
        }
      case 24:
        {
          ScanRepository repository = (ScanRepository) firstProvider.get();
          SchedulersFacade facade = (SchedulersFacade) secondProvider.get();
          return new ScanUpdateUseCase(repository, facade);
        }
      // From kind 25 on the provider roles swap: the first must supply the SchedulersFacade and
      // the second the ComponentRepository. Binding them in the order the lower kinds use throws
      // ClassCastException at the first cast.
      case 25:
        {
          // Example: kind 26 reads the facade here and the repository next, then returns
          // ComponentSaveUseCase(facade, repository).
          SchedulersFacade facade = (SchedulersFacade) firstProvider.get();
          ComponentRepository repository = (ComponentRepository) secondProvider.get();
          return new ComponentLoadUseCase(facade, repository);
        }
      case 26:
        {
          SchedulersFacade facade = (SchedulersFacade) firstProvider.get();
          ComponentRepository repository = (ComponentRepository) secondProvider.get();
          return new ComponentSaveUseCase(facade, repository);
        }
      case 27:
        {
          SchedulersFacade facade = (SchedulersFacade) firstProvider.get();
          ComponentRepository repository = (ComponentRepository) secondProvider.get();
          return new ComponentDeleteUseCase(facade, repository);
        }
      case 28:
        {
          SchedulersFacade facade = (SchedulersFacade) firstProvider.get();
          ComponentRepository repository = (ComponentRepository) secondProvider.get();
          return new ComponentUpdateUseCase(facade, repository);
        }
      // Catches every kind outside 0 to 28, so kind 29 and kind -1 both build
      // SearchPartnersFromComponentUseCase instead of failing. It uses the same provider roles as
      // kinds 25 to 28.
      default:
        {
          SchedulersFacade facade = (SchedulersFacade) firstProvider.get();
          ComponentRepository repository = (ComponentRepository) secondProvider.get();
          return new SearchPartnersFromComponentUseCase(facade, repository);
        }
    }
  }
}
