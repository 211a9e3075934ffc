/*
 * Adds the stored ASP.NET session ID as a Cookie header to each request that passes through this
 * interceptor, then hands the request on down the chain.
 */
package com.framework

import com.talrolin.utils.Constants
import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ASPDotNetTokenInterceptor(internal var preference: CPreference): Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var newRequest: Request


        val token = preference.getAspDotNetSessionID()


        // When the ID is empty, no header is added and the rebuilt request carries the same
        // content as the original.
        if (token.isEmpty()) {
            newRequest = chain.request().newBuilder()
                .build()
        }
        else {
            Logger.d("COOKIES", "COOKIES SET: ASP.NET_SessionId")
            newRequest = chain.request().newBuilder()
                .addHeader("Cookie", Constants.ASP_DOT_NET_SESSION_ID + "=" + token)
                .build()
        }

        return chain.proceed(newRequest)
    }

}
