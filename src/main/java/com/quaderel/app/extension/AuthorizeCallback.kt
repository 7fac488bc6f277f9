/*
 * Defines a callback that accepts a Boolean, ignores it and does nothing.
 */
package com.quaderel.app.extension

val AuthorizeCallback = { _: Boolean -> }
