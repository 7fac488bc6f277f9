/*
 * Request body with the same user_hash shape as the check-in body.
 */
package com.quaderel.data.rest.model.admin.body

import com.google.gson.annotations.SerializedName

data class CheckOutUserRequestBody(@SerializedName("user_hash") val userHash: String)
