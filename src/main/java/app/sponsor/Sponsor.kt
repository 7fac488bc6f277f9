package app.sponsor

/** A sponsor, listed by its order. */
class Sponsor(@JvmField val order: Int)
