/*
 * Builds a new object on each get() from one module and three providers. The branch chosen by the
 * index casts the module, reads the three providers in slot order, checks each value for null and
 * passes them to a constructor. Nothing changes after construction.
 */
package app.di;

import app.storage.AppPreferences;
import app.database.checkin.CheckInUserDao;
import com.quaderel.app.menu.SideNavigationManager;
import com.quaderel.app.menu.SideNavigationMenu;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.storage.checkin.CheckInStorage;
import com.quaderel.data.storage.forms.FormsStorage;
import data.database.forms.FormDaoImpl;
import kotlin.jvm.internal.Intrinsics;
import modules.ActivityModule;
import routes.ComponentRouteFactory;
import app.menu.BottomNavigationController;
import com.quaderel.data.rest.RestDataRepository;

/**
 * Factory with three providers that builds two storages and a navigation manager, chosen by the
 * index. The module type depends on the index: the storage module for 0 and 1, MainActivity's
 * activity module otherwise.
 */
public final class ManagerProvider implements dagger.internal.Factory {
    /**
     * What each slot holds depends on the index. For 0 and 1 the first slot is the RoomDB and the
     * second the RestDataRepository. The default reads the bottom navigation controller, the side
     * navigation menu and the preferences.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final Object module;
    public final javax.inject.Provider thirdProvider;

    /**
     * Nothing is checked here. A module of the wrong class for the index shows up as
     * ClassCastException on the first line of the chosen branch.
     */
    public ManagerProvider(Object module, javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, int i) {
        this.factoryIndex = i;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public final int factoryIndex;

    // The index given at construction selects what this factory builds;
    // the module and provider types depend on that index.
    @Override
    public final Object get() {
        switch (this.factoryIndex) {
            case 0: {
                ComponentRouteFactory storageModule = (ComponentRouteFactory) this.module;
                RoomDB roomDB = (RoomDB) this.firstProvider.get();
                RestDataRepository restDataRepository = (RestDataRepository) this.secondProvider.get();
                CheckInUserDao checkInUserDao = (CheckInUserDao) this.thirdProvider.get();
                storageModule.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                Intrinsics.checkNotNullParameter(restDataRepository, "restDataRepository");
                // The check messages use the module's parameter names, so a null CheckInUserDao is
                // reported as checkInDao.
                Intrinsics.checkNotNullParameter(checkInUserDao, "checkInDao");
                // Each call builds a fresh CheckInStorage; this factory keeps no instance.
                return new CheckInStorage(roomDB, restDataRepository, checkInUserDao);
            }
            case 1: {
                ComponentRouteFactory storageModule = (ComponentRouteFactory) this.module;
                RoomDB roomDB = (RoomDB) this.firstProvider.get();
                RestDataRepository restDataRepository = (RestDataRepository) this.secondProvider.get();
                FormDaoImpl formDaoImpl = (FormDaoImpl) this.thirdProvider.get();
                storageModule.getClass();
                Intrinsics.checkNotNullParameter(roomDB, "roomDB");
                Intrinsics.checkNotNullParameter(restDataRepository, "restDataRepository");
                Intrinsics.checkNotNullParameter(formDaoImpl, "formDao");
                // FormsStorage takes the DAO before the repository, the reverse of the provider
                // slots.
                return new FormsStorage(roomDB, formDaoImpl, restDataRepository);
            }
            default: {
                // Any index other than 0 or 1 lands here, so for those indices the module must be
                // an ActivityModule.
                ActivityModule activityModule = (ActivityModule) this.module;
                BottomNavigationController bottomNavigationController = (BottomNavigationController) this.firstProvider.get();
                SideNavigationMenu sideNavigationManager = (SideNavigationMenu) this.secondProvider.get();
                AppPreferences appPreferences = (AppPreferences) this.thirdProvider.get();
                activityModule.getClass();
                Intrinsics.checkNotNullParameter(bottomNavigationController, "bottomNavigationManager");
                Intrinsics.checkNotNullParameter(sideNavigationManager, "sideNavigationManager");
                // A null AppPreferences is reported under the name storageManager.
                Intrinsics.checkNotNullParameter(appPreferences, "storageManager");
                return new SideNavigationManager(bottomNavigationController, sideNavigationManager, appPreferences);
            }
        }
    }
}
