package vk

/** A full-text search for bravano of one component. */
class BravanoSearchParams(@JvmField val componentId: Int, @JvmField val phrase: String)
