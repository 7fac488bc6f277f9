/*
 * Sealed hierarchy, so callers can branch exhaustively on the kind of failure. The seven kinds
 * that carry error lists keep the server's errors and use the first one's message as the exception
 * message; the other three carry no message.
 */
package com.quaderel.domain.exceptions

import app.rest.errors.RestErrorDomainModel
import java.io.IOException

/**
 * A failed server call, by its cause; thrown from the HTTP client's interceptor (an IOException,
 * so it reaches the caller's error path).
 */
sealed class RestApiException(message: String? = null) : IOException(message) {

    /**
     * An empty errors list gives a null message rather than throwing.
     */
    class RequestException(@JvmField val errors: List<RestErrorDomainModel>) : RestApiException(errors.firstOrNull()?.message)

    class NotFoundException(@JvmField val errors: List<RestErrorDomainModel>) : RestApiException(errors.firstOrNull()?.message)

    class NotAuthorizedException(@JvmField val errors: List<RestErrorDomainModel>) : RestApiException(errors.firstOrNull()?.message)

    class NotAuthenticatedException(@JvmField val errors: List<RestErrorDomainModel>) : RestApiException(errors.firstOrNull()?.message)

    class SystemConsentsException(@JvmField val errors: List<RestErrorDomainModel>) : RestApiException(errors.firstOrNull()?.message)

    class EventConsentsException(@JvmField val errors: List<RestErrorDomainModel>) : RestApiException(errors.firstOrNull()?.message)

    class WhiteListException(@JvmField val errors: List<RestErrorDomainModel>) : RestApiException(errors.firstOrNull()?.message)

    /**
     * eventId may be null, so handlers must cope with an unknown event.
     */
    class AccessCodeInvalid(@JvmField val eventId: Int?) : RestApiException()

    /**
     * This and ServerUnavailableException are singletons: each throw reuses one instance, whose
     * stack trace is the one captured when it was first created.
     */
    object NoInternetException : RestApiException()

    object ServerUnavailableException : RestApiException()
}
