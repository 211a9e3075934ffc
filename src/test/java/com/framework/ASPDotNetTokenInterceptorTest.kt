/*
 * Sends two requests through one OkHttpClient carrying the interceptor to a MockWebServer, and
 * checks that the ASP.NET session cookie appears only once PreferenceImp holds a session id.
 */
package com.framework

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ASPDotNetTokenInterceptorTest {

    @Test
    fun sessionCookieIsSentOnlyOnceASessionIdIsStored() {
        val prefs = PreferenceImp(App.app)
        val client = OkHttpClient.Builder().addInterceptor(ASPDotNetTokenInterceptor(prefs)).build()
        MockWebServer().use { server ->
            server.enqueue(MockResponse())
            server.enqueue(MockResponse())
            val request = Request.Builder().url(server.url("/api")).build()

            client.newCall(request).execute().close()
            assertNull(server.takeRequest().getHeader("Cookie"))

            // The id is set after the client is built, so the second call passes only if the
            // interceptor reads it on each request rather than at construction.
            prefs.setAspDotNetSessionID("abc123")
            client.newCall(request).execute().close()
            assertEquals("ASP.NET_SessionId=abc123", server.takeRequest().getHeader("Cookie"))
        }
    }
}
