/*
 * OkHttp interceptor that forwards each request unchanged and returns the response as it is
 * received. Its constructor looks up a charset by a name built character by character; an
 * unsupported name throws, and nothing is kept.
 */
package app.net5;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class PassThroughInterceptor implements Interceptor {

    public PassThroughInterceptor() {
        // Decode the charset name character by character
        char[] chars = new char[5];
        for (int i = 0; i < 5; i++) {
            int c = "YXJ1<".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int wrapped = c % 94;
                if (wrapped < 0) {
                    wrapped += 94;
                }
                c = wrapped + 33;
            }
            chars[i] = (char) c;
        }
        // Only looks the charset up; the result is not kept
        Charset.forName(new String(chars));
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        response.request();
        return response;
    }
}
