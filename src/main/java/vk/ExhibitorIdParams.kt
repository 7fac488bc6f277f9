package vk

/** One exhibitor to observe; the event id picks the contact users' profile tags. */
class ExhibitorIdParams(@JvmField val eventId: Int, @JvmField val id: Int)
