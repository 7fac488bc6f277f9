/*
 * Gson-mapped error response holding a numeric status and a list of Error entries, with equals,
 * hashCode and toString built from both fields, so two responses with the same status and errors
 * compare equal.
 */
package com.quaderel.data.rest.interceptor.error

import com.google.gson.annotations.SerializedName

class ApiError {

    @SerializedName("status")
    private var status: Int = 0

    /**
     * The getter throws if Gson never assigned this field, and equals, hashCode and toString all
     * read it.
     */
    @SerializedName("errors")
    lateinit var errors: List<Error>
        private set

    override fun toString(): String = "ApiError(status=$status, errors=$errors)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiError) return false

        if (status != other.status) return false
        if (errors != other.errors) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status
        result = 31 * result + errors.hashCode()
        return result
    }

}
