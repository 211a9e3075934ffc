// Stand-in for the operator's servers, which cannot be had here: serves the static files kept in
// stubs/backend/files as they are, on this machine, with OkHttp's MockWebServer.
package backend;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StaticBackend {
  private final MockWebServer server = new MockWebServer();

  /**
   * Serves {@code root}; {@code renames} maps a requested path to another file of the root, so a
   * run can choose which data a path answers with.
   */
  public StaticBackend(Path root, Map<String, String> renames) {
    server.setDispatcher(new Dispatcher() {
      @Override
      public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().substring(1);
        Path file = root.resolve(renames.getOrDefault(path, path)).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
          return new MockResponse().setResponseCode(404);
        }
        try {
          return new MockResponse()
              .setHeader("Content-Type", path.endsWith(".json") ? "application/json" : "application/octet-stream")
              .setBody(new Buffer().write(Files.readAllBytes(file)));
        } catch (IOException e) {
          return new MockResponse().setResponseCode(500);
        }
      }
    });
  }

  /** Starts on localhost and answers the base URL, ending in a slash. */
  public String start() throws IOException {
    server.start(java.net.InetAddress.getLoopbackAddress(), 0);
    return server.url("/").toString();
  }

  public void shutdown() throws IOException {
    server.shutdown();
  }
}
