// Stand-in for the app's API host (AppUtils.baseUrl), which can't be reached from here: a small
// HTTP server on this machine. It pages the videos of data.json for "all-video-list?page=N",
// lists its apps for "exit_13/786", gives its ad ids for "main_3/786", keeps each app name posted
// to "app_name/786", and serves the clips in clips/. See README.
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ApiServer {
    public final List<String> appNames = Collections.synchronizedList(new ArrayList<String>());
    /** The path of each request, in the order they came. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    public final String baseUrl;
    public final JSONObject data;
    final HttpServer server;
    final File dir;

    ApiServer(File dir) throws IOException, JSONException {
        this.dir = dir;
        data = new JSONObject(new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free port of this machine, serving the files in stubs/server. */
    public static ApiServer start() throws IOException, JSONException {
        return new ApiServer(new File("stubs/server"));
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        requests.add(path);
        try {
            if (path.equals("all-video-list")) {
                send(exchange, 200, "application/json", videoPage(exchange.getRequestURI().getQuery()).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("exit_13/786")) {
                send(exchange, 200, "application/json", new JSONObject().put("data", data.getJSONArray("apps")).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("main_3/786")) {
                send(exchange, 200, "application/json", data.getJSONObject("ads").toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("app_name/786") && exchange.getRequestMethod().equals("POST")) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                for (String pair : body.split("&")) {
                    if (pair.startsWith("app_name=")) {
                        appNames.add(URLDecoder.decode(pair.substring("app_name=".length()), "UTF-8"));
                    }
                }
                send(exchange, 200, "application/json", "{\"status\":1}".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("clips/") && new File(dir, path).isFile()) {
                send(exchange, 200, "video/mp4", Files.readAllBytes(new File(dir, path).toPath()));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException | RuntimeException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Page N (from 0) holds the per_page videos after the first N * per_page. */
    JSONObject videoPage(String query) throws JSONException {
        int page = 0;
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("page=")) {
                    page = Integer.parseInt(pair.substring("page=".length()));
                }
            }
        }
        int perPage = data.getInt("per_page");
        JSONArray videos = data.getJSONArray("videos");
        JSONArray items = new JSONArray();
        for (int i = page * perPage; i < Math.min(videos.length(), (page + 1) * perPage); i++) {
            JSONObject video = new JSONObject(videos.getJSONObject(i).toString());
            video.put("videoUrl", baseUrl + "clips/" + video.remove("clip"));
            items.put(video);
        }
        JSONObject pageData = new JSONObject().put("current_page", page).put("data", items);
        return new JSONObject().put("status", 1).put("data", pageData);
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
