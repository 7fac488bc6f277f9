/*
 * Checks that a GdprSourceType.Registration, put into a Bundle, survives being written to a Parcel
 * and read back through Bundle.CREATOR, and comes out equal to the original.
 */
package com.quaderel.app.ui.global.authorize.gdpr

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GdprSourceTypeTest {

    /** The pending sign-up travels to the consents screen in a Bundle and must come back whole. */
    @Test
    fun registrationSurvivesTheNavigationBundle() {
        val source: GdprSourceType = GdprSourceType.Registration("Ann", "Lee", "ann@example.org", "secret", null)
        val bundle = Bundle().apply { putParcelable("source", source) }
        val parcel = Parcel.obtain()
        bundle.writeToParcel(parcel, 0)
        // The parcel is rewound to its start, so createFromParcel reads the bytes that
        // writeToParcel has just written.
        parcel.setDataPosition(0)
        val restored = Bundle.CREATOR.createFromParcel(parcel)
        // The restored Bundle is given a class loader that can find GdprSourceType before
        // getParcelable unparcels the entry.
        restored.classLoader = GdprSourceType::class.java.classLoader
        assertEquals(source, restored.getParcelable<GdprSourceType>("source"))
        parcel.recycle()
    }
}
