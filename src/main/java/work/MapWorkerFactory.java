/*
 * Creates WorkManager workers by class name. It scans a map of worker classes to providers for the
 * first key class that is the named class or a subclass of it. On a match, the provider's
 * dependency bundle builds the event-components loading worker; otherwise the named class is
 * constructed reflectively. Any failure is rethrown unchecked.
 */
package work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.quaderel.app.common.work.worker.LoadRemainingEventComponentsWorker;

import java.util.Iterator;
import java.util.Map;

import app.event.injection.EventComponentsDependencies;
import kotlin.jvm.internal.Intrinsics;

public final class MapWorkerFactory extends WorkerFactory {

    public final Map workerFactories;

    public MapWorkerFactory(Map workerFactories) {
        Intrinsics.checkNotNullParameter(workerFactories, "workerFactories");
        this.workerFactories = workerFactories;
    }

    @Override
    public final ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        try {
            Object obj;
            Intrinsics.checkNotNullParameter(appContext, "appContext");
            Intrinsics.checkNotNullParameter(workerClassName, "workerClassName");
            Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
            Iterator iterator = this.workerFactories.entrySet().iterator();
            while (true) {
                if (iterator.hasNext()) {
                    obj = iterator.next();
                    // Class.forName is resolved again for every entry. The first match wins, so
                    // with several compatible keys the result depends on the map's iteration
                    // order.
                    if (Class.forName(workerClassName).isAssignableFrom((Class) ((Map.Entry) obj).getKey())) {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            Map.Entry entry = (Map.Entry) obj;
            ListenableWorker componentInstance = null;
            if (entry != null) {
                EventComponentsDependencies factory = (EventComponentsDependencies) ((javax.inject.Provider) entry.getValue()).get();
                // Whatever key matched, the worker built is the event-components loader, fed from
                // the provider's dependency fields.
                componentInstance = new LoadRemainingEventComponentsWorker(factory.storageRepository, factory.eventsRepository, factory.loadEventComponentsUseCase, factory.getPartnersFromEventUseCase, factory.getResourcesFromEventUseCase, factory.getInteractiveMapsFromEventUseCase, appContext, workerParameters);
            }
            // The fallback needs an accessible constructor taking (Context, WorkerParameters). A
            // missing class or constructor surfaces through the catch below.
            return componentInstance == null ? (ListenableWorker) Class.forName(workerClassName).asSubclass(ListenableWorker.class).getDeclaredConstructor(new Class[]{Context.class, WorkerParameters.class}).newInstance(new Object[]{appContext, workerParameters}) : componentInstance;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions from the reflective lookup without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
