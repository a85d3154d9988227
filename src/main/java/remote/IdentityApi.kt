/*
 * Declares Retrofit suspend endpoints under a per-app path segment: three POSTs send a map or an
 * ID list as the body, and one GET takes only the app. All return untyped Any.
 */
package remote

import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * An API for connecting witness, profile & identify data.
 */
open interface IdentityApi {
    @POST("/{app}/witness")
    suspend fun witness(@Path("app") app:String, @Body witnessBody:HashMap<String,Any>):Any

    @POST("/{app}/profile")
    suspend fun profile(@Path("app") app:String, @Body profileBody:HashMap<String,Any>):Any

    @POST("/{app}/identify")
    suspend fun identify(@Path("app") app:String, @Body idList:List<String>):Any

    @GET("/{app}/targeting")
    suspend fun targeting(@Path("app") app:String):Any
}
