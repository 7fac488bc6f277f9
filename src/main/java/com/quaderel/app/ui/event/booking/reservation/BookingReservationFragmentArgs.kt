/*
 * Rebuilds the reservation form's arguments from a Bundle: component must be present and non-null,
 * while deep_link may be absent.
 */
package com.quaderel.app.ui.event.booking.reservation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel

/**
 * Navigation arguments of the reservation form: the booking component (required) and an optional
 * deep link, under the keys ActionBookingFragmentToBookingReservationFragment puts them.
 */
data class BookingReservationFragmentArgs(
    val component: ComponentDomainModel,
    val deepLink: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingReservationFragmentArgs {
            // Set so the stored component's class can be loaded when the Bundle reads it back.
            bundle.classLoader = BookingReservationFragmentArgs::class.java.classLoader
            // A missing key and a key holding null both throw IllegalArgumentException, each with
            // its own message.
            require(bundle.containsKey("component")) {
                "Required argument \"component\" is missing and does not have an android:defaultValue"
            }
            val component = requireNotNull(bundle.get("component") as ComponentDomainModel?) {
                "Argument \"component\" is marked as non-null but was passed a null value."
            }
            // getString returns null when deep_link was never put, which this class allows.
            return BookingReservationFragmentArgs(component, bundle.getString("deep_link"))
        }
    }
}
