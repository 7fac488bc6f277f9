/*
 * Handles binder calls for info-window clicks. For code 1 it reads the marker delegate, asks it
 * over binder for its wrapped tag, and opens the venue whose id matches that tag in the listener's
 * fragment.
 */
package app.map.callback

import android.os.Parcel
import android.os.RemoteException
import app.binder.BaseProxy
import app.binder.BinderStub
import app.common.Preconditions
import app.dynamic.ObjectWrapper
import app.map.listener.InfoWindowClickHandler
import app.maps.MarkerDelegateProxy
import app.maps.MarkerDelegateStub
import com.google.android.gms.maps.model.RuntimeRemoteException

abstract class OnInfoWindowClickStub(): BinderStub(interfaceName = "com.google.android.gms.maps.internal.IOnInfoWindowClickListener", transactionCode = 3) {

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?): Boolean {

        when (code) {
            1 -> {
                val markerDelegate = MarkerDelegateStub.asInterface(data.readStrongBinder())
                // The concrete subclass must also be an InfoWindowClickHandler, or this cast
                // throws.
                val clickHandler = this as InfoWindowClickHandler
                Preconditions.checkNotNull(markerDelegate)
                val fragment = clickHandler.listener.fragment

                // Fetches the wrapped object held by the marker delegate and unwraps it
                val tag: Any?
                try {
                    val proxy: BaseProxy = markerDelegate as MarkerDelegateProxy
                    val result = proxy.transactAndReadException(proxy.obtainAndWriteInterfaceToken(), 30)
                    val wrappedTag = ObjectWrapper.asInterface(result.readStrongBinder())
                    // The reply parcel is recycled as soon as its binder is read, before
                    // unwrapping.
                    result.recycle()
                    tag = ObjectWrapper.unwrap(wrappedTag)
                } catch (e: RemoteException) {
                    // RemoteException is rethrown as the unchecked RuntimeRemoteException.
                    throw RuntimeRemoteException(e)
                }

                // The unwrapped value is the id of the clicked venue
                val venueId = tag as Int
                val venue = fragment._venuesAdapter.items
                    .firstOrNull { it.venue.id == venueId }?.venue
                // A tag with no matching venue in the adapter opens nothing, yet the call still
                // replies with no exception.
                if (venue != null) {
                    fragment.openVenueDetails(venue)
                }

                reply!!.writeNoException()
                return true
            }

            else -> {
                // False tells the binder layer that the code was not handled.
                return false
            }
        }
    }
}
