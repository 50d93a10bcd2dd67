package app.net4;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import app.report.SignedParams;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs every form POST: its fields go through SignedParams.buildSignedQuery (sorted, joined with
 * the sign key, digested) and the form is sent again with the signature entry added.
 */
public final class FormSignInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!(request.body() instanceof FormBody)) {
            return chain.proceed(request);
        }
        FormBody body = (FormBody) request.body();
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i < body.size(); i++) {
            params.put(body.name(i), body.value(i));
        }
        TreeMap signed = SignedParams.buildSignedQuery(params);
        FormBody.Builder form = new FormBody.Builder();
        for (Object o : signed.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (entry.getValue() != null) {
                form.add((String) entry.getKey(), (String) entry.getValue());
            }
        }
        return chain.proceed(request.newBuilder().method(request.method(), form.build()).build());
    }
}
