package com.quaderel.app.ui.main

import java.io.Serializable

/**
 * What MainActivity hands to the screens it opens for an event (as a navigation argument, so it is
 * Serializable); MainActivity's companion object is the instance.
 */
interface MainActivityCallbacks : Serializable
