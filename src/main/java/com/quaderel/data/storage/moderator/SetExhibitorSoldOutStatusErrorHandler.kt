package com.quaderel.data.storage.moderator

/**
 * The change is stored by the time it completes; its result carries nothing more.
 */
object SetExhibitorSoldOutStatusErrorHandler : (Any) -> Unit {
    override fun invoke(exhibitor: Any) = Unit
}
