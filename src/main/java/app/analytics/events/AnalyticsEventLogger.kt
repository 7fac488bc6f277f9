/*
 * Holds analytics helpers. The companion builds event bundles for the on-device event service and
 * sends named events to Firebase through _firebaseAnalytics. Instances act as a Tasks success
 * continuation that filters bundles, and as a value supplier that reads a measurement flag.
 * _firebaseAnalytics must be assigned before any log call, or reading it throws
 * UninitializedPropertyAccessException. createEventBundle delegates event filtering to
 * buildCustomEventsArray on defaultInstance, and both guard their work with CrashShieldHandler so
 * that failures yield null instead of propagating.
 */
package app.analytics.events

import android.os.Bundle
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper.EventType
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.MeasurementFlags
import com.google.android.gms.internal.measurement.MeasurementFlagsSupplier
import com.google.firebase.analytics.FirebaseAnalytics
import com.quaderel.app.firebase.analytics.ViewTag
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.appevents.eventdeactivation.EventDeactivationManager
import flags.ValueSupplier
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONArray

class AnalyticsEventLogger : SuccessContinuation<Any?, Bundle?>, ValueSupplier {

    companion object {
        @JvmField
        val defaultInstance = AnalyticsEventLogger()
        @JvmField
        val customEventsInstance = AnalyticsEventLogger()
        @JvmField
        val appEventsInstance = AnalyticsEventLogger()

        /**
         * This is lateinit with no initializer here; it must be assigned before logEvent or any
         * log helper that calls it.
         */
        lateinit var _firebaseAnalytics: FirebaseAnalytics

        @JvmStatic
        fun createEventBundle(
            type: EventType,
            applicationId: String?,
            appEvents: List<AppEvent>,
        ): Bundle? {
            // While CrashShieldHandler marks this class as crashing, no bundle is built and
            // callers get null.
            if (CrashShieldHandler.isObjectCrashing(AnalyticsEventLogger::class.java)) {
                return null
            }
            try {
                val eventBundle = Bundle()
                eventBundle.putString("event", type.toString())
                eventBundle.putString("app_id", applicationId)

                // Build extraeventinfo (if custom app events)
                if (EventType.CUSTOM_APP_EVENTS == type) {
                    // Only CUSTOM_APP_EVENTS bundles carry "custom_events"; other types hold just
                    // "event" and "app_id".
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
                // Any failure, including a null array, is reported to CrashShieldHandler and
                // turned into a null bundle.
                CrashShieldHandler.handleThrowable(e, AnalyticsEventLogger::class.java)
                return null
            }
        }

        @JvmStatic
        fun logEvent(event: h3_2) {
            // Both casts throw ClassCastException if the event's fields hold other types, and that
            // exception is not caught here.
            val eventName = event.c as String
            val bundle = event.d as Bundle
            _firebaseAnalytics.logEvent(eventName, bundle)
        }

        @JvmStatic
        fun logDisplayScreen(
            viewTag: ViewTag,
            componentId: Int? = null,
            itemId: String? = null,
        ) {
            // The optional values are added only when non-null, so a screen logged without
            // componentId or itemId has no such keys.
            val event = h3_2("display_screen", 25).apply {
                t("view_tag", viewTag.tag)
                componentId?.let { (d as Bundle).putInt("component_id", it) }
                itemId?.let { t("item_id", it) }
            }
            logEvent(event)
        }

        @JvmStatic
        fun logAttendAgendaSessionEvent(componentId: Int, sessionId: Int) =
            logAgendaSessionEvent("attend_agenda_session", componentId, sessionId)

        @JvmStatic
        fun logLeaveAgendaSessionEvent(componentId: Int, sessionId: Int) =
            logAgendaSessionEvent("leave_agenda_session", componentId, sessionId)

        @JvmStatic
        fun logShowResourcesFromGlobalSearch(componentId: Int, resourceId: Int) {
            // The component and resource ids are stored as ints under fixed keys before the event
            // is sent.
            val event = h3_2("show_resource_from_global_search", 25)
            (event.d as Bundle).putInt("component_id", componentId)
            event.d.putInt("resource_item_id", resourceId)
            logEvent(event)
        }

        /**
         * This is shared by the attend and leave helpers, which differ only in the event name
         * passed in.
         */
        private fun logAgendaSessionEvent(name: String, componentId: Int, sessionId: Int) {
            val event = h3_2(name, 25)
            (event.d as Bundle).putInt("component_id", componentId)
            event.d.putInt("agenda_session_id", sessionId)
            logEvent(event)
        }
    }

    override fun getSessionId(): Any {
        MeasurementFlagsSupplier.supplier.get() as MeasurementFlags
        // The cast throws if the flag's value is not a Long.
        return MeasurementFlags.flag.get() as Long
    }

    override fun then(data: Any?): Task<Bundle?> {
        val dataBundle = data as Bundle?
        return if (dataBundle != null && dataBundle.containsKey("google.messenger")) {
            Tasks.forResult(null)
        } else Tasks.forResult(dataBundle)
    }

    fun buildCustomEventsArray(
        applicationId: String?,
        appEvents: List<AppEvent>,
    ): JSONArray? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            val ceArray = JSONArray()
            // Filtering works on a new mutable list, so the caller's list object is not handed to
            // processEvents.
            val events = appEvents.toMutableList()

            EventDeactivationManager.processEvents(events)

            // This stays false unless the settings say otherwise. A missing applicationId hits !!
            // and throws, which the inner catch absorbs, so implicit events are dropped.
            var supportsImplicitLogging = false
            if (!CrashShieldHandler.isObjectCrashing(this)) {
                try {
                    val settings = FetchedAppSettingsManager.queryAppSettings(applicationId!!, false)
                    settings?.supportsImplicitLogging()?.also { supportsImplicitLogging = it }
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(t, this)
                }
            }

            for (event in events) {
                // An event with no checksum is accepted without verification; otherwise the
                // checksum must match the event's JSON.
                val isChecksumValid = event.isChecksumValid

                if (isChecksumValid) {
                    // Explicit events are always kept once their checksum is valid. For example,
                    // an implicit event with supportsImplicitLogging false is skipped, while the
                    // same event with it true is added.
                    if (!event.isImplicit || supportsImplicitLogging) {
                        ceArray.put(event.jsonObject)
                    }
                } else {
                    val message = "Event with invalid checksum: $event"
                }
            }
            // The array can be empty. createEventBundle then returns no bundle at all.
            return ceArray
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return null
        }
    }
}
