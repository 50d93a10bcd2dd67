/*
 * run builds the factory's adapter from one Api method's generic return type and wraps an
 * AnsweringCall that replies at once. It then reads the Result2 that reaches the callback. The
 * first test runs this over envelope success, an envelope refusal, an HTTP error, an empty payload
 * and a network failure. The second checks that a return type other than Call of Result2 gets no
 * adapter.
 */
package app.net5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.response.ApiResponse;
import com.syradex.lib.nettier.okhttp.NetException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;
import org.junit.Test;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Every API call declared as Call&lt;Result2&lt;T&gt;&gt; goes through ResultCallAdapterFactory: the server's
 * envelope (status 1 = success) and the HTTP status decide between Success and Failure.
 */
public class ResultCallAdapterTest {

    /**
     * Only these methods' generic return types are used, as the input that the factory inspects.
     */
    interface Api {
        Call<Result2<String>> text();
        Call<Result2<Unit>> nothing();
        Call<String> plain();
    }

    private static Type returnType(String method) throws Exception {
        return Api.class.getMethod(method).getGenericReturnType();
    }

    /** Runs one call through the factory's adapter; the delegate answers with the given outcome. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Result2<?> run(String method, Response<ApiResponse<?>> response, Throwable failure) throws Exception {
        // The builder needs a base URL, but no request is ever sent since the adapter is fetched
        // by hand.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://localhost/").build();
        CallAdapter adapter = new ResultCallAdapterFactory().get(returnType(method), new java.lang.annotation.Annotation[0], retrofit);
        Call<Result2<?>> call = (Call<Result2<?>>) adapter.adapt(new AnsweringCall(response, failure));
        AtomicReference<Result2<?>> result = new AtomicReference<>();
        // AnsweringCall replies inside enqueue, so result is set before run returns. Any onFailure
        // fails the test, because every outcome is expected to arrive as a Result2 body.
        call.enqueue(new Callback<Result2<?>>() {
            @Override public void onResponse(Call<Result2<?>> c, Response<Result2<?>> r) { result.set(r.body()); }
            @Override public void onFailure(Call<Result2<?>> c, Throwable t) { throw new AssertionError(t); }
        });
        return result.get();
    }

    private static ApiResponse<?> envelope(int status, String msg, Object data) {
        ApiResponse<Object> body = new ApiResponse<>();
        body.setStatus(status);
        body.setMsg(msg);
        body.setData(data);
        return body;
    }

    @Test
    public void envelopeAndHttpStatusDecideTheResult() throws Exception {
        assertEquals(new Result2.Success<>("hello"), run("text", Response.success(envelope(1, null, "hello")), null));

        // Status 7 is not 1, so the envelope becomes a Failure whose NetException carries "7" as
        // its code and msg as its message.
        NetException refused = (NetException) ((Result2.Failure) run("text", Response.success(envelope(7, "no coins", null)), null)).getCause();
        assertEquals("7", refused.getCode());
        assertEquals("no coins", refused.getMessage());

        ResponseBody error = ResponseBody.create(MediaType.get("text/plain"), "");
        // An HTTP 503 with an empty body gives a NetException coded with the HTTP status as a
        // string.
        NetException http = (NetException) ((Result2.Failure) run("text", Response.error(503, error), null)).getCause();
        assertEquals("503", http.getCode());

        // A success without data only counts where the caller declared no payload.
        assertTrue(run("text", Response.success(envelope(1, null, null)), null) instanceof Result2.Failure);
        // The envelope is the same as on the line before, but for a Unit-typed call the Success
        // holds Unit.INSTANCE.
        assertEquals(new Result2.Success<>(Unit.INSTANCE), run("nothing", Response.success(envelope(1, null, null)), null));

        IOException down = new IOException("unreachable");
        // A transport failure becomes the Failure's cause as the very same instance.
        assertSame(down, ((Result2.Failure) run("text", null, down)).getCause());
    }

    @Test
    public void otherCallTypesAreLeftToTheNextFactory() throws Exception {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://localhost/").build();
        // Returning null makes Retrofit ask the next factory for Call<String>.
        assertNull(new ResultCallAdapterFactory().get(returnType("plain"), new java.lang.annotation.Annotation[0], retrofit));
    }

    /** The HTTP call under the adapter: answers at once with a response or a failure. */
    private static final class AnsweringCall implements Call<ApiResponse<?>> {
        private final Response<ApiResponse<?>> response;
        private final Throwable failure;

        AnsweringCall(Response<ApiResponse<?>> response, Throwable failure) {
            this.response = response;
            this.failure = failure;
        }

        @Override public void enqueue(Callback<ApiResponse<?>> callback) {
            // Answers on the caller's thread before enqueue returns, with the failure taking
            // precedence when both are set.
            if (failure != null) callback.onFailure(this, failure); else callback.onResponse(this, response);
        }
        @Override public Response<ApiResponse<?>> execute() { throw new UnsupportedOperationException(); }
        @Override public boolean isExecuted() { return true; }
        @Override public void cancel() { }
        @Override public boolean isCanceled() { return false; }
        /**
         * Returns itself, since its only state is the fixed answer.
         */
        @Override public Call<ApiResponse<?>> clone() { return this; }
        @Override public Request request() { return new Request.Builder().url("http://localhost/").build(); }
        @Override public Timeout timeout() { return Timeout.NONE; }
    }
}
