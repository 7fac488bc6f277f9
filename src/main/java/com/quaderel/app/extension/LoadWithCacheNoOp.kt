/*
 * Defines a lambda with no parameters that does nothing when it is invoked.
 */
package com.quaderel.app.extension

val LoadWithCacheNoOp = { }
