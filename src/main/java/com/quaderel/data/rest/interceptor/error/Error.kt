/*
 * Gson-mapped single error entry made of a code string and a message string, with value equality
 * over both.
 */
package com.quaderel.data.rest.interceptor.error

import com.google.gson.annotations.SerializedName

class Error {

    @SerializedName("code")
    lateinit var code: String
        private set

    @SerializedName("message")
    lateinit var message: String
        private set

    override fun toString(): String = "Error(code=$code, message=$message)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Error) return false

        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Hashes the same two fields equals compares, combined with the multiplier 31.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

}
