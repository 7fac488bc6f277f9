/*
 * Builds, from an Android context, a graph of factories and caching providers in which each
 * factory is handed the providers made before it, and keeps the main ones in public fields. The
 * init block must run in the order shown: context holder, store provider, loader, storage
 * provider, and then the scheduler, uploader and initializer factories that feed the session
 * provider. The storage provider is passed to several of those factories and is also kept as
 * componentProvider. Closing the component fetches that provider's value and closes it as SQL
 * event storage.
 */
package app.crashlytics

import android.content.Context

import java.io.Closeable

import clockmodule.ClockFactories
import common.StoreConfigFactories
import coremodule.CoreFactories
import dbfactories.MultiFactory
import dbfactories.StoreFactory
import eventstore.EventStorage
import eventstore.SqlEventStorage
import inject.InstanceSource
import model.ModelFactories
import providers.CachingProvider
import providers.ContextFactory
import scheduling.SchedulerModuleFactory
import scheduling.SchedulingFactory
import upload.UploaderFactory

class CrashlyticsComponent(context: Context?) : Closeable {

    /**
     * Assigned by its initializer before the init block runs, so it is already set when init
     * passes it on as executorProvider to the scheduler composite, uploader and initializer
     * factories.
     */
    @JvmField
    var settingsProvider = CachingProvider.wrap(CoreFactories.executorFactory)

    @JvmField
    var contextHolder: ContextFactory

    @JvmField
    var dataProvider: InstanceSource<*>

    @JvmField
    var loader: MultiFactory

    @JvmField
    var componentProvider: InstanceSource<*>

    @JvmField
    var sessionProvider: InstanceSource<*>

    init {
        // The parameter type is nullable, so a null context is rejected here with this message
        // before any field is assigned.
        if (context == null) {
            throw NullPointerException("instance cannot be null")
        }
        val contextFactory = ContextFactory(context)
        contextHolder = contextFactory
        val eventClock = CoreFactories.eventClockFactory
        val uptimeClock = ClockFactories.uptimeClockFactory
        val schemaFactory = MultiFactory(contextFactory, eventClock, uptimeClock, 0)
        val storeProvider = CachingProvider.wrap(StoreFactory(contextFactory, schemaFactory))
        dataProvider = storeProvider
        // From here on the field is read back instead of the local; both hold the same
        // ContextFactory.
        val holder = contextHolder
        val configFactory = StoreConfigFactories.configFactory
        val nameFactory = ModelFactories.nameFactory
        loader = MultiFactory(holder, configFactory, nameFactory, 1)
        val schedulingProvider = CachingProvider.wrap(SchedulingFactory(holder, 1))
        val defaultFactory = urlutil.e_2.a
        val currentLoader = loader
        // storageProvider is passed to most of the factories below, sometimes several times in one
        // call, and is also kept as componentProvider, which closeComponent reads.
        val storageProvider = CachingProvider.wrap(
            CompositeFactory(eventClock, uptimeClock, defaultFactory, currentLoader, schedulingProvider, 2)
        )
        componentProvider = storageProvider
        val clockScheduling = SchedulingFactory(eventClock, 0)
        val currentHolder = contextHolder
        // This one schedulerFactory is shared by the scheduler composite, the uploader factory and
        // the initializer factory.
        val schedulerFactory = SchedulerModuleFactory(currentHolder, storageProvider, clockScheduling, uptimeClock, 0)
        val executorProvider = settingsProvider
        val schedulerComposite =
            CompositeFactory(executorProvider, storeProvider, schedulerFactory, storageProvider, storageProvider, 1)
        val uploaderFactory = UploaderFactory(
            currentHolder, storeProvider, storageProvider, schedulerFactory,
            executorProvider, storageProvider, storageProvider
        )
        val initializerFactory =
            SchedulerModuleFactory(executorProvider, storageProvider, schedulerFactory, storageProvider, 1)
        // Assigned last because its factory needs the three factories built just above.
        sessionProvider = CachingProvider.wrap(
            CompositeFactory(eventClock, uptimeClock, schedulerComposite, uploaderFactory, initializerFactory, 0)
        )
    }

    /**
     * Throws ClassCastException if the provider's value is not an SqlEventStorage; close delegates
     * here, so a use block releases the storage on exit.
     */
    fun closeComponent() {
        (componentProvider.get() as EventStorage as SqlEventStorage).close()
    }

    override fun close() {
        closeComponent()
    }
}
