package vk

/** One exhibitor contact user to read, with the event whose profile tags it shows. */
class ExhibitorContactUserRequest(@JvmField val eventId: Int, @JvmField val contactUserId: String?)
