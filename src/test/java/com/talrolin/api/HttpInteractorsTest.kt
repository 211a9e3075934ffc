/*
 * Runs each interactor against a MockWebServer through a Retrofit with the RxJava 3 adapter and
 * the shared GsonHelper Gson. exchange queues one success and one 500, checks the request's
 * method, path and body, waits for each outcome and returns the parsed answer for field checks.
 * errorHandler collects any error a callback declines, and every test expects it to stay empty.
 */
package com.talrolin.api

import android.os.Looper
import com.framework.GsonHelper
import com.framework.reactive.ErrorHandler
import com.talrolin.api.acquire_licence.AcquireLicenceDTO
import com.talrolin.api.acquire_licence.AcquireLicenceInteractorImp
import com.talrolin.api.multistate_info.MultistateInfoInteractorImp
import com.talrolin.api.translation.TranslationInteractorImp
import com.talrolin.api.update_info.UpdateInfoInteractorImp
import com.talrolin.api.validate_geolocation.ValidateGeolocationInteractorImp
import com.talrolin.api.validate_geolocation.createCheckGeoLocationRequest
import com.talrolin.api.validate_ticket.ValidateTicketDTO
import com.talrolin.api.validate_ticket.ValidateTicketInteractorModule
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each interactor sends its request to the server, hands the parsed answer over on the ui
 * scheduler, and hands a server error to the error callback.
 */
@RunWith(RobolectricTestRunner::class)
class HttpInteractorsTest {
    private val server = MockWebServer()
    private val unhandled = ArrayList<Throwable>()
    private val errorHandler = object : ErrorHandler {
        override fun error(throwable: Throwable) = unhandled.add(throwable)
    }

    /**
     * JUnit builds a new instance for each test, so each test has its own server, shut down
     * afterwards.
     */
    @After
    fun stop() = server.shutdown()

    /**
     * T is reified, so one helper builds any Retrofit service interface; server.url starts the
     * server on first use.
     */
    private inline fun <reified T> service(): T = Retrofit.Builder()
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonHelper.gson))
        .baseUrl(server.url("/"))
        .build().create(T::class.java)

    /** Runs [call] against an answer of [json] and then against a 500; gives the answer. */
    private fun <T : Any> exchange(
        json: String,
        method: String,
        path: String,
        body: String,
        call: ((T) -> Unit, (Throwable) -> Boolean) -> Disposable
    ): T {
        // Queued in call order: the first call gets the JSON answer, the second the 500.
        server.enqueue(MockResponse().setBody(json))
        server.enqueue(MockResponse().setResponseCode(500))
        var answer: T? = null
        var onMain = false
        // The success callback records whether it ran on the main looper; an error on the first
        // call fails the test through an AssertionError.
        call({ answer = it; onMain = Looper.myLooper() == Looper.getMainLooper() },
            { throw AssertionError(it) })
        // takeRequest blocks until the request arrives, so it works even when the call sends from
        // another thread.
        val request: RecordedRequest = server.takeRequest()
        assertEquals(method, request.method)
        assertEquals(path, request.path)
        assertEquals(body, request.body.readUtf8())
        // The answer comes asynchronously, so the check waits for it before reading onMain.
        awaitUi { answer != null }
        assertTrue(onMain)

        var failure: Throwable? = null
        // Returning true marks the failure as handled, which is why unhandled must still be empty
        // afterwards.
        call({ throw AssertionError("answer to a 500") }, { failure = it; true })
        awaitUi { failure != null }
        // Retrofit's RxJava adapter reports a non-2xx response as an HttpException carrying the
        // status code.
        assertEquals(500, (failure as HttpException).code())
        assertTrue(unhandled.isEmpty())
        return answer!!
    }

    @Test
    fun updateInfo() {
        val interactor = UpdateInfoInteractorImp(service(), TestSchedulers, errorHandler)
        val info = exchange("""[{"version":"1.2","build":12,"mandatory":true}]""", "GET",
            "/media/static/mobile/android_info.json", "", interactor::info)
        assertEquals("1.2", info[0].version)
        assertEquals(12, info[0].build)
        assertTrue(info[0].mandatory)
        // ignoreVersion is absent from the JSON, so it keeps -1.
        assertEquals(-1, info[0].ignoreVersion)
    }

    @Test
    fun multistateInfo() {
        val interactor = MultistateInfoInteractorImp(service(), TestSchedulers, errorHandler)
        val info = exchange("""[{"state":"WA","bundleName":"wa"}]""", "GET",
            "/media/static/mobile/android_multistate_info.json", "", interactor::info)
        assertEquals("WA", info[0].state)
        assertEquals("wa", info[0].bundleName)
        // module is absent from the JSON and keeps its default.
        assertEquals("", info[0].module)
    }

    @Test
    fun translations() {
        val interactor = TranslationInteractorImp(service(), TestSchedulers, errorHandler)
        val table = exchange("""{"Translations":[{"phrase":"Bet","translation":"Apuesta"}]}""",
            "GET", "/cache/translations/US/5.json", "", interactor::translations)
        assertEquals("Apuesta", table.translations[0].translation)
    }

    @Test
    fun validateTicket() {
        // Built through its Dagger module's provider method rather than a constructor.
        val interactor = ValidateTicketInteractorModule()
            .validateTicket(service(), TestSchedulers, errorHandler)
        val request = listOf(ValidateTicketDTO(ValidateTicketDTO.Arguments("0123456789")))
        // The JSON uses IsValid and UserId, and the asserts read them as isValid and userId, so
        // the DTO maps those capitalized names.
        val answer = exchange(
            """[{"exceptionType":null,"message":null,"token":"t","version":"v",
                "result":{"IsValid":true,"UserId":"u7"}}]""",
            "POST", "/CallBroker.ashx", GsonHelper.gson.toJson(request)
        ) { done, failed -> interactor.validate(request, done, failed) }
        assertTrue(answer[0].result.isValid)
        assertEquals("u7", answer[0].result.userId)
        // The expected body is the same list serialized by the same Gson, and it names the broker
        // method, since all these POSTs share one path.
        assertTrue(GsonHelper.gson.toJson(request).contains("\"methodName\":\"ValidateTicket\""))
    }

    @Test
    fun validateGeolocation() {
        val interactor = ValidateGeolocationInteractorImp(service(), TestSchedulers, errorHandler)
        val request = listOf(createCheckGeoLocationRequest("packet"))
        val answer = exchange(
            """[{"isValid":true,"nextGeolocationInSeconds":300}]""",
            "POST", "/CallBroker.ashx", GsonHelper.gson.toJson(request)
        ) { done, failed -> interactor.validate(request, done, failed) }
        assertTrue(answer[0].isValid)
        assertEquals(300, answer[0].nextGeolocationInSeconds)
        // bufferTime is absent from the JSON, so it stays null.
        assertNull(answer[0].bufferTime)
        assertTrue(GsonHelper.gson.toJson(request)
            .contains("\"methodName\":\"ValidateGeolocation\""))
    }

    @Test
    fun acquireLicence() {
        val interactor = AcquireLicenceInteractorImp(service(), TestSchedulers, errorHandler)
        val answer = exchange(
            """[{"licence":"from-server","expiresInMilliseconds":60000}]""",
            "POST", "/CallBroker.ashx", GsonHelper.gson.toJson(listOf(AcquireLicenceDTO())),
            interactor::acquire)
        assertEquals("from-server", answer[0].licence)
        assertEquals(60000L, answer[0].expiresInMilliseconds)
        // AcquireLicenceDTO needs no arguments: its serialized form holds only fixed service and
        // method names.
        assertEquals("""[{"serviceName":"geocomplyservice","methodName":"AcquireLicense"}]""",
            GsonHelper.gson.toJson(listOf(AcquireLicenceDTO())))
    }
}
