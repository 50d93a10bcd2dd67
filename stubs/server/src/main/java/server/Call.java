package server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One HTTP API request: its route path, its form fields (a form POST's body, or a GET's query)
 * and the caller's account, found from the session token it carries.
 */
final class Call {
    final String path;
    final Map<String, String> form;
    final Map<String, String> headers;
    private final Store store;

    Call(Store store, String path, Map<String, String> form, Map<String, String> headers) {
        this.store = store;
        this.path = path;
        this.form = form;
        this.headers = headers;
    }

    /** Parses an application/x-www-form-urlencoded text (a body or a query string). */
    static Map<String, String> parseForm(String text) {
        Map<String, String> form = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.put(name, value);
        }
        return form;
    }

    String str(String name) {
        String value = form.get(name);
        return value == null ? "" : value;
    }

    /** The field, or an error answer naming it when it is missing or empty. */
    String required(String name) {
        String value = str(name);
        if (value.isEmpty()) {
            throw ApiError.badRequest("missing " + name);
        }
        return value;
    }

    int integer(String name, int fallback) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    long number(String name, long fallback) {
        try {
            return Long.parseLong(str(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A list field: comma-separated, or a JSON array of strings. */
    List<String> list(String name) {
        String text = str(name).trim();
        List<String> out = new ArrayList<>();
        if (text.startsWith("[")) {
            for (var element : com.google.gson.JsonParser.parseString(text).getAsJsonArray()) {
                out.add(element.getAsString());
            }
            return out;
        }
        for (String part : text.split(",")) {
            if (!part.isBlank()) {
                out.add(part.trim());
            }
        }
        return out;
    }

    /**
     * The session token: the `token` header or form field, else any field whose value (sent
     * URL-encoded by the app's common parameters, so decoded once more) is a token this server
     * issued. The common parameters' names are the app's own, so they are not relied on.
     */
    String token() {
        String direct = headers.getOrDefault("token", form.get("token"));
        if (direct != null && store.accountByToken(direct) != null) {
            return direct;
        }
        for (String value : form.values()) {
            for (String candidate : new String[] {value, URLDecoder.decode(value, StandardCharsets.UTF_8)}) {
                if (store.accountByToken(candidate) != null) {
                    return candidate;
                }
            }
        }
        return null;
    }

    /** The caller's account, or null when the call carries no live session. */
    Store.Account caller() {
        String token = token();
        return token == null ? null : store.accountByToken(token);
    }

    /** The caller's account; without a live session the answer is the session-expired error. */
    Store.Account me() {
        Store.Account account = caller();
        if (account == null) {
            throw ApiError.sessionExpired();
        }
        return account;
    }
}
