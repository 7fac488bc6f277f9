package userfields

/** Whose event-specific profile fields to load: the event and the user's uuid. */
class UserSpecificFieldsRequest(@JvmField val eventId: Int, @JvmField val userUuid: String)
