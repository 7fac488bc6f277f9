/*
 * Builds the path-style links for an event's components by starting each from
 * ComponentRouteFactory.newUrlBuilder(), appending encoded segments in a fixed order and then
 * passing the built string through UriFactory.removeExtraSlashesInUrlFactory. buildBralaVoUrl is
 * the one builder where that cleanup can be turned off. Alongside the link builders sit three byte
 * helpers: a range comparison of two arrays, a bounds check for an offset and count, and a
 * conversion of one byte to two hex characters.
 */
package app.event.url

import booking.BookingReservationDomainModel
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel
import pool.Pool
import routes.ComponentRouteFactory
import sync.Lock
import urlutil.UriFactory

object ComponentUrls {
    @JvmField
    val lock: Lock = Lock()
    @JvmField
    val bufferPool: Pool = Pool(2)
    @JvmField
    var initialized: Boolean = false

    /**
     * Compares byteCount bytes of a from aOffset with b from bOffset and stops at the first
     * mismatch. Bounds are not checked here, so an index past either array throws. A byteCount of
     * zero or less returns true. Example: a=[1,2,3], b=[9,2,3], offsets 1 and 1, byteCount 2 gives
     * true.
     */
    @JvmStatic
    fun rangeEquals(
        aOffset: Int,
        bOffset: Int,
        byteCount: Int,
        a: ByteArray,
        b: ByteArray,
    ): Boolean {
        var i = 0
        while (i < byteCount) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false
            }
            i++
        }
        return true
    }

    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // The or binds tighter than the comparison, so (offset or byteCount) is negative exactly
        // when either value is. Testing size - offset < byteCount instead of offset + byteCount >
        // size cannot overflow once offset <= size. Example: size 10, offset 4, byteCount 7 throws
        // because 6 < 7.
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException(
                "size=$size offset=$offset byteCount=$byteCount"
            )
        }
    }

    /**
     * Yields .../event/E/component/C, and adds /agenda_component/A only when agendaComponentId is
     * non-null. Example: 5, 7 and null give .../event/5/component/7.
     */
    @JvmStatic
    fun buildAgendaComponentUrl(
        eventId: Int,
        componentId: Int,
        agendaComponentId: Int?
    ): String {
        val httpUrlBuilder = ComponentRouteFactory.newUrlBuilder()
            .addEncodedPathSegment("event")
            .addEncodedPathSegment(eventId.toString())
            .addEncodedPathSegment("component")
            .addEncodedPathSegment(componentId.toString())
        if (agendaComponentId != null) {
            httpUrlBuilder
                .addEncodedPathSegment("agenda_component")
                .addEncodedPathSegment(agendaComponentId.toString())
        }
        return UriFactory.removeExtraSlashesInUrlFactory(httpUrlBuilder.build().toString())
    }

    /** The link of one agenda session: .../event/E/component/C/session/S. */
    @JvmStatic
    fun buildSessionUrl(eventId: Int, agendaComponentId: Int, sessionId: Int): String {
        val httpUrlBuilder = ComponentRouteFactory.newUrlBuilder()
            .addEncodedPathSegment("event")
            .addEncodedPathSegment(eventId.toString())
            .addEncodedPathSegment("component")
            .addEncodedPathSegment(agendaComponentId.toString())
            .addEncodedPathSegment("session")
            .addEncodedPathSegment(sessionId.toString())
        return UriFactory.removeExtraSlashesInUrlFactory(httpUrlBuilder.build().toString())
    }

    @JvmStatic
    fun buildBookingReservationUrl(
        eventId: Int,
        componentId: Int,
        reservation: BookingReservationDomainModel,
    ): String {
        val httpUrlBuilder = ComponentRouteFactory.newUrlBuilder()
        // Only Accepted maps to "accepted". Every other status, whatever it is, files the link
        // under "pending".
        val statusPath = if (reservation.status == BookingReservationStatusDomainModel.Accepted) {
            "accepted"
        } else {
            "pending"
        }
        // Example: event 3, component 8, an accepted reservation with id 12 gives
        // .../event/3/component/8/booking_component/accepted/12.
        httpUrlBuilder
            .addEncodedPathSegment("event")
            .addEncodedPathSegment(eventId.toString())
            .addEncodedPathSegment("component")
            .addEncodedPathSegment(componentId.toString())
            .addEncodedPathSegment("booking_component")
            .addEncodedPathSegment(statusPath)
            .addEncodedPathSegment(reservation.id.toString())
        return UriFactory.removeExtraSlashesInUrlFactory(httpUrlBuilder.build().toString())
    }

    @JvmStatic
    fun buildBralaVoUrl(
        eventId: Int,
        componentId: Int,
        bralaVoComponentId: Int?,
        threadId: Int?,
        shouldRemoveExtraSlashes: Boolean
    ): String {
        val httpUrlBuilder = ComponentRouteFactory.newUrlBuilder()
        httpUrlBuilder
            .addEncodedPathSegment("event")
            .addEncodedPathSegment(eventId.toString())
            .addEncodedPathSegment("component")
            .addEncodedPathSegment(componentId.toString())
        // A thread segment is added only under a feed wall component; a threadId with no
        // bralaVoComponentId is ignored.
        if (bralaVoComponentId != null) {
            httpUrlBuilder
                .addEncodedPathSegment("feed_wall_component")
                .addEncodedPathSegment(bralaVoComponentId.toString())
            if (threadId != null) {
                httpUrlBuilder
                    .addEncodedPathSegment("threads")
                    .addEncodedPathSegment(threadId.toString())
            }
        }
        // When the flag is false, the builder's string is returned unchanged, with no slash
        // cleanup.
        return if (shouldRemoveExtraSlashes) {
            UriFactory.removeExtraSlashesInUrlFactory(httpUrlBuilder.build().toString())
        } else {
            httpUrlBuilder.build().toString()
        }
    }

    @JvmStatic
    fun byteToHex(byte: Byte): String {
        val result = CharArray(2)
        // toInt() sign-extends, so the mask after shr 4 keeps only the high nibble. Example: 0x3A
        // gives indices 3 and then 10 into HEX_DIGITS, and -1 gives 15 for both.
        result[0] = urlutil.k_2.HEX_DIGITS[byte.toInt() shr 4 and 0xf]
        result[1] = urlutil.k_2.HEX_DIGITS[byte.toInt() and 0xf]
        return String(result)
    }
}
