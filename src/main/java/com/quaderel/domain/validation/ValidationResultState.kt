package com.quaderel.domain.validation

/** The state of a whole form after its fields were validated. */
sealed class ValidationResultState

/** Every field of the form holds a valid value. */
object ValidationSuccess : ValidationResultState()

/** At least one field of the form holds an invalid value. */
object ValidationFailure : ValidationResultState()
