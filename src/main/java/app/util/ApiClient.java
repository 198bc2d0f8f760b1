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
        String url = AppUtils.baseUrl + path + (post || params.isEmpty() ? "" : "?" + params);
        HttpURLConnection connection = null;
        int code = -1;
        String body;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(params.getBytes("UTF-8"));
                }
            }
            code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) != -1; ) {
                        bytes.write(buffer, 0, n);
                    }
                }
            }
            body = bytes.toString("UTF-8");
        } catch (IOException e) {
            callback.onFailure(code, e.toString());
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (code >= 200 && code < 300) {
            callback.onSuccess(code, body);
        } else {
            callback.onFailure(code, body);
        }
    }
}
