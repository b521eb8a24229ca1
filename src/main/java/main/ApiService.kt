/*
 * Declares a Retrofit GET whose full URL and headers are given per call, returning the raw
 * response body unparsed.
 */
package main

import retrofit2.Call

import retrofit2.http.Url as Endpoint
import retrofit2.http.GET as Fetch
import retrofit2.http.HeaderMap as Headers

import okhttp3.ResponseBody as ApiResponse

import java.util.HashMap

interface ApiService {

    @Fetch
    fun fetch(
        @Endpoint endpoint: String,
        @Headers headers: HashMap<String, String>
    ): Call<ApiResponse>
}
