/*
 * Retrofit maps each method to one HTTP call that returns an RxJava Single. Login calls return
 * LoginResponse, and calls with no useful body return Response<Unit>. Form-posted calls need
 * @FormUrlEncoded for their @Field parameters to be encoded.
 */
package app.network.api

import com.quaderel.data.rest.model.auth.ChangePasswordRequestBody
import com.quaderel.data.rest.model.auth.LoginResponse
import com.quaderel.data.rest.model.auth.RefreshTokenRequestBody
import com.quaderel.data.rest.model.auth.RegisterRequestBody
import com.quaderel.data.rest.model.consent.ConsentResponse
import com.quaderel.data.rest.model.consent.SubmitConsentsRequestBody
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The account, token and consent endpoints, served under the auth base URL (RestAuthApiManager
 * calls them). Token calls sit under "tokens", which the refresh interceptor leaves alone.
 */
interface RestAuthApi {

    @FormUrlEncoded
    @POST("tokens")
    fun loginUserWithEmail(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("gdpr_accepted") gdprAccepted: Boolean?
    ): Single<LoginResponse>

    @FormUrlEncoded
    @POST("tokens/facebook")
    fun loginUserWithFacebook(@Field("access_token") accessToken: String, @Field("gdpr_accepted") gdprAccepted: Boolean?): Single<LoginResponse>

    @FormUrlEncoded
    @POST("tokens/linkedin")
    fun loginUserWithLinkedIn(@Field("access_token") accessToken: String, @Field("gdpr_accepted") gdprAccepted: Boolean?): Single<LoginResponse>

    @FormUrlEncoded
    @POST("tokens/magic_link")
    fun loginUserWithMagicLink(@Field("token") token: String): Single<LoginResponse>

    /**
     * Unlike the login calls, refresh sends a JSON body through the converter instead of form
     * fields.
     */
    @POST("tokens/refresh")
    fun refreshToken(@Body body: RefreshTokenRequestBody): Single<LoginResponse>

    /**
     * With a Response<Unit> result, the Single emits for any HTTP status and fails only on network
     * or conversion errors, so callers must check the status code themselves.
     */
    @DELETE("tokens")
    fun logOutUser(): Single<Response<Unit>>

    /**
     * eventId is left out of the form when it is null; email and source are always sent.
     */
    @FormUrlEncoded
    @POST("magic_links")
    fun sendMagicLink(@Field("email") email: String, @Field("event_id") eventId: Int?, @Field("source") source: String): Single<Response<Unit>>

    @POST("users")
    fun registerUser(@Body body: RegisterRequestBody): Single<LoginResponse>

    /** The body is the domain body itself ({"email": ...}). */
    @POST("users/confirmation")
    fun resendEmailConfirmation(@Body body: Any): Single<Response<Unit>>

    @FormUrlEncoded
    @POST("users/remind_password")
    fun remindPassword(@Field("email") email: String): Single<Response<Unit>>

    @PUT("current_user/password")
    fun changePassword(@Body body: ChangePasswordRequestBody): Single<Response<Unit>>

    @DELETE("current_user")
    fun deleteUser(): Single<Response<Unit>>

    @GET("consents")
    fun getUserSystemConsents(): Single<List<ConsentResponse>>

    /**
     * event_id is put into the path, so eventId 12 requests events/12/consents.
     */
    @GET("events/{event_id}/consents")
    fun getUserEventConsents(@Path("event_id") eventId: Int): Single<List<ConsentResponse>>

    /**
     * This is the same path with /missing appended, returning the list the server reports as
     * missing for that event.
     */
    @GET("events/{event_id}/consents/missing")
    fun getMissingUserEventConsents(@Path("event_id") eventId: Int): Single<List<ConsentResponse>>

    @POST("consents")
    fun submitConsents(@Body body: SubmitConsentsRequestBody): Single<Response<Unit>>
}
