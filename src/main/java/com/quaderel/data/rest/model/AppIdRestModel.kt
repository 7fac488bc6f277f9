/*
 * Wraps an app identifier string in its own value-equal type.
 */
package com.quaderel.data.rest.model

data class AppIdRestModel(val value: String)
