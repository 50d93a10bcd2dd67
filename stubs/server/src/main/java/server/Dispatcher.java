package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Sorts each exchange: an RPC envelope (it carries the X-Payload-Format header that
 * NetworkTransport sets) goes to {@link Rpc}; media reads and uploads to the store's files; a
 * GET to the cloud-config sections (ConfigApi); every other request is a form POST of the HTTP
 * API, answered by its route with the app's ApiResponse shape {status, msg, data}.
 */
final class Dispatcher implements HttpHandler {
    /** A route of the HTTP API: the `data` of its answer, computed from the store and the call. */
    interface Route {
        JsonElement handle(Call call);
    }

    private final Store store;
    private final Settings settings;
    private final Map<String, Route> routes = new HashMap<>();
    private final Rpc rpc;

    Dispatcher(Store store, Settings settings) {
        this.store = store;
        this.settings = settings;
        this.rpc = new Rpc(store);
        AccountRoutes.register(routes, store, settings);
        UserRoutes.register(routes, store);
        LiveRoutes.register(routes, store);
        GiftRoutes.register(routes, store);
        RewardRoutes.register(routes, store);
        AssetRoutes.register(routes, store, settings);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (exchange.getRequestHeaders().containsKey("X-Payload-Format")) {
                rpc.handle(exchange);
                return;
            }
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (path.startsWith("/media/")) {
                media(exchange, path.substring("/media/".length()), method);
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            Map<String, String> form = Call.parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
                form.putAll(Call.parseForm(new String(body, StandardCharsets.UTF_8)));
            }
            Map<String, String> headers = new HashMap<>();
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(Locale.ROOT), values.get(0)));
            String relative = path.startsWith(settings.httpPath) ? path.substring(settings.httpPath.length()) : path.substring(1);
            answer(exchange, method, relative, form, headers);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, envelope(500, String.valueOf(e.getMessage()), null));
        }
    }

    private void answer(HttpExchange exchange, String method, String relative, Map<String, String> form, Map<String, String> headers) throws IOException {
        Route route = "GET".equals(method) ? null : find(relative);
        if ("GET".equals(method)) {
            // ConfigApi.fetchSection: GET {path}?section_utimes=..., the path being the app's key.
            route = call -> store.config(call.str("section_utimes"));
        }
        if (route == null) {
            send(exchange, 404, envelope(ApiError.NOT_FOUND, "no route " + relative, null));
            return;
        }
        Call call = new Call(store, relative, form, headers);
        try {
            JsonElement data;
            synchronized (store) {
                data = route.handle(call);
            }
            send(exchange, 200, envelope(1, "success", data));
        } catch (ApiError error) {
            send(exchange, error.httpCode, envelope(error.status, error.getMessage(), null));
        }
    }

    /**
     * The route for a path: the path itself, else the longest tail of it that names a route, so
     * a prefix that a service base adds in front of the interface's relative path still finds it.
     */
    private Route find(String relative) {
        String path = relative.startsWith("/") ? relative.substring(1) : relative;
        while (true) {
            Route route = routes.get(path);
            if (route != null) {
                return route;
            }
            int slash = path.indexOf('/');
            if (slash < 0) {
                return null;
            }
            path = path.substring(slash + 1);
        }
    }

    private void media(HttpExchange exchange, String id, String method) throws IOException {
        if ("PUT".equals(method) || "POST".equals(method)) {
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            synchronized (store) {
                if (!store.putMedia(id, bytes, type)) {
                    send(exchange, 404, envelope(ApiError.NOT_FOUND, "no upload slot " + id, null));
                    return;
                }
            }
            send(exchange, 200, envelope(1, "success", null));
            return;
        }
        Store.Media media;
        synchronized (store) {
            media = store.media(id);
        }
        if (media == null || media.bytes == null) {
            send(exchange, 404, envelope(ApiError.NOT_FOUND, "no media " + id, null));
            return;
        }
        exchange.getResponseHeaders().put("Content-Type", List.of(media.type == null ? "application/octet-stream" : media.type));
        exchange.sendResponseHeaders(200, media.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(media.bytes);
        }
    }

    static JsonObject envelope(int status, String msg, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("msg", msg);
        if (data != null) {
            body.add("data", data);
        }
        return body;
    }

    private static void send(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().put("Content-Type", List.of("application/json; charset=utf-8"));
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
