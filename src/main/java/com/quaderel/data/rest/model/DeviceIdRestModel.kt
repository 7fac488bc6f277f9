/*
 * Wraps a device identifier string in its own value-equal type.
 */
package com.quaderel.data.rest.model

data class DeviceIdRestModel(val value: String)
