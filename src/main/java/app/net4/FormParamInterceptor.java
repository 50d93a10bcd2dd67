package app.net4;

import java.io.IOException;
import java.util.Map;

import device2.DeviceInfo2;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Adds the common parameters (DeviceInfo2.collectInfo: device, app, locale and the user's
 * session) to every form POST. A field the request already carries keeps its own value; a POST
 * with an empty body becomes a form of the common parameters alone.
 */
public final class FormParamInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        boolean emptyPost = "POST".equals(request.method()) && (body == null || body.contentLength() == 0);
        if (!(body instanceof FormBody) && !emptyPost) {
            return chain.proceed(request);
        }
        FormBody.Builder form = new FormBody.Builder();
        FormBody own = body instanceof FormBody ? (FormBody) body : null;
        for (Map.Entry<String, String> entry : DeviceInfo2.instance.collectInfo().entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null || has(own, entry.getKey())) {
                continue;
            }
            form.add(entry.getKey(), entry.getValue());
        }
        if (own != null) {
            for (int i = 0; i < own.size(); i++) {
                form.addEncoded(own.encodedName(i), own.encodedValue(i));
            }
        }
        return chain.proceed(request.newBuilder().method(request.method(), form.build()).build());
    }

    private static boolean has(FormBody form, String name) {
        if (form == null) {
            return false;
        }
        for (int i = 0; i < form.size(); i++) {
            if (name.equals(form.name(i))) {
                return true;
            }
        }
        return false;
    }
}
