/*
 * Checks that the licence and geolocation interactors, built through their generated module
 * factories, get their answers from the web page rather than over HTTP. Each call makes
 * WebViewManager evaluate a window.mobileBridge script in the shared WebView. The test then feeds
 * simulated page replies into WebViewManager's success and error callbacks, which the interactor
 * turns into DTOs or Throwables. The main looper must be idled both after the request and after
 * the replies, because WebViewManager posts its work. Answers and errors collect in lists that the
 * asserts read by index, in order of arrival.
 */
package com.talrolin.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import com.framework.WebViewManager;
import com.framework.reactive.ErrorHandler;
import com.talrolin.api.acquire_licence.AcquireLicenceInteractor;
import com.talrolin.api.acquire_licence.AcquireLicenceInteractorModule;
import com.talrolin.api.acquire_licence.AcquireLicenceInteractorModule_InteractorAcquireFactory;
import com.talrolin.api.acquire_licence.AcquireLicenceResponseDTO;
import com.talrolin.api.acquire_licence.AcquireLicenceService;
import com.talrolin.api.validate_geolocation.ValidateGeolocationDTOKt;
import com.talrolin.api.validate_geolocation.ValidateGeolocationInteractor;
import com.talrolin.api.validate_geolocation.ValidateGeolocationInteractorModule;
import com.talrolin.api.validate_geolocation.ValidateGeolocationInteractorModule_InteractorValidateGeolocationFactory;
import com.talrolin.api.validate_geolocation.ValidateGeolocationResponseDTO;
import com.talrolin.api.validate_geolocation.ValidateGeolocationService;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;

/**
 * With the web geolocation check, the licence and the geolocation check come from the page: the
 * WebView is asked, and the page's answer or error reaches the interactor's callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeInteractorsTest {
  /**
   * The services are created from this Retrofit, but every asserted answer arrives through
   * WebViewManager, so the base URL is never reached.
   */
  private final Retrofit retrofit = new Retrofit.Builder().baseUrl("http://localhost/").build();
  /**
   * An error routed to the shared ErrorHandler fails the test, so page errors must arrive only
   * through the per-call error callback.
   */
  private final ErrorHandler unhandled = e -> { throw new AssertionError(e); };
  /**
   * Both lists keep arrival order, so index 0 is the first reply fed in, index 1 the second.
   */
  private final List<Object> answers = new ArrayList<>();
  private final List<Throwable> errors = new ArrayList<>();
  private WebView webView;

  @Before
  public void setUp() {
    webView = new WebView(RuntimeEnvironment.getApplication());
    // Must be installed before the interactor is called, or the script lands on a different
    // WebView and askedOfPage cannot see it.
    WebViewManager.INSTANCE.setBetWebView(webView);
  }

  /** Runs what WebViewManager posts, a millisecond ahead. */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
  }

  private String askedOfPage() {
    // Only the most recent evaluation is returned; trimming makes surrounding whitespace in the
    // script irrelevant.
    return shadowOf(webView).getLastEvaluatedJavascript().trim();
  }

  @Test
  public void licenceComesFromThePage() {
    AcquireLicenceInteractor interactor =
        AcquireLicenceInteractorModule_InteractorAcquireFactory.interactorAcquire(
            new AcquireLicenceInteractorModule(), retrofit.create(AcquireLicenceService.class),
            TestSchedulers.INSTANCE, unhandled);
    // The success callback is a Kotlin function type, so the Java lambda has to return
    // Unit.INSTANCE.
    interactor.acquire(a -> { answers.addAll(a); return Unit.INSTANCE; }, errors::add);
    idle();
    assertEquals("window.mobileBridge.getLicense();", askedOfPage());

    WebViewManager.INSTANCE.onGetLicenceSuccess(
        "{\"result\":{\"License\":\"from-page\",\"ExpiresInMilliseconds\":60000}}");
    // An empty result object still counts as an answer: asserts below show it parsed to licence ""
    // and expiry 0 rather than reported as an error.
    WebViewManager.INSTANCE.onGetLicenceSuccess("{\"result\":{}}");
    // The error string reaches the error callback as the Throwable's message.
    WebViewManager.INSTANCE.onGetLicenceError("refused");
    idle();
    AcquireLicenceResponseDTO licence = (AcquireLicenceResponseDTO) answers.get(0);
    assertEquals("from-page", licence.getLicence());
    assertEquals(60000L, licence.getExpiresInMilliseconds());
    AcquireLicenceResponseDTO none = (AcquireLicenceResponseDTO) answers.get(1);
    assertEquals("", none.getLicence());
    assertEquals(0L, none.getExpiresInMilliseconds());
    assertEquals("refused", errors.get(0).getMessage());
  }

  @Test
  public void geolocationIsCheckedByThePage() {
    ValidateGeolocationInteractor interactor =
        ValidateGeolocationInteractorModule_InteractorValidateGeolocationFactory
            .interactorValidateGeolocation(new ValidateGeolocationInteractorModule(),
                retrofit.create(ValidateGeolocationService.class), TestSchedulers.INSTANCE,
                unhandled);
    // The request id holds a double quote, which the script must escape: p"1 is written into the
    // page call as "p\"1".
    interactor.validate(
        Collections.singletonList(ValidateGeolocationDTOKt.createCheckGeoLocationRequest("p\"1")),
        a -> { answers.addAll(a); return Unit.INSTANCE; }, errors::add);
    idle();
    assertEquals("window.mobileBridge.validateGeolocation( \"p\\\"1\" );", askedOfPage());

    // Troubleshooter entries false then true yield allowRetry true, and ErrorMessage surfaces as
    // getResponse; the second reply has no Troubleshooter and yields allowRetry false.
    WebViewManager.INSTANCE.onGeoCheckSuccess("{\"result\":{\"IsValid\":false,"
        + "\"ErrorMessage\":\"outside the state\",\"NextGeolocationInSeconds\":60,"
        + "\"Troubleshooter\":[{\"CanRetry\":false},{\"CanRetry\":true}]}}");
    WebViewManager.INSTANCE.onGeoCheckSuccess("{\"result\":{\"IsValid\":true,\"BufferTime\":5}}");
    WebViewManager.INSTANCE.onGeoCheckError("no packet");
    idle();
    ValidateGeolocationResponseDTO refused = (ValidateGeolocationResponseDTO) answers.get(0);
    assertFalse(refused.isValid());
    assertEquals("outside the state", refused.getResponse());
    assertTrue(refused.getAllowRetry());
    assertEquals(60, refused.getNextGeolocationInSeconds());
    // BufferTime is missing from this reply, so it stays null, while the second reply's 5 comes
    // through as an Integer.
    assertNull(refused.getBufferTime());
    ValidateGeolocationResponseDTO valid = (ValidateGeolocationResponseDTO) answers.get(1);
    assertTrue(valid.isValid());
    assertFalse(valid.getAllowRetry());
    assertEquals(Integer.valueOf(5), valid.getBufferTime());
    assertEquals("no packet", errors.get(0).getMessage());
  }
}
