package app.network.api

import com.quaderel.data.rest.model.auth.RefreshTokenRequestBody
import com.quaderel.data.rest.model.auth.TokenResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The token refresh call alone, run synchronously by TokenRefreshInterceptor on a client that has
 * no refresh interceptor of its own.
 */
interface TokenService {

    @POST("tokens/refresh")
    fun refreshToken(@Body body: RefreshTokenRequestBody): Call<TokenResponse>
}
