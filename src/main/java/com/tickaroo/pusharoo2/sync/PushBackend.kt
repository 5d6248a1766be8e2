/*
 * Retrofit API for the push backend. Both calls POST a device and a subscription list, with the
 * auth token as a query parameter.
 */
package com.tickaroo.pusharoo2.sync

import com.tickaroo.pusharoo2.sync.http.SubscriptionRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

internal interface PushBackend {

    @POST("v2/subscriptions/update")
    fun update(@Query("auth_token") authToken: String, @Body request: SubscriptionRequest): Completable

    @POST("v2/subscriptions/reset")
    fun reset(@Query("auth_token") authToken: String, @Body request: SubscriptionRequest): Completable
}
