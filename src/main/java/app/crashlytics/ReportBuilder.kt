/*
 * Holds five untyped slots whose meaning depends on an integer kind, and each build or action
 * method casts those slots to the types its role needs. The roles include a report pipeline
 * (collector, file store, sender, log manager, metadata) that lists, loads and sends stored
 * reports, and a transport sink that turns an event into a record and hands it to a scheduler's
 * executor. Other roles are builders for crash event, app, execution, exception and stack frame
 * values that reject missing required slots, and a set of time-converter registries kept as a
 * lazily created shared instance. A method called on an instance of the wrong kind can fail with
 * ClassCastException. The companion adds factory functions and helpers that attach logs and keys
 * to an event and read streams.
 */
package app.crashlytics

import android.accounts.Account
import android.app.Application
import android.content.Context
import android.util.Log

import com.google.firebase.installations.remote.InstallationResponse

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.concurrent.Executor

import accounts.AccountSettings
import heartbeat.HeartbeatFactory
import routes.ComponentRouteFactory
import tags.BusinessMatchingAcceptedFragmentTag
import app.navigation.NavigationHelpers
import appinfo.AppData
import callbacks.TaskCallback
import clocks.TimeSource
import common.AppIdentity
import common.ReportDataCollector
import common.StoredReport
import converters.CalendarInputConverter
import converters.ConverterRegistry
import converters.DateInputConverter
import converters.DurationObjectConverter
import converters.InstantConversion
import converters.InstantObjectConverter
import converters.IntervalObjectConverter
import converters.LongInputConverter
import converters.NullInputConverter
import converters.PartialConversion
import converters.PartialObjectConverter
import converters.PeriodObjectConverter
import converters.StringInputConverter
import org.joda.time.convert.Converter
import destinations.Destination
import installations.AuthToken
import installations.InstallationResult
import jobs.ScheduleTask
import keys.KeysMap
import logs.LogManager
import lookup.Builder
import metadata.MetadataBuilder
import model.AppInfo
import model.AppInfoImpl
import model.CrashEvent
import model.DeviceInfo
import model.EventLog
import model.EventLogImpl
import model.ExceptionInfo
import model.ExceptionInfoImpl
import model.ExecutionInfo
import model.ExecutionInfoImpl
import model.ExitInfo
import model.ReportList
import model.ReportStoreConfig
import model.SignalInfo
import model.StackFrame
import persistence.ReportFileStore
import pluginapi.AnnotationEnginePlugin
import pluginapi.InstantiatorPlugin
import pluginapi.MockMakerPlugin
import pluginapi.StackTraceCleanerPlugin
import plugins.MockitoContext
import records.RecordBuilder
import scheduling.WorkScheduler
import sending.ReportSender
import serialization.ReportJsonSerializer
import settings.SettingsSource
import signin.SignInConfig
import com.google.android.gms.tasks.Task as PendingTask
import com.google.android.gms.tasks.TaskCompletionSource as TaskSource
import com.google.android.gms.tasks.Tasks
import transforms.ReportTransformer
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.Event
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.TransportContext

class ReportBuilder {

    // Selects which role this instance plays; the five slots below are read according to it.
    @JvmField
    var kind: Int = 0

    /**
     * Holds the event timestamp for kind 5, execution info for 6, transport context for 1, data
     * collector for 4, instant registry for 12, MockitoContext for 13 and heartbeat factory for
     * 11.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Holds the event type for kind 5, custom attributes for 6, transport name for 1, report file
     * store for 4 and partial registry for 12.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Holds the app info for kind 5, internal keys for 6, transport sink for 1, report sender for
     * 4 and duration registry for 12.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Holds the device info for kind 5, background flag for 6, transformer for 1, log manager for
     * 4 and period registry for 12.
     */
    @JvmField
    var quaternary: Any? = null

    /**
     * Holds the event log for kind 5, UI orientation for 6, encoding for 1, metadata for 4,
     * interval registry for 12 and SignInConfig.DEFAULT for 3.
     */
    @JvmField
    var fallback: Any? = null

    // As the application component's builder (kind 11) the slots hold its four modules and the
    // application, in the order the component takes them.
    var heartbeatFactory: HeartbeatFactory?
        get() = primary as HeartbeatFactory?
        set(value) { primary = value }

    var routeFactory: ComponentRouteFactory?
        get() = secondary as ComponentRouteFactory?
        set(value) { secondary = value }

    var fragmentTag: BusinessMatchingAcceptedFragmentTag?
        get() = tertiary as BusinessMatchingAcceptedFragmentTag?
        set(value) { tertiary = value }

    var secondaryRouteFactory: ComponentRouteFactory?
        get() = quaternary as ComponentRouteFactory?
        set(value) { quaternary = value }

    var application: Application?
        get() = fallback as Application?
        set(value) { fallback = value }

    /**
     * Only types 3, 12 and 13 fill any slots here; every other type leaves all five null, so
     * callers such as the no-argument constructor and send fill them in afterwards.
     */
    constructor(type: Int) : super() {
        this.kind = type
        when (type) {
            // Preloads the sign-in config that buildAccountSettings passes as its last argument,
            // unless a caller replaces it first.
            3 -> {
                this.fallback = SignInConfig.DEFAULT
            }
            12 -> {
                // Converters are consulted in this order for instant, partial, duration, period and interval.
                this.primary = ConverterRegistry(
                    arrayOf<Converter>(
                        InstantObjectConverter.INSTANCE, StringInputConverter.INSTANCE,
                        CalendarInputConverter.INSTANCE, DateInputConverter.INSTANCE,
                        LongInputConverter.INSTANCE, NullInputConverter.INSTANCE
                    )
                )
                this.secondary = ConverterRegistry(
                    arrayOf<Converter>(
                        PartialObjectConverter.INSTANCE, InstantObjectConverter.INSTANCE,
                        StringInputConverter.INSTANCE, CalendarInputConverter.INSTANCE,
                        DateInputConverter.INSTANCE, LongInputConverter.INSTANCE, NullInputConverter.INSTANCE
                    )
                )
                this.tertiary = ConverterRegistry(
                    arrayOf<Converter>(
                        DurationObjectConverter.INSTANCE, IntervalObjectConverter.INSTANCE,
                        StringInputConverter.INSTANCE, LongInputConverter.INSTANCE, NullInputConverter.INSTANCE
                    )
                )
                this.quaternary = ConverterRegistry(
                    arrayOf<Converter>(
                        DurationObjectConverter.INSTANCE, PeriodObjectConverter.INSTANCE,
                        IntervalObjectConverter.INSTANCE, StringInputConverter.INSTANCE, NullInputConverter.INSTANCE
                    )
                )
                this.fallback = ConverterRegistry(
                    arrayOf<Converter>(
                        IntervalObjectConverter.INSTANCE, StringInputConverter.INSTANCE, NullInputConverter.INSTANCE
                    )
                )
            }
            // Loads a MockitoContext and uses it to load the mock maker, stack trace cleaner,
            // instantiator and annotation engine plugins by default class name; requireNonNull
            // throws if any load returns null, and only the context is kept, with the other four
            // slots set to null.
            13 -> {
                val builder = Builder(MockitoContext())
                val key = MockitoContext::class.java
                this.primary = builder.loadPlugin(key, key.getName()) as MockitoContext
                // The alias entry goes only into this builder's data map, before the mock maker
                // load; the three later loads each use a fresh Builder.
                val builder2 = Builder(this.primary as MockitoContext)
                (builder2.data as MutableMap<String, String>)["mock-maker-inline"] =
                    "org.mockito.internal.creation.bytebuddy.InlineByteBuddyMockMaker"
                java.util.Objects.requireNonNull(
                    builder2.loadPlugin(
                        MockMakerPlugin::class.java,
                        "org.mockito.internal.creation.bytebuddy.ByteBuddyMockMaker"
                    )
                )
                this.secondary = null
                java.util.Objects.requireNonNull(
                    Builder(this.primary as MockitoContext).loadPlugin(
                        StackTraceCleanerPlugin::class.java,
                        "org.mockito.internal.exceptions.stacktrace.DefaultStackTraceCleanerProvider"
                    )
                )
                this.tertiary = null
                java.util.Objects.requireNonNull(
                    Builder(this.primary as MockitoContext).loadPlugin(
                        InstantiatorPlugin::class.java,
                        "org.mockito.internal.creation.instance.DefaultInstantiatorProvider"
                    )
                )
                this.quaternary = null
                java.util.Objects.requireNonNull(
                    Builder(this.primary as MockitoContext).loadPlugin(
                        AnnotationEnginePlugin::class.java,
                        "org.mockito.internal.configuration.InjectingAnnotationEngine"
                    )
                )
                this.fallback = null
            }
        }
    }

    /**
     * Copies the event's five fields into the slots that buildEvent reads back, so calling
     * buildEvent on an unchanged builder gives an event with the same five fields.
     */
    constructor(event: CrashEvent, marker: Int) : super() {
        this.kind = 5
        this.primary = event.timestamp
        this.secondary = event.type
        this.tertiary = event.app
        this.quaternary = event.device
        this.fallback = event.log
    }

    /**
     * Copies the app's five fields into the slots that buildApp reads, so a caller can replace
     * just one slot and rebuild.
     */
    constructor(app: AppInfoImpl, marker: Int) : super() {
        this.kind = 6
        this.primary = app.execution
        this.secondary = app.customAttributes
        this.tertiary = app.internalKeys
        this.quaternary = app.background
        this.fallback = app.uiOrientation
    }

    constructor(
        context: TransportContext?,
        name: String?,
        encoding: Encoding?,
        transformer: ReportTransformer?,
        sink: TransportSink?
    ) : super() {
        // Slot order differs from parameter order: the sink goes to tertiary, the transformer to
        // quaternary and the encoding to fallback, and send reads them from those slots.
        this.kind = 1
        this.primary = context
        this.secondary = name
        this.fallback = encoding
        this.quaternary = transformer
        this.tertiary = sink
    }

    constructor(
        collector: ReportDataCollector?,
        store: ReportFileStore?,
        sender: ReportSender?,
        logManager: LogManager?,
        metadata: MetadataBuilder?
    ) : super() {
        // listReportFileNames and sendReports take the file store from secondary and the sender
        // from tertiary.
        this.kind = 4
        this.primary = collector
        this.secondary = store
        this.tertiary = sender
        this.quaternary = logManager
        this.fallback = metadata
    }

    constructor(event: CrashEvent) : this(event, 0) {
        this.kind = 5
    }

    constructor(app: AppInfoImpl) : this(app, 0) {
        this.kind = 6
    }

    /**
     * this(11) fills no slots, so the application component's four modules and the application
     * have to be set through the typed properties.
     */
    constructor() : this(11) {
        this.kind = 11
    }

    /**
     * For the registries built from the 6, 7, 5, 5 and 3 converters the constructor passes, the
     * text begins ConverterManager[6 instant,7 partial,5 duration,5 period, and
     * NavigationHelpers.appendIntString adds the interval count and the closing text.
     */
    override fun toString(): String {
        if (this.kind != 12) {
            return super.toString()
        }
        val stringBuilder = StringBuilder("ConverterManager[")
        val size = (this.primary as ConverterRegistry).converters.size
        val sb2 = stringBuilder.append(size).append(" instant,")
        val size2 = (this.secondary as ConverterRegistry).converters.size
        val sb3 = sb2.append(size2).append(" partial,")
        val size3 = (this.tertiary as ConverterRegistry).converters.size
        val sb4 = sb3.append(size3).append(" duration,")
        val size4 = (this.quaternary as ConverterRegistry).converters.size
        val sb5 = sb4.append(size4).append(" period,")
        val size5 = (this.fallback as ConverterRegistry).converters.size
        return NavigationHelpers.appendIntString(sb5, size5, " interval]")
    }

    /**
     * secondary is passed before primary, and no slot is checked for null before the call.
     */
    fun buildInstallationResult(): InstallationResult {
        return InstallationResult(
            this.secondary as String?,
            this.primary as String?,
            this.tertiary as String?,
            this.quaternary as AuthToken?,
            this.fallback as InstallationResponse.ResponseCode?
        )
    }

    /**
     * The third argument is always null; the ArraySet comes from tertiary, while secondary and
     * quaternary supply the two strings in that order.
     */
    fun buildAccountSettings(): AccountSettings {
        return AccountSettings(
            this.primary as Account?,
            this.tertiary as androidx.collection.ArraySet<*>?,
            null,
            this.secondary as String?,
            this.quaternary as String?,
            this.fallback as SignInConfig?
        )
    }

    /**
     * Collects the name of every missing required slot before throwing, so one exception lists
     * them all; with no timestamp and no type the message is "Missing required properties:
     * timestamp type". The log in fallback is optional.
     */
    fun buildEvent(): CrashEvent {
        var curVal = ""
        if (this.primary as Long? == null) {
            curVal = " timestamp"
        }
        if (this.secondary as String? == null) {
            curVal = "$curVal type"
        }
        if (this.tertiary as AppInfo? == null) {
            curVal = NavigationHelpers.concat(curVal, " app")
        }
        if (this.quaternary as DeviceInfo? == null) {
            curVal = NavigationHelpers.concat(curVal, " device")
        }
        if (!curVal.isEmpty()) {
            var msg = "Missing required properties:"
            msg = msg + curVal
            throw IllegalStateException(msg)
        }
        return CrashEvent(
            this.primary as Long,
            this.secondary as String,
            this.tertiary as AppInfo,
            this.quaternary as DeviceInfo,
            this.fallback as EventLog?
        )
    }

    /**
     * Only execution and uiOrientation are required; custom attributes, internal keys and the
     * background flag may be null. With only uiOrientation missing the message is "Missing
     * required properties: uiOrientation".
     */
    fun buildApp(): AppInfoImpl {
        var curVal = ""
        if (this.primary as ExecutionInfo? == null) {
            curVal = " execution"
        }
        if (this.fallback as Int? == null) {
            curVal = "$curVal uiOrientation"
        }
        if (!curVal.isEmpty()) {
            var msg = "Missing required properties:"
            msg = msg + curVal
            throw IllegalStateException(msg)
        }
        return AppInfoImpl(
            this.primary as ExecutionInfo,
            this.secondary as ReportList?,
            this.tertiary as ReportList?,
            this.quaternary as Boolean?,
            this.fallback as Int
        )
    }

    /**
     * Signal and binaries are required and the other three slots may be null; with both missing
     * the message is "Missing required properties: signal binaries".
     */
    fun buildExecution(): ExecutionInfoImpl {
        var curVal = ""
        if (this.quaternary as SignalInfo? == null) {
            curVal = " signal"
        }
        if (this.fallback as ReportList? == null) {
            curVal = "$curVal binaries"
        }
        if (!curVal.isEmpty()) {
            var msg = "Missing required properties:"
            msg = msg + curVal
            throw IllegalStateException(msg)
        }
        return ExecutionInfoImpl(
            this.primary as ReportList?,
            this.secondary as ExceptionInfo?,
            this.tertiary as ExitInfo?,
            this.quaternary as SignalInfo,
            this.fallback as ReportList
        )
    }

    /**
     * Type, frames and overflowCount are required; secondary goes in first as the type, primary
     * second, and the nested ExceptionInfo in quaternary may be null.
     */
    fun buildException(): ExceptionInfoImpl {
        var curVal = ""
        if (this.secondary as String? == null) {
            curVal = " type"
        }
        if (this.tertiary as ReportList? == null) {
            curVal = "$curVal frames"
        }
        if (this.fallback as Int? == null) {
            curVal = NavigationHelpers.concat(curVal, " overflowCount")
        }
        if (!curVal.isEmpty()) {
            var msg = "Missing required properties:"
            msg = msg + curVal
            throw IllegalStateException(msg)
        }
        return ExceptionInfoImpl(
            this.secondary as String,
            this.primary as String?,
            this.tertiary as ReportList,
            this.quaternary as ExceptionInfo?,
            this.fallback as Int
        )
    }

    /**
     * pc, symbol, offset and importance are required; only the string in tertiary may be null.
     */
    fun buildFrame(): StackFrame {
        var curVal = ""
        if (this.primary as Long? == null) {
            curVal = " pc"
        }
        if (this.secondary as String? == null) {
            curVal = "$curVal symbol"
        }
        if (this.quaternary as Long? == null) {
            curVal = NavigationHelpers.concat(curVal, " offset")
        }
        if (this.fallback as Int? == null) {
            curVal = NavigationHelpers.concat(curVal, " importance")
        }
        if (!curVal.isEmpty()) {
            var msg = "Missing required properties:"
            msg = msg + curVal
            throw IllegalStateException(msg)
        }
        return StackFrame(
            this.primary as Long,
            this.secondary as String,
            this.tertiary as String?,
            this.quaternary as Long,
            this.fallback as Int
        )
    }

    /**
     * A null object is passed to select as a null class rather than being rejected; when select
     * returns null, the exception names the object's class, or "null" for a null object.
     */
    fun getInstantConverter(obj: Any?): InstantConversion {
        val cl = (this.primary as ConverterRegistry).select(if (obj != null) obj.javaClass else null) as InstantConversion?
        if (cl != null) {
            return cl
        }
        val type = if (obj == null) "null" else obj.javaClass.getName()
        throw IllegalArgumentException("No instant converter found for type: $type")
    }

    /**
     * Same lookup as getInstantConverter, but against the partial registry in secondary.
     */
    fun getPartialConverter(obj: Any?): PartialConversion {
        val converter = (this.secondary as ConverterRegistry).select(if (obj != null) obj.javaClass else null) as PartialConversion?
        if (converter != null) {
            return converter
        }
        val type = if (obj == null) "null" else obj.javaClass.getName()
        throw IllegalArgumentException("No partial converter found for type: $type")
    }

    /**
     * Sorts the File objects with the store's comparator before taking their names, so the names
     * follow that comparator's order and not the listing order.
     */
    fun listReportFileNames(): ArrayList<String> {
        val list = ReportFileStore.listFiles((this.secondary as ReportFileStore).reportsDir, null) as MutableList<File>
        Collections.sort(list, ReportFileStore.fileComparator)
        val list2 = ArrayList<String>()
        for (file in list) {
            list2.add(file.name)
        }
        return list2
    }

    /**
     * Kind 1 only: checks each stored transport setting for null and copies it into a temporary
     * kind-0 builder, then turns the event into a record and hands it to the scheduler without
     * waiting.
     */
    fun send(event: Event<*>, callback: TransportScheduleCallback?) {
        val sink = this.tertiary as TransportSink?
        val builder = ReportBuilder(0)
        val context = this.primary as TransportContext?
            ?: throw NullPointerException("Null transportContext")
        builder.primary = context
        builder.tertiary = event
        val name = this.secondary as String?
            ?: throw NullPointerException("Null transportName")
        builder.secondary = name
        val transformer = this.quaternary as Transformer<Any, ByteArray>?
            ?: throw NullPointerException("Null transformer")
        builder.quaternary = transformer
        val encoding = this.fallback as Encoding?
            ?: throw NullPointerException("Null encoding")
        builder.fallback = encoding
        var curVal = ""
        if (builder.fallback as Encoding? == null) {
            curVal = NavigationHelpers.concat("", " encoding")
        }
        if (!curVal.isEmpty()) {
            var msg = "Missing required properties:"
            msg = msg + curVal
            throw IllegalStateException(msg)
        }
        val sendContext = builder.primary as TransportContext
        val transportName = builder.secondary as String
        val transportEvent = builder.tertiary as Event<*>
        val eventTransformer = builder.quaternary as Transformer<Any, ByteArray>
        val eventEncoding = builder.fallback as Encoding
        val service = sink as TransportService
        // The event's own priority replaces the stored context's, while the backend name and
        // extras are carried over unchanged.
        val priority = transportEvent.priority
        val contextBuilder = TransportContext.builder()
        contextBuilder.setBackendName(sendContext.backendName)
        contextBuilder.setPriority(priority)
        contextBuilder.setExtras(sendContext.extras)
        val prioritizedContext = contextBuilder.build()
        val recordBuilder = RecordBuilder(1)
        recordBuilder.metadata = HashMap<String, String>()
        // Both times are read from the service's clocks when send is called, before the payload is
        // transformed.
        recordBuilder.eventMillis = (service.eventClock as TimeSource).getTime()
        recordBuilder.uptimeMillis = (service.uptimeClock as TimeSource).getTime()
        recordBuilder.setTransportName(transportName)
        val payload = transportEvent.payload
        // The transformer runs on the calling thread, so an exception it throws reaches the caller
        // and nothing is scheduled.
        val bytes = (eventTransformer as ReportTransformer).apply(payload) as ByteArray
        recordBuilder.setPayload(EncodedPayload(eventEncoding, bytes))
        recordBuilder.code = null
        val record = recordBuilder.build()
        val scheduler = service.scheduler as WorkScheduler
        val task = ScheduleTask(scheduler, prioritizedContext, callback, record)
        // The callback travels inside the task; send returns once the task is handed to the
        // executor.
        scheduler.executor.execute(task)
    }

    /**
     * Kind 4 only: loads every stored report, sends each as an urgent event, and returns a task
     * that completes when all the per-report continuation tasks have completed.
     */
    fun sendReports(executor: Executor): PendingTask<Void> {
        val store = this.secondary as ReportFileStore
        val files = store.getReportFiles()
        val reports = ArrayList<StoredReport>()
        reports.ensureCapacity(files.size)
        for (file in store.getReportFiles() as ArrayList<File>) {
            // A file that throws IOException while being read or parsed is logged and deleted, so
            // it is dropped rather than retried; any other exception is not caught and ends the
            // method.
            try {
                val string = ReportFileStore.readText(file)
                val report = ReportJsonSerializer.parseReport(string)
                val name = file.name
                reports.add(StoredReport(report, name))
            } catch (e: IOException) {
                Log.w("FirebaseCrashlytics", "Could not load report file $file; deleting", e)
                file.delete()
            }
        }
        val tasks = ArrayList<Any?>()
        for (stored in reports) {
            val sender = this.tertiary as ReportSender
            val crashReport = stored.report
            // The callback given to the transport holds this source and the stored report, and the
            // continuation is chained on the source's task and runs on the given executor.
            val source = TaskSource<Any?>()
            val event = Event.ofUrgent(crashReport)
            val callback = TaskCallback(7, source, stored)
            sender.transport.send(event, callback)
            val continuation = androidx.core.app.k_2(this, 13)
            tasks.add(source.task.continueWith(executor, continuation))
        }
        // With no loaded reports the list is empty and Tasks.whenAll returns an already completed
        // task.
        @Suppress("UNCHECKED_CAST")
        return Tasks.whenAll(tasks as List<PendingTask<*>>)
    }

    companion object {

        /**
         * Set by getInstance to a kind-12 builder on first use; it is a public var, so code can
         * also assign it directly.
         */
        @JvmField
        var instance: ReportBuilder? = null

        @JvmStatic
        fun withLogAndCustomKeys(event: CrashEvent, logManager: LogManager, metadata: MetadataBuilder): CrashEvent {
            val builder = ReportBuilder(event)
            val log = logManager.store.readLog()
            if (log != null) {
                builder.fallback = EventLogImpl(log)
            } else if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "No log data to include with this event.", null)
            }
            val keys = metadata.data as KeysMap
            // The custom key map is copied while holding the KeysMap's monitor, so writers that
            // lock the same object cannot run during the copy; the copy is then read-only.
            val map = synchronized(keys) {
                Collections.unmodifiableMap(HashMap(keys.map as Map<Any?, Any?>))
            }
            val list = toSortedAttributes(map)
            // Internal keys are read through getKeys, with no lock taken here.
            val list2 = toSortedAttributes((metadata.internalData as KeysMap).getKeys())
            // Keys are attached when there is at least one custom or internal key; with neither
            // the app info is left as it was.
            if (!list.isEmpty() || !list2.isEmpty()) {
                val app = event.app as AppInfoImpl
                val appBuilder = ReportBuilder(app)
                appBuilder.secondary = ReportList(list)
                appBuilder.tertiary = ReportList(list2)
                // buildApp checks the required app values again on the copied values before they
                // replace the event's app.
                builder.tertiary = appBuilder.buildApp()
            }
            return builder.buildEvent()
        }

        @JvmStatic
        fun readStream(stream: InputStream): String {
            val builder = StringBuilder()
            val reader: Reader = BufferedReader(
                InputStreamReader(stream, Charset.forName(StandardCharsets.UTF_8.name()))
            )
            reader.use {
                var read = it.read()
                while (read != -1) {
                    builder.append(read.toChar())
                    read = it.read()
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun create(
            context: Context?,
            identity: AppIdentity?,
            location: StorageLocation,
            appData: AppData?,
            logManager: LogManager?,
            metadata: MetadataBuilder?,
            settings: SettingsSource?,
            storeConfig: ReportStoreConfig?
        ): ReportBuilder {
            val file = File(File(location.context.filesDir, ".com.google.firebase.crashlytics").path)
            val collector = ReportDataCollector(context, identity, appData, settings)
            val store = ReportFileStore(file, storeConfig)
            val serializer = ReportSender.serializer
            TransportService.initialize(context)
            val transport = TransportService.getInstance()
                .newFactory(Destination(ReportSender.destinationUrl, ReportSender.destinationKey))
                .getTransport("FIREBASE_CRASHLYTICS_REPORT", Encoding.of("json"), ReportSender.transformer)
            val sender = ReportSender(transport)
            return ReportBuilder(collector, store, sender, logManager, metadata)
        }

        @JvmStatic
        fun getInstance(): ReportBuilder {
            if (instance == null) {
                instance = ReportBuilder(12)
            }
            return instance!!
        }

        @JvmStatic
        fun toSortedAttributes(map: Map<*, *>): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            list.ensureCapacity(map.size)
            for (entry in map.entries) {
                val builder = Builder(21)
                val key = entry.key as String? ?: throw NullPointerException("Null key")
                builder.key = key
                val value = entry.value as String? ?: throw NullPointerException("Null value")
                builder.data = value
                list.add(builder.build())
            }
            Collections.sort(list, androidx.core.provider.EntryKeyComparator(4) as Comparator<Any?>)
            return list
        }
    }
}
