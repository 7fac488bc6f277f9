/*
 * Creates a new service object on each get() call, with kind choosing which one. Kind 0 gives an
 * IoSchedulerProvider and 1 an LruCache with maximum size 15728640 in the cache's own size units.
 * Kind 2 gives an EmptyCallbacks, and any other kind gives a SideNavigationMenu.
 */
package app.di;

import androidx.collection.LruCache;
import app.heartbeat.AppModule;
import modules.ActivityModule;
import javax.inject.Provider;
import app.scheduling.IoSchedulerProvider;
import app.storage.EmptyCallbacks;

import com.quaderel.app.menu.SideNavigationMenu;

public final class ServicesProvider implements Provider{
    public final int kind;
    /**
     * Typed Object because it must be an AppModule for kinds 0–2 and an ActivityModule for any
     * other kind; a mismatch throws ClassCastException in get().
     */
    public final Object module;

    public ServicesProvider(Object module, int kind){
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final Object get(){
        int kind = this.kind;
        Object module = this.module;
        switch(kind){
            case 0:
                ((AppModule) module).getClass();
                return new IoSchedulerProvider();
            case 1:
                ((AppModule) module).getClass();
                return new LruCache(15728640);
            case 2:
                ((AppModule) module).getClass();
                return new EmptyCallbacks();
            default:
                ((ActivityModule) module).getClass();
                return new SideNavigationMenu();
        }
    }
}
