package qrcodemodel

/** A QR code of the QR-code component as the server answers its scan: what to show and where it may lead. */
data class Event(
    @JvmField val id: Int,
    @JvmField val deepLink: String?,
    @JvmField val text: String?
)
