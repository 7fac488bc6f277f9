package app.analytics.events

import android.os.Bundle
import appsettings.AppSettingsManager
import checksum.ChecksumCalculator
import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper.EventType
import com.google.android.gms.internal.measurement.AnalyticsEvent
import com.google.android.gms.internal.measurement.MeasurementFlags
import com.google.android.gms.internal.measurement.MeasurementFlagsSupplier
import com.google.firebase.analytics.FirebaseAnalytics
import com.quaderel.app.firebase.analytics.ViewTag
import crashguard.CrashGuard
import eventfilter.EventFilter
import flags.ValueSupplier
import kotlin.jvm.internal.TaskResults
import org.json.JSONArray
import tasks.SuccessTask
import tasks.TaskContinuation

/**
 * The three instances are separate objects of the same class. Only defaultInstance is used to
 * build custom events here.
 */
class AnalyticsEventLogger : TaskContinuation, ValueSupplier {

    companion object {
        @JvmField
        val defaultInstance = AnalyticsEventLogger()
        @JvmField
        val customEventsInstance = AnalyticsEventLogger()
        @JvmField
        val appEventsInstance = AnalyticsEventLogger()

        /**
         * Must be assigned before logEvent or logDisplayScreen is called. Otherwise lateinit
         * throws UninitializedPropertyAccessException.
         */
        lateinit var _firebaseAnalytics: FirebaseAnalytics

        @JvmStatic
        fun createEventBundle(
            type: EventType,
            applicationId: String?,
            appEvents: List<AppEvent>,
        ): Bundle? {
            // While CrashGuard marks this class as crashing, no bundle is built and null is
            // returned.
            if (CrashGuard.isObjectCrashing(AnalyticsEventLogger::class.java)) {
                return null
            }
            try {
                val eventBundle = Bundle()
                eventBundle.putString("event", type.toString())
                eventBundle.putString("app_id", applicationId)

                // Build extraeventinfo (if custom app events)
                if (EventType.CUSTOM_APP_EVENTS == type) {
                    // Only custom app events get the custom_events entry. Other types return a
                    // bundle with just the event and app_id values.
                    val ceArray = defaultInstance.buildCustomEventsArray(applicationId, appEvents)
                    // A null array fails here and is handled by the catch below
                    if (ceArray!!.length() == 0) {
                        // Do no return an empty event
                        return null
                    }
                    eventBundle.putString("custom_events", ceArray.toString())
                }
                return eventBundle
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AnalyticsEventLogger::class.java, e)
                return null
            }
        }

        @JvmStatic
        fun logEvent(event: AnalyticsEvent) {
            val eventName = event.name
            val bundle = event.bundle
            _firebaseAnalytics.logEvent(eventName, bundle)
        }

        @JvmStatic
        fun logDisplayScreen(
            viewTag: ViewTag,
            componentId: Int? = null,
            itemId: String? = null,
        ) {
            val event = AnalyticsEvent("display_screen").apply {
                putString("view_tag", viewTag.tag)
                // The component id goes straight into the bundle as an int, while the string
                // values go through putString.
                componentId?.let { bundle.putInt("component_id", it) }
                itemId?.let { putString("item_id", it) }
            }
            logEvent(event)
        }
    }

    override fun getSessionId(): Any {
        MeasurementFlagsSupplier.supplier.get() as MeasurementFlags
        // The value returned by the supplier is only cast, not used. The session id comes from the
        // static flag and must be a Long, or the cast throws.
        return MeasurementFlags.flag.get() as Long
    }

    override fun parseBundle(data: Any?): SuccessTask<Bundle?> {
        val dataBundle = data as Bundle?
        return if (dataBundle != null && dataBundle.containsKey("google.messenger")) {
            TaskResults.forResult(null)
        } else TaskResults.forResult(dataBundle)
    }

    fun buildCustomEventsArray(
        applicationId: String?,
        appEvents: List<AppEvent>,
    ): JSONArray? {
        if (CrashGuard.isObjectCrashing(this)) {
            return null
        }
        try {
            val ceArray = JSONArray()
            // A mutable copy is made so that processEvents can change it without touching the
            // caller's list.
            val events = appEvents.toMutableList()

            EventFilter.processEvents(events)

            var supportsImplicitLogging = false
            if (!CrashGuard.isObjectCrashing(this)) {
                try {
                    val settings = AppSettingsManager.queryAppSettings(applicationId, false)
                    // If the settings or the flag are missing, or the query throws, implicit
                    // events stay excluded.
                    settings?.supportsImplicitLogging?.also { supportsImplicitLogging = it }
                } catch (t: Throwable) {
                    CrashGuard.handleThrowable(this, t)
                }
            }

            for (event in events) {
                val checksum = event.checksum
                val isChecksumValid: Boolean
                // An event with no checksum is accepted without verification.
                if (checksum == null) {
                    isChecksumValid = true
                } else {
                    val jsonObject = event.jsonObject
                    val calculatedChecksum = ChecksumCalculator.calculate(jsonObject.toString())
                    isChecksumValid = calculatedChecksum == checksum
                }

                if (isChecksumValid) {
                    // Implicit events are kept only when the app settings allow implicit logging.
                    // Events with a bad checksum are always dropped.
                    if (!event.isImplicit || supportsImplicitLogging) {
                        ceArray.put(event.jsonObject)
                    }
                } else {
                    val message = "Event with invalid checksum: $event"
                }
            }
            return ceArray
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
            return null
        }
    }
}
