/*
 * Builds, signs and sends one form-encoded POST call through a shared OkHttp client, and delivers
 * the parsed result to a callback on the main thread. execute calls buildParams, which merges
 * request headers, device and locale data into a sorted map, adds an encrypted blob of the headers
 * and a hex digest over the sorted key-value text. Every entry with a non-null key and value is
 * then posted as a form field. The OkHttp callback parses the body through parseResponse and
 * parseJson, which reads a status field and either maps the whole body or decrypts a data field.
 * Because the target type comes from getEntityClass, callers must subclass with a concrete type
 * argument.
 */
package app.network;

import app.fields.AppConfigHolder;

import app.offline.GarveFenHelper;

import app.strings.ReviewConfig;

import app.text.StringBuilders;

import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.KN;

import app.pay.Constants2;
import app.pay.PayManager;

import app.store.DeviceInfo2;
import app.store.Logger;
import app.store.Threads;

import com.base.paysdk.pay.util.SignedQuery;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.dispatch3.CallbackRunnable;
import app.dispatch3.TaskDispatcher;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import app.utils.CommonUtils;

public class ApiRequest<T> {

    /**
     * 日志标签
     */
    public static String logTag;

    /**
     * Static and rewritten by every constructor, so all instances log under the tag of the most
     * recently built request.
     */
    public static Logger.LogTag logger;

    /**
     * Gson 实例，用于 JSON 解析
     */
    public final Gson gson;

    /**
     * 请求响应回调监听器
     */
    public final ResponseCallback<T> listener;

    /**
     * 请求实体对象
     */
    public final Request2<T> request;

    /**
     * 使用到的上下文
     */
    public final Context context;

    public static final String paramAppId;

    public static final String paramChannel;

    public static final String paramDeviceId;

    public static final String paramToken;

    public static final String paramVersion;

    public static final String paramSign;

    public static final String paramTime;

    public static final String paramNonce;

    public static final String paramLang;

    public static final String paramPlatform;

    public static final String paramOs;

    public static final String paramModel;

    public static final String paramBrand;

    public static final String authPath;

    static {
        // These values are read once at class initialisation; later reassignment of the config
        // fields is not seen here.
        paramAppId = AppConfigHolder.config.identifier;
        paramChannel = AppConfigHolder.config.host;
        paramDeviceId = AppConfigHolder.config.clientId;
        paramToken = AppConfigHolder.config.path;
        paramVersion = AppConfigHolder.config.baseUrl;
        paramSign = AppConfigHolder.config.version;
        paramTime = AppConfigHolder.config.token;
        paramNonce = AppConfigHolder.config.locale;
        paramLang = AppConfigHolder.config.secret;
        paramPlatform = AppConfigHolder.config.apiKey;
        paramOs = AppConfigHolder.config.sessionId;
        paramModel = AppConfigHolder.config.region;
        paramBrand = AppConfigHolder.config.label;
        // buildParams compares the request method with authPath to choose which header entries to
        // add.
        authPath = AppConfigHolder.config.tag;
    }

    /**
     * 状态
     */
    public int statusCode;

    /**
     * 构造函数
     *
     * @param request 请求实体
     * @param tag     请求标签
     */
    public ApiRequest(Context context, Request2<T> request, String tag) {
        // Each printable code from 33 to 126 is shifted down four places within that 94-character
        // range, wrapping at the bottom; for example, code 35 gives (35 - 37) % 94 = -2, which
        // wraps to 92 and becomes 125.
        char[] cs = new char[5];
        for (int i = 0; i < 5; i++) {
            int charAt = "lxxtc".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int i11 = (charAt - 37) % 94;
                if (i11 < 0) {
                    i11 += 94;
                }
                charAt = i11 + 33;
            }
            cs[i] = (char) charAt;
        }
		
        // The caller's tag is appended to the decoded prefix.
        logTag = new StringBuilder().append(new String(cs)).append(tag).toString();
        logger = new Logger.LogTag(logTag);
        this.request = request;
        this.gson = new Gson();
        // The listener may be null; every delivery path below checks it before posting.
        this.listener = request.callback;
        // The application context is kept instead of the given one; a null context stays null, and
        // buildParams then skips every device and locale field.
        this.context = context != null ? context.getApplicationContext() : null;
    }

    /**
     * 请求主体内容加密
     *
     * @param s 待加密字符串
     * @return 加密后字符串
     */
    public String decryptString(String s) {
        // Passes non-empty text to CommonUtils.encrypt and returns its output; null or empty
        // input, or an exception from encrypt, gives null.
        String result = null;
        if (!TextUtils.isEmpty(s)) {
            try {
                result = CommonUtils.encrypt(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public final T parseResponse(Response response) throws Exception {
        ResponseBody body;
        byte[] data;

        // A missing response or body returns null; body.bytes() reads the whole stream into
        // memory, so the body cannot be read again afterwards.
        if (response == null || (body = response.body()) == null || (data = body.bytes()) == null) {
            return null;
        }
        try {
            // Default charset name, used when the header is absent or carries no charset
            // parameter.
            String cs = ReviewConfig.decodeString("YXJ1<");

            String contentType = response.headers().get(ReviewConfig.decodeString("Gsrxirx1X}ti"));

            if (contentType != null && !TextUtils.isEmpty(contentType)) {
                try {
                    MediaType mediaType = MediaType.parse(contentType);
                    if (mediaType != null) {
                        Charset charset = mediaType.charset();
                        if (charset != null) {
                            cs = charset.name();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // An unknown charset name makes this throw UnsupportedEncodingException, which reaches
            // the caller because only Error is caught below.
            final String text = new String(data, cs);
            Logger.debug(logger, text);
            return parseJson(text);
        } catch (Error e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 执行网络请求
     */
    public final void execute() {
        Request2<T> request2 = this.request;
		
        // When PayManager's debug flag is off and a debugger is attached, the process is killed
        // before any request is built.
        if (!PayManager.INSTANCE.debugEnabled && Debug.isDebuggerConnected()) {
            Process.killProcess(Process.myPid());
        }
		
        try {
            final TreeMap params = buildParams();
            Request.Builder requestBuilder = new Request.Builder();
            // The URL is request2.body followed directly by request2.method, with no separator
            // added, so one of them must supply any slash.
            String url = new StringBuilder().append(request2.body).append(request2.method).toString();
            requestBuilder.url(url);
            requestBuilder.tag(this);
            Set entries = params.entrySet();
            FormBody.Builder builder = new FormBody.Builder();
            Iterator it = entries.iterator();
            // The same four-place shift is applied to a three-letter string, whose result is only
            // compared with null.
            char[] cs = new char[3];
            for (int i = 0; i < 3; i++) {
                int charAt = "KIX".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    int i11 = (charAt - 37) % 94;
                    if (i11 < 0) {
                        i11 += 94;
                    }
                    charAt = i11 + 33;
                }
                cs[i] = (char) charAt;
            }
            String cs2 = new String(cs);
            if (!cs2.equals(null)) {
                while(it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
					
                    // Entries with a null key or value are skipped, so a null digest from
                    // buildParams leaves that field out of the form.
                    if (entry.getValue() == null || entry.getKey() == null) continue;
					
                    // Fields are added in the TreeMap's ascending key order, with values converted
                    // by String.valueOf.
                    builder.add((String) entry.getKey(), String.valueOf(entry.getValue()));
                }
				
                requestBuilder.post(builder.build());
            } else {
                String query = SignedQuery.buildSignedQuery(request2.body, request2.method, params);
                requestBuilder.url(query);
            }
            // FORCE_NETWORK bypasses any response cache, so every call goes to the server.
            requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
            Request request3 = requestBuilder.build();
            // enqueue runs the call on OkHttp's dispatcher threads; both callbacks run off the
            // main thread and re-post their results through Threads.mainHandler.
            NetworkConfig.INSTANCE.getClient().newCall(request3).enqueue(new Callback() {
                @Override
                public final void onFailure(Call call, IOException e) {
                    ApiRequest<T> apiRequest = ApiRequest.this;
                    if (apiRequest.listener != null) {
                        // Transport failures are handed to the main thread as a CallbackRunnable
                        // built with 1, this request and the IOException.
                        CallbackRunnable failureTask = new CallbackRunnable(1, apiRequest, e);
                        Threads.mainHandler.post(failureTask);
                    }
                }
					
                @Override
                public final void onResponse(Call call, Response response) {
                    ApiRequest<T> apiRequest = ApiRequest.this;
                    try {
                        // Only 2xx responses are parsed. A null parse result is still delivered to
                        // the callback.
                        if (response.isSuccessful()) {
                            T e = apiRequest.parseResponse(response);
                            ResponseCallback<T> callback = apiRequest.listener;
                            if (callback != null) {
                                CallbackRunner resultTask = new CallbackRunner(apiRequest, 0, e, response);
                                Threads.mainHandler.post(resultTask);
                            }
                        } else {
                            // A non-2xx status skips parsing and posts a KN task built with this
                            // request and 3.
                            KN errorTask = new KN(apiRequest, 3);
                            Threads.mainHandler.post(errorTask);
                        }
                    } catch (Exception exception) {
                        // Exceptions from parsing, such as an unsupported charset name, are logged
                        // with a decoded prefix and the message, then posted to the main thread as
                        // a TaskDispatcher.
                        char[] cs3 = new char[27];
                        for (int i3 = 0; i3 < 27; i3++) {
                            int charAt3 = "rix{svo viwtsrwi i|gitxmsrA".charAt(i3);
                            if (charAt3 <= 127 && charAt3 >= 33) {
                                int i13 = (charAt3 - 37) % 94;
                                if (i13 < 0) {
                                    i13 += 94;
                                }
                                charAt3 = i13 + 33;
                            }
                            cs3[i3] = (char) charAt3;
                        }
                        Logger.error(ApiRequest.logger, new StringBuilder().append(new String(cs3)).append(exception.getMessage()).toString());
                        ResponseCallback<T> callback2 = apiRequest.listener;
                        if (callback2 != null) {
                            Threads.mainHandler.post(new TaskDispatcher(2, apiRequest, exception));
                        }
                    } finally {
                        // The body is closed on every path, including after a successful read,
                        // which releases the underlying connection.
                        if (response != null) {
                            ResponseBody body = response.body();
                            if (body != null) {
                                body.close();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or enqueuing the request are reported as a failure
            // with a null cause.
            if (this.listener != null) {
                CallbackRunnable failureTask = new CallbackRunnable(1, this, null);
                Threads.mainHandler.post(failureTask);
            }
        }
    }

    /**
     * JSON 解析方法：状态不为 1 时整体解析，否则解析 data 字段（非对象时先解密）
     *
     * @param responseString 待解析 JSON 字符串
     * @return 解析对象
     */
    public T parseJson(String responseString) {
        JsonObject jsonObject = null;
        JsonElement dataElement = null;
        try {
            // A body that is not a JSON object makes getAsJsonObject throw, and the outer catch
            // turns that into null.
            jsonObject = JsonParser.parseString(responseString).getAsJsonObject();
            dataElement = jsonObject;

            if (jsonObject.has(ReviewConfig.decodeString("wxexyw"))) {
                this.statusCode = jsonObject.get(ReviewConfig.decodeString("wxexyw")).getAsInt();
                // When status is present and not 1, the whole body is mapped to T; for example, a
                // response with status 0 becomes a T with only its matching fields filled.
                if (this.statusCode != 1) {
                    return gson.fromJson(responseString, getEntityClass());
                }
            }
            // If status is absent, statusCode keeps its earlier value, which starts at 0, so such
            // a body is parsed only if a previous response left it at 1.
            if (this.statusCode == 1) {
			
                // Without a data field, dataElement stays the whole object, which is then mapped
                // directly.
                if (jsonObject.has(ReviewConfig.decodeString("hexe"))) {
                    dataElement = jsonObject.get(ReviewConfig.decodeString("hexe"));
                }
                if (dataElement != null && !dataElement.isJsonNull()) {
                    if (dataElement.isJsonObject()) {
                        return this.gson.fromJson(dataElement, getEntityClass());
                    }
                    // A non-object data value, such as a JSON string, is serialized with toString,
                    // keeping its surrounding quotes, and that text is passed to
                    // CommonUtils.decrypt.
                    String contentString = dataElement.toString();
                    String decryptedString = null;
                    if (!TextUtils.isEmpty(contentString)) {
                        try {
                            decryptedString = CommonUtils.decrypt(contentString);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The decrypted text must itself be JSON for T; a failed or empty decryption
                    // falls through to return null.
                    if (!TextUtils.isEmpty(decryptedString)) {
                        return this.gson.fromJson(decryptedString, getEntityClass());
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取泛型实体类的 Class 对象
     *
     * @return 泛型 Class 对象
     */
    public final Class<T> getEntityClass() {
        // Reads T from the direct superclass's type argument, so it works only on a subclass such
        // as new ApiRequest<Foo>(...){}. On a plain ApiRequest the superclass is Object, the cast
        // throws ClassCastException, and parseJson turns that into null.
        Class<T> clazz = null;
        Type type = getClass().getGenericSuperclass();
        if (type != null) {
            ParameterizedType pt = (ParameterizedType) type;
            Type[] actualTypeArguments = pt.getActualTypeArguments();
            clazz = (Class<T>) actualTypeArguments[0];
        }
        return clazz;
    }

    /**
     * 请求参数转为 JSON 后加密
     *
     * @param params 请求参数
     * @return 加密后字符串
     */
    public final String signParams(Map<String, String> params) {
        // Keeps only entries whose key and value are both non-empty, then encrypts the JSON text
        // with decryptString; any exception yields null.
        try {
            JSONObject sortedParams = new JSONObject();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
                    sortedParams.put(key, value);
                }
            }
            return decryptString(sortedParams.toString());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 请求参数构建
     *
     * @return 构建参数
     */
    public final TreeMap<String, String> buildParams() {
        Request2<T> request2 = this.request;
        // The request's own header map is written to directly, so repeated calls overwrite these
        // entries with fresh values rather than starting clean.
        Map<String, String> headers = request2.headers;
        TreeMap<String, String> implpMap = new TreeMap<>();
        // A method that is empty or differs from authPath gets fixed identification entries plus
        // app label, package, version name and version code. A call to authPath instead gets one
        // entry holding request.url, if that is non-empty.
        if (TextUtils.isEmpty(this.request.method) || !this.request.method.equals(authPath)) {
            headers.put(ReviewConfig.decodeString("te}cwhocerq"), ReviewConfig.decodeString("te}cwho"));
            headers.put(ReviewConfig.decodeString("te}cwhoczivcreqi"), ReviewConfig.decodeString("82725"));
            headers.put(ReviewConfig.decodeString("te}cwhoczivcgshi"), GarveFenHelper.formatVersion(ReviewConfig.decodeString("82725")));
            if (this.context != null) {
                String appName = DeviceInfo2.getAppLabel(this.context);
                if (!TextUtils.isEmpty(appName)) {
                    headers.put(ReviewConfig.decodeString("keqicreqi"), appName);
                }
                String packageName = DeviceInfo2.getPackageName(this.context);
                if (!TextUtils.isEmpty(packageName)) {
                    headers.put(ReviewConfig.decodeString("keqictok"), packageName);
                }
                String versionName = DeviceInfo2.getVersionName(this.context);
                if (!TextUtils.isEmpty(versionName)) {
                    headers.put(ReviewConfig.decodeString("keqiczivcreqi"), versionName);
                }
                // String.valueOf never returns empty, so the version code entry is added whenever
                // a context exists.
                String versionCode = String.valueOf(DeviceInfo2.getVersionCode(this.context));
                if (!TextUtils.isEmpty(versionCode)) {
                    headers.put(ReviewConfig.decodeString("keqiczivcgshi"), versionCode);
                }
            }
        } else if (!TextUtils.isEmpty(this.request.url)) {
            char[] cs10 = new char[3];
            for (int i10 = 0; i10 < 3; i10++) {
                int charAt10 = "ymh".charAt(i10);
                if (charAt10 <= 127 && charAt10 >= 33) {
                    int i15 = (charAt10 - 37) % 94;
                    if (i15 < 0) {
                        i15 += 94;
                    }
                    charAt10 = i15 + 33;
                }
                cs10[i10] = (char) charAt10;
            }
            headers.put(new String(cs10), this.request.url);
        }
        // Everything added to implpMap below depends on a non-null context; without one, only the
        // encrypted header blob can enter it.
        if (this.context != null) {
            String sdkInt = String.valueOf(Build.VERSION.SDK_INT);
            if (!TextUtils.isEmpty(sdkInt)) {
                char[] cs11 = new char[5];
                for (int i11 = 0; i11 < 5; i11++) {
                    int charAt11 = "swziv".charAt(i11);
                    if (charAt11 <= 127 && charAt11 >= 33) {
                        int i16 = (charAt11 - 37) % 94;
                        if (i16 < 0) {
                            i16 += 94;
                        }
                        charAt11 = i16 + 33;
                    }
                    cs11[i11] = (char) charAt11;
                }
                implpMap.put(new String(cs11), sdkInt);
            }
            // Falls back to an encoded constant when reading the locale throws; an empty language
            // is kept as empty.
            String lang = "";
            try {
                lang = this.context.getResources().getConfiguration().locale.getLanguage();
                if (!TextUtils.isEmpty(lang)) {
                    lang = lang.toLowerCase();
                }
            } catch (Exception e) {
                char[] cs13 = new char[7];
                for (int i13 = 0; i13 < 7; i13++) {
                    int charAt13 = "yrors{r".charAt(i13);
                    if (charAt13 <= 127 && charAt13 >= 33) {
                        int i18 = (charAt13 - 37) % 94;
                        if (i18 < 0) {
                            i18 += 94;
                        }
                        charAt13 = i18 + 33;
                    }
                    cs13[i13] = (char) charAt13;
                }
                lang = new String(cs13);
            }
            implpMap.put(ReviewConfig.decodeString("tperkyeki"), lang);
            // The cached device id is stored even when null; TreeMap accepts null values, and they
            // are skipped later in the digest text and the form body.
            String deviceType = DeviceInfo2.getCachedDeviceId(this.context);
            implpMap.put(ReviewConfig.decodeString("rix{svocx}ti"), deviceType);
            String country = "";
            try {
                country = this.context.getResources().getConfiguration().locale.getCountry();
                if (!TextUtils.isEmpty(country)) {
                    country = country.toLowerCase();
                }
            } catch (Exception e2) {
                char[] cs14 = new char[7];
                for (int i14 = 0; i14 < 7; i14++) {
                    int charAt14 = "yrors{r".charAt(i14);
                    if (charAt14 <= 127 && charAt14 >= 33) {
                        int i19 = (charAt14 - 37) % 94;
                        if (i19 < 0) {
                            i19 += 94;
                        }
                        charAt14 = i19 + 33;
                    }
                    cs14[i14] = (char) charAt14;
                }
                country = new String(cs14);
            }
            implpMap.put(ReviewConfig.decodeString("gsyrxv}"), country);
            implpMap.put(ReviewConfig.decodeString("qsh"), Build.MODEL);
            implpMap.put(ReviewConfig.decodeString("fvh"), Build.BRAND);
            if (!TextUtils.isEmpty(this.request.url)) {
                implpMap.put(ReviewConfig.decodeString("gpmirxmh"), this.request.url);
            }
            // The static cache is read as it stands; a null or empty value leaves this entry out.
            String cachedDeviceId = DeviceInfo2.deviceIdCache;
            if (!TextUtils.isEmpty(cachedDeviceId)) {
                implpMap.put(ReviewConfig.decodeString("kemh"), cachedDeviceId);
            }
            String wh = DeviceInfo2.getOrCreateUuid();
            if (!TextUtils.isEmpty(wh)) {
                implpMap.put(ReviewConfig.decodeString("wmh"), wh);
                // The bucket is the UUID hash modulo 100 made positive, giving 0 to 99; for a hash
                // of -1234 the remainder is -34, so the bucket is 34.
                implpMap.put(ReviewConfig.decodeString("fygoix"), String.valueOf(Math.abs(wh.hashCode() % 100)));
            }
        }

        // This header is added on both branches, just before the headers are encrypted as one
        // blob.
        headers.put(ReviewConfig.decodeString("mwcirgshi"), ReviewConfig.decodeString("5"));
        // signParams runs twice on the same input: once for the check and once for the stored
        // value.
        if (!TextUtils.isEmpty(signParams(headers))) {
            implpMap.put(ReviewConfig.decodeString("viuyiwxchexe"), signParams(headers));
        }

        // A fresh TreeMap keeps keys sorted, which fixes the order of both the digest input and
        // the form fields.
        TreeMap<String, String> params = new TreeMap<>();
        params.put(ReviewConfig.decodeString("erq"), ReviewConfig.decodeString(Constants2.TRUE ? "zkeqi" : "mqg"));
        params.putAll(implpMap);

        StringBuilder sb = new StringBuilder();
        JSONObject jsonObject = new JSONObject();

        // Pairs are joined as key, separator, value, separator in ascending key order, skipping
        // nulls; with separators S and T, entries a=1 and b=2 give aS1TbS2T.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!(entry.getKey() == null || entry.getValue() == null)) {
                sb.append(entry.getKey()).append(ReviewConfig.decodeString("A")).append(entry.getValue()).append(ReviewConfig.decodeString("*"));
            }
        }
        // Drops the trailing separator, so the example becomes aS1TbS2; Math.max keeps the length
        // at 0 when nothing was appended.
        sb.setLength(Math.max(sb.length() - 1, 0));
        String signContent = sb.toString();
        String fTime = ReviewConfig.decodeString("wmkr");
        // A fixed encoded suffix is appended before hashing, so the digest covers text that the
        // parameters themselves do not carry.
        StringBuilder append = StringBuilders.startWith(signContent).append(ReviewConfig.decodeString("*TQ=KmogIVj}6}m:j"));
        String digestHex = null;
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        byte[] bytes = append.toString().getBytes();
        if (bytes != null) {
            try {
                char[] cs12 = new char[3];
                for (int i12 = 0; i12 < 3; i12++) {
                    int charAt12 = "QH9".charAt(i12);
                    if (charAt12 <= 127 && charAt12 >= 33) {
                        int i17 = (charAt12 - 37) % 94;
                        if (i17 < 0) {
                            i17 += 94;
                        }
                        charAt12 = i17 + 33;
                    }
                    cs12[i12] = (char) charAt12;
                }
                // The algorithm name is decoded from a short string; if no provider offers it, the
                // exception is swallowed and digestHex stays null.
                MessageDigest messageDigest = MessageDigest.getInstance(new String(cs12));
                messageDigest.update(bytes);
                byte[] digest = messageDigest.digest();
                StringBuilder sb2 = new StringBuilder();
                for (byte b : digest) {
                    // b & 255 turns the signed byte into 0 to 255, and single digits get a leading
                    // zero; byte -6 becomes 250 and then fa, while 10 becomes a and then 0a.
                    String k2 = Integer.toHexString(b & 255);
                    if (k2.length() == 1) {
                        sb2.append('0');
                    }
                    sb2.append(k2);
                }
                digestHex = sb2.toString();
            } catch (NoSuchAlgorithmException e3) {
            }
        }
        // The digest is added after its input text was built, so it is not part of what it hashes;
        // a null digest is stored as a null value.
        params.put(fTime, digestHex);
		
        // In debug mode the full URL and every final parameter, including the digest, are written
        // to the log.
        if (PayManager.INSTANCE.debugEnabled) {
            Log.w(logTag, new StringBuilder().append(this.request.body).append(this.request.method).toString());
            char[] cs15 = new char[8];
            for (int i20 = 0; i20 < 8; i20++) {
                int charAt15 = "teveq 1B".charAt(i20);
                if (charAt15 <= 127 && charAt15 >= 33) {
                    int i21 = (charAt15 - 37) % 94;
                    if (i21 < 0) {
                        i21 += 94;
                    }
                    charAt15 = i21 + 33;
                }
                cs15[i20] = (char) charAt15;
            }
            Log.w(logTag, new StringBuilder().append(new String(cs15)).append(Arrays.toString(params.entrySet().toArray())).toString());
        }
		
        return params;
    }

}
