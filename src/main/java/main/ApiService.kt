package main

import calls.Call

import http.Endpoint
import http.Fetch
import http.Headers

import responses.ApiResponse

import java.util.HashMap

/**
 * A single generic call where the caller supplies both the endpoint and the request headers.
 */
interface ApiService {

    @Fetch
    fun fetch(
        @Endpoint endpoint: String,
        @Headers headers: HashMap<String, String>
    ): Call<ApiResponse>
}
