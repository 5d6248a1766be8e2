/*
 * Defines a Retrofit GET call that fetches an IScreen from a URL supplied by the caller and
 * returns it as an Observable.
 */
package com.tickaroo.common.amateure.http

import com.tickaroo.apimodel.IScreen

import retrofit2.http.GET
import retrofit2.http.Url

import rx.Observable

interface AmateureService {
  @GET fun getMetaInfoScreen(@Url url : String) : Observable<IScreen>
}
