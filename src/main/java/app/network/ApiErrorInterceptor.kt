/*
 * Maps failed HTTP responses to domain exceptions inside an OkHttp chain. intercept passes
 * successful responses through unchanged. For any other status it pulls an event id from the
 * request path and hands the status code, body and id to createException. createException reads
 * the body as JSON and picks an exception by status code and, for 403, by the first error code.
 * RestApiException subtypes reach the caller as they are, while any other exception is swapped for
 * one chosen by connectivity, including the IllegalStateException values that createException can
 * return.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import appcontext.ContextProvider
import com.google.gson.GsonBuilder
import com.quaderel.data.rest.interceptor.error.ApiError
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.exceptions.RestApiException.AccessCodeInvalid
import com.quaderel.domain.exceptions.RestApiException.EventConsentsException
import com.quaderel.domain.exceptions.RestApiException.NoInternetException
import com.quaderel.domain.exceptions.RestApiException.NotAuthenticatedException
import com.quaderel.domain.exceptions.RestApiException.NotAuthorizedException
import com.quaderel.domain.exceptions.RestApiException.NotFoundException
import com.quaderel.domain.exceptions.RestApiException.RequestException
import com.quaderel.domain.exceptions.RestApiException.ServerUnavailableException
import com.quaderel.domain.exceptions.RestApiException.SystemConsentsException
import com.quaderel.domain.exceptions.RestApiException.WhiteListException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import app.rest.errors.RestErrorDomainModel

/**
 * Turns non-2xx responses into domain exceptions; any other failure in intercept ends as
 * NoInternetException or ServerUnavailableException.
 */
class ApiErrorInterceptor(val contextProvider: ContextProvider): Interceptor {
    companion object {
        @JvmStatic
        fun createException(
            statusCode: Int,
            body: ResponseBody?,
            eventId: Int?
        ): Throwable {
            // A missing body yields an IllegalStateException rather than a domain error, so
            // intercept's generic catch turns it into NoInternetException or
            // ServerUnavailableException.
            body ?: return IllegalStateException("Response body is null")
            val source = body.source()
            // Buffers the whole body so the clone below can read all of it, while the buffered
            // bytes stay in place for any other reader of the body.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            // Uses the charset declared in Content-Type, and falls back to UTF-8 when there is no
            // content type or it has no charset parameter.
            val charset = body.contentType()?.let { it.charset(Charsets.UTF_8)!! } ?: Charsets.UTF_8
            val bodyString = buffer.clone().readString(charset)

            if (bodyString.isEmpty()) {
                return IllegalStateException("Error message is empty")
            }

            val gson = GsonBuilder().create()
            // Malformed JSON makes fromJson throw, and intercept then reclassifies that failure by
            // connectivity like any other non-domain exception.
            val apiError = gson.fromJson(bodyString, ApiError::class.java)

            val restErrorDomainModels = apiError.errors.map {
                RestErrorDomainModel(it.code, it.message)
            }

            return when(statusCode) {
                404 -> {
                    NotFoundException(restErrorDomainModels)
                }
                403 -> {
                    // Only the first error's code decides the 403 subtype, and an empty errors
                    // list makes first() throw into intercept's generic catch. For example, a
                    // first code of "user_access.access_code_invalid" gives AccessCodeInvalid,
                    // which carries just the event id and none of the parsed errors.
                    when (restErrorDomainModels.first().code) {
                        "not_authorized_missing_system_consents" -> {
                            SystemConsentsException(restErrorDomainModels)
                        }
                        "join_event.missing_consents" -> {
                            EventConsentsException(restErrorDomainModels)
                        }
                        "user_access.access_code_missing", "user_access.access_code_invalid" -> {
                            AccessCodeInvalid(eventId)
                        }
                        "not_authorized_with_whitelist" -> {
                            WhiteListException(restErrorDomainModels)
                        }
                        "user_access.you_dont_have_access_for_component" -> {
                            NotFoundException(restErrorDomainModels)
                        }
                        else -> {
                            NotAuthorizedException(restErrorDomainModels)
                        }
                    }
                }
                401 -> {
                    NotAuthenticatedException(restErrorDomainModels)
                }
                500 -> {
                    // Used as an object, so a 500 response keeps none of the parsed errors.
                    ServerUnavailableException
                }
                else -> {
                    // Every other non-2xx code, such as 400 or 409, keeps the parsed errors in a
                    // RequestException.
                    RequestException(restErrorDomainModels)
                }
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val response = chain.proceed(chain.request())
            return if (response.isSuccessful) {
                response
            } else {
                // For "/api/events/42/quiz" the split gives ["", "api", "events", "42", "quiz"],
                // so the loop below sets eventId to 42; a non-numeric segment after "events"
                // leaves it null.
                val splittedPath = chain.request().url.encodedPath.split("/")
                var eventId: Int? = null

                // The event id is the path segment right after "events"
                for (i in 0 until splittedPath.size - 1) {
                    // The loop stops one short of the last segment, which keeps i + 1 in range
                    // when "events" is the final segment.
                    if (splittedPath[i] == "events") {
                        eventId = splittedPath[i + 1].toIntOrNull()
                        break
                    }
                }

                // use closes the response once the exception is built, because the response is
                // never returned to the caller. The returned Throwable is then thrown, so a
                // non-domain one lands in the generic catch below.
                throw response.use { createException(response.code, response.body, eventId) }
            }
        } catch (e: RestApiException) {
            // A mapped API error reaches the caller as it is.
            throw e
        } catch (e: Exception) {
            // Any other exception, including I/O failures from proceed, is reclassified by current
            // connectivity.
            val connectivityManager = contextProvider.context.getSystemService(
                Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            // A null active network, or one that is not connected, counts as offline; otherwise
            // the failure is blamed on the server.
            if (networkInfo == null || networkInfo.isConnected.not()) {
                throw NoInternetException
            } else {
                throw ServerUnavailableException
            }
        }
    }
}
