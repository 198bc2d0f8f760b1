package app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP call to AppUtils.baseUrl plus the given path; callers run it off the main thread.
 */
public class ApiClient {

    public interface ResponseCallback {
        void onSuccess(int code, String response);

        void onFailure(int code, String message);
    }

    /**
     * params is a form-encoded string: the body of a post, or the query of a get when not empty.
     */
    public static void request(String params, String path, boolean post, ResponseCallback callback) {
        // -1 reaches onFailure when the failure comes before any response code, such as a
        // malformed URL or a refused connection.
        int code = -1;
        try {
            // A post sends params in the body and keeps the URL bare. An empty get adds no "?".
            // Null params throw a NullPointerException, which is not caught here, so no callback
            // runs.
            String query = post || params.isEmpty() ? "" : "?" + params;
            HttpURLConnection connection = (HttpURLConnection) new URL(AppUtils.baseUrl + path + query).openConnection();
            // 60000 ms each, so the call allows up to one minute to connect and up to one minute
            // per read.
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            if (post) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(params.getBytes("UTF-8"));
                }
            }
            code = connection.getResponseCode();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Fails for error codes, which then reach onFailure with the code.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            // The body is always decoded as UTF-8, whatever charset the response declares.
            callback.onSuccess(code, body.toString("UTF-8"));
        } catch (IOException e) {
            callback.onFailure(code, e.toString());
        }
    }
}
