/*
 * Request body with one user hash, serialized under the user_hash key.
 */
package com.quaderel.data.rest.model.admin.body

import com.google.gson.annotations.SerializedName

data class CheckInUserRequestBody(@SerializedName("user_hash") val userHash: String)
