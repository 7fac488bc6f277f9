package app.moderator.model

/** A sold-out status as the moderator's dropdown picks it: not shown (null), in stock or sold out. */
sealed class OptionalBoolean(@JvmField val value: Boolean?)

object NullBoolean : OptionalBoolean(null)

object FalseBoolean : OptionalBoolean(false)

object TrueBoolean : OptionalBoolean(true)
