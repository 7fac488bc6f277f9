package vk

/** Which exhibitor component of which event to load from the server. */
class BravanoLoadParams(@JvmField val eventId: Int, @JvmField val componentId: Int)
