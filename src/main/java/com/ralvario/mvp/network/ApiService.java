package com.ralvario.mvp.network;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** Every API call is a POST of a JSON object to its path, answered by {code, msg, data}. */
public interface ApiService {
    @POST("{path}")
    Call<JsonObject> post(@Path(value = "path", encoded = true) String path, @Body JsonObject body);
}
