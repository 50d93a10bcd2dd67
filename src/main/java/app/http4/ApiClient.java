package app.http4;

import app.camera.TextLayoutUtils;

import app.strings.ReviewConfig;

import FormatUtil.CharLoopHelper;

import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.jY;
import androidx.appcompat.app.kg_2;
import androidx.appcompat.widget.DB;

import app.bootstrap3.PayFlow;

import payment2.PayConstants;

import params.RequestKeys;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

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

import app.core5.AsyncHelper;
import app.store.DeviceInfo2;
import app.core5.Logger;


import app.callbacks4.DispatchRunnable;

import text.BooleanAppender;

/**
 * 通用网络请求客户端，基于 OkHttp，支持 JSON 加密/解密和回调解析。
 */
public class ApiClient<T> {

    public static Logger.ActivityHelper logger;
    public static final boolean trustAllCerts;
    public static String logTag;
    public static final String platformParam;
    public static final String appKeyParam;
    public static final String deviceIdParam;
    public static final String clientTypeParam;
    public static final String channelParam;
    public static final String sdkVersionParam;
    public static final String appNameParam;
    public static final String packageParam;
    public static final String osParam;
    public static final String localeParam;
    public static final String regionParam;
    public static final String modelParam;
    public static final String bootstrapPath;
    public final Context context;
    public final ResponseCallback<T> callback;
    public final RequestConfig<T> requestConfig;
    public final Gson gson;
    public OkHttpClient httpClient;
    public int resultCode;

    static {
        // requestKeys is read once, when the class loads. If it is null then, class initialisation
        // fails and ApiClient cannot be used.
        RequestKeys keys = TextLayoutUtils.requestKeys;
        platformParam = keys.platform;
        appKeyParam = keys.appKey;
        deviceIdParam = keys.deviceId;
        clientTypeParam = keys.clientType;
        channelParam = keys.channel;
        sdkVersionParam = keys.sdkVersion;
        appNameParam = keys.appName;
        packageParam = keys.packageName;
        osParam = keys.os;
        localeParam = keys.locale;
        regionParam = keys.region;
        modelParam = keys.model;
        bootstrapPath = keys.bootstrapPath;
        trustAllCerts = keys.trustAllCerts;
    }

    /**
     * 使用指定的上下文、请求配置和日志标签构造 ApiClient 实例。
     */
    public ApiClient(Context context, RequestConfig<T> requestConfig, String tag) {
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[5];
        for (int i = 0; i < 5; i++) {
            int c = "lxxtc".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        // logTag and logger are static, yet every constructor reassigns them. The newest client's
        // tag applies to log lines from all instances.
        logTag = CharLoopHelper.joinChars(chars, builder, tag);
        logger = new Logger.ActivityHelper(logTag);
        this.requestConfig = requestConfig;
        gson = new Gson();
        this.callback = requestConfig.callback;
        // The application context outlives any Activity, so the async callback holds no Activity.
        // A null context is allowed; device fields are then skipped.
        this.context = context != null ? context.getApplicationContext() : null;
    }

    /**
     * 将可打印 ASCII 字符（33~126）在该范围内循环左移 4 位，其余字符原样保留。
     */
    private static String decodeShifted(String encoded) {
        // For example, '!' (33) gives -4, the wrap turns it into 90, and the result is '{' (123).
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = encoded.charAt(i);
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
        return new String(chars);
    }

    /**
     * 构建加密的 JSON 字符串：遍历 map 中的有效键值对，放入 JSONObject 并 encrypt。
     */
    public final String buildSignedJson(Map<String, String> map) {
        try {
            JSONObject object = new JSONObject();

            for (Map.Entry<String, String> stringStringEntry : map.entrySet()) {
                String key = stringStringEntry.getKey();
                String value = stringStringEntry.getValue();
                // TextUtils.isEmpty treats null as empty, so null keys and values never reach the
                // JSONObject.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    object.put(key, value);
                }
            }

            // A map with every entry filtered out still encrypts "{}", which is not empty.
            return encrypt(object.toString());
        } catch (Exception e) {
            // Any failure, including a null map, yields null, and the caller then omits the
            // encrypted field.
            return null;
        }
    }

    /**
     * 解析服务端返回的 JSON 字符串，判断结果码，必要时解密，
     * 最终取出实际数据部分反序列化为 T。
     */
    public T parseResponse(String response) {
        JsonObject rootObj;
        JsonElement dataElem;

        try {
            JsonElement rootElem = JsonParser.parseString(response);
            // A root that is an array or primitive throws here. The outer catch turns that into
            // null.
            rootObj = rootElem.getAsJsonObject();
            dataElem = rootElem;

            boolean hasResultCode = rootObj.has(ReviewConfig.decodeString("wxexyw"));

            // When the code field is absent, resultCode keeps the value from an earlier parse on
            // this instance. On a fresh instance it is 0, so the method returns null.
            if (hasResultCode) {
                resultCode = rootObj.get(ReviewConfig.decodeString("wxexyw")).getAsInt();
                if (resultCode != 1) {
                    // 非成功码，整体反序列化
                    return gson.fromJson(response, getResponseType());
                }
            }

            if (resultCode == 1) {
                // 取出内部字段
                if (rootObj.has(ReviewConfig.decodeString("hexe"))) {
                    // If the data field is absent, dataElem is still the whole root, so the root
                    // itself is deserialized.
                    dataElem = rootObj.get(ReviewConfig.decodeString("hexe"));
                }

                if (dataElem != null && !dataElem.isJsonNull()) {
                    // 如果已经是 JsonObject，直接反序列化
                    if (dataElem.isJsonObject()) {
                        return gson.fromJson(dataElem, getResponseType());
                    }

                    // 否则尝试解密
                    String decrypted = CardHelper.decryptSafely(dataElem.toString());
                    if (!TextUtils.isEmpty(decrypted)) {
                        return gson.fromJson(decrypted, getResponseType());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 执行网络请求：
     * 1. 如果非调试模式且检测到调试器，则退出应用；
     * 2. 构建签名参数并根据需要以 POST Body 或 URL 参数形式组装最终请求；
     * 3. 使用 OkHttp 异步调用，并在回调中调度到主线程执行业务逻辑。
     */
    public final void execute() {
        boolean loggingEnabled = Logger.enabled;
        // In non-debug mode an attached debugger ends the process before any request is built.
        if (!PayFlow.INSTANCE.debugMode && Debug.isDebuggerConnected()) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        final RequestConfig<T> config = requestConfig;
        try {
            TreeMap<String, String> buildRequestParams = buildRequestParams();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(config.baseUrl + config.path);
            // The request carries this client as its tag, which Request.tag() returns.
            requestBuilder.tag(this);
            FormBody.Builder formBuilder = new FormBody.Builder();
            Iterator<Map.Entry<String, String>> it = buildRequestParams.entrySet().iterator();
            boolean postFlag = !decodeShifted("KIX").equals((Object) null);
            if (postFlag) {
                // 若 POST，使用表单
                while (it.hasNext()) {
                    Map.Entry<String, String> item = it.next();
                    // Null keys or values are left out of the form. This drops the digest entry
                    // when it is null.
                    if (item.getValue() != null) {
                        if (item.getKey() != null) {
                            formBuilder.add(item.getKey(), String.valueOf(item.getValue()));
                        }
                    }
                }
                requestBuilder.post(formBuilder.build());
            } else {
                // 否则将参数拼到 URL 上
                String query = CardHelper.buildSignedQuery(config.baseUrl, config.path, buildRequestParams);
                requestBuilder.url(query);
            }
            // FORCE_NETWORK bypasses the HTTP cache, so every call reaches the server.
            requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
            Request request = requestBuilder.build();
            // The client is built once per instance with default builder settings and reused on
            // later execute calls.
            if (httpClient == null) {
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                httpClient = clientBuilder.build();
            }
            // OkHttp calls these on its own thread. Results are handed to AsyncHelper.mainHandler
            // rather than delivered on that thread.
            httpClient.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    final ApiClient<T> apiInstance = ApiClient.this;
                    final ResponseCallback<T> cb = apiInstance.callback;
                    // Without a callback, a failure is dropped silently.
                    if (cb == null) {
                        return;
                    }
                    final DispatchRunnable parse = new DispatchRunnable(8, apiInstance, e);
                    AsyncHelper.mainHandler.post(parse);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    final ApiClient<T> apiInstance = ApiClient.this;
                    final ResponseCallback<T> cb = apiInstance.callback;
                    try {
                        if (response.isSuccessful()) {
                            // Reading and parsing run on OkHttp's thread before posting. The body
                            // is read even when cb is null.
                            final T body = apiInstance.readBody(response);
                            if (cb != null) {
                                final ResponseDispatcher rd = new ResponseDispatcher(apiInstance, body, response);
                                AsyncHelper.mainHandler.post(rd);
                            }
                        } else {
                            final jY task = new jY(apiInstance, 8);
                            AsyncHelper.mainHandler.post(task);
                        }
                    } catch (Exception e) {
                        Logger.error(ApiClient.logger, decodeShifted("rix{svo viwtsrwi i|gitxmsrA") + e.getMessage());
                        if (cb != null) {
                            final kg_2 cmd = new kg_2(8, apiInstance, e);
                            AsyncHelper.mainHandler.post(cmd);
                        }
                    } finally {
                        // The body is closed on every path, including when readBody threw.
                        if (response != null) {
                            final ResponseBody body2 = response.body();
                            if (body2 != null) {
                                body2.close();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Failures while building the request, including in buildRequestParams, are reported
            // with a null exception.
            if (this.callback != null) {
                final DispatchRunnable parse2 = new DispatchRunnable(8, this, null);
                AsyncHelper.mainHandler.post(parse2);
            }
        }
    }

    /**
     * 读取 HTTP 响应 Body，按响应头中媒体类型声明的字符集（或默认字符集）解码字节流，
     * 结束后调用 parseResponse 得到 T。
     */
    public final T readBody(Response response) throws Exception {
        ResponseBody responseBody = response.body();
        if (responseBody == null) return null;

        byte[] bytes = responseBody.bytes();
        if (bytes == null) return null;

        String charsetName = ReviewConfig.decodeString("YXJ1<");
        try {
            String contentType = response.headers().get(ReviewConfig.decodeString("Gsrxirx1X}ti"));
            if (contentType != null && !TextUtils.isEmpty(contentType)) {
                try {
                    // A malformed Content-Type, or one without a charset, keeps the default
                    // charset.
                    MediaType mediaType = MediaType.parse(contentType);
                    if (mediaType != null) {
                        Charset charset = mediaType.charset();
                        if (charset != null) {
                            charsetName = charset.name();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // An unknown charset name throws UnsupportedEncodingException. It is not caught by
            // catch (Error) and reaches onResponse's catch.
            String bodyStr = new String(bytes, charsetName);
            Logger.debug(logger, bodyStr);
            return parseResponse(bodyStr);
        } catch (Error e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 通过反射获取当前 ApiClient 父类泛型 T 的实际 Class 类型，用于后续反序列化。
     */
    public final Class<T> getResponseType() {
        // 获取子类的泛型父类 ApiClient<T>
        Type superclass = getClass().getGenericSuperclass();

        // Only a subclass that fixes T, such as one extending ApiClient<Foo>, has a
        // ParameterizedType here. For a plain new ApiClient<Foo>() the superclass is Object, and
        // the cast throws ClassCastException. If T is itself generic, such as List<Foo>, the Class
        // cast fails. Inside parseResponse either failure is caught and gives null.
        if (superclass != null) {
            // 强制转换为 ParameterizedType，并获取泛型参数列表
            ParameterizedType parameterizedType = (ParameterizedType) superclass;
            Type[] types = parameterizedType.getActualTypeArguments();

            // 取第一个泛型参数
            return (Class<T>) types[0];
        }

        return null;
    }

    /**
     * 构建请求参数：
     * 1. 向 requestConfig.params 写入应用信息，加密后放入结果表；
     * 2. 根据 context 填充系统与设备信息、token、advertisingId、installId；
     * 3. 拼接全部参数并计算摘要放入结果表。
     */
    public final TreeMap<String, String> buildRequestParams() {
        RequestConfig<T> config = requestConfig;
        // This writes into the caller's config.params, so the caller's map is changed. Repeated
        // calls overwrite the same keys. A null params map throws, and execute reports that
        // through its own catch.
        TreeMap<String, String> originalParams = config.params;
        TreeMap<String, String> params = new TreeMap<String, String>();
        String digestHex = null;
        // The bootstrap path sends only the token. Every other path gets the fixed payment fields
        // and app details instead.
        if (!TextUtils.isEmpty(config.path) && config.path.equals(bootstrapPath)) {
            if (!TextUtils.isEmpty(config.token)) {
                String token = config.token;
                originalParams.put(decodeShifted("ymh"), token);
            }
        } else {
            originalParams.put(PayConstants.signKey, PayConstants.currencyKey);
            originalParams.put(PayConstants.returnUrlKey, decodeShifted("72426"));
            originalParams.put(PayConstants.notifyUrlKey, String.valueOf(302));
            if (context != null) {
                // 获取应用名称
                String appName;
                try {
                    appName = String.valueOf(context.getApplicationContext().getPackageManager().getApplicationLabel(context.getApplicationInfo()));
                } catch (Exception e) {
                    e.printStackTrace();
                    appName = null;
                }
                if (!TextUtils.isEmpty(appName)) {
                    originalParams.put(decodeShifted("keqicreqi"), appName);
                }
                // 获取包名
                String packageName = DeviceInfo2.getPackageName(context);
                if (!TextUtils.isEmpty(packageName)) {
                    originalParams.put(decodeShifted("keqictok"), packageName);
                }
                // 获取应用版本名称
                String versionName;
                try {
                    versionName = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (Exception e) {
                    e.printStackTrace();
                    versionName = null;
                }
                if (!TextUtils.isEmpty(versionName)) {
                    originalParams.put(decodeShifted("keqiczivcreqi"), versionName);
                }
                // 获取应用版本代码
                int versionCode;
                try {
                    versionCode = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                } catch (Exception e) {
                    e.printStackTrace();
                    versionCode = 0;
                }
                // This string is never empty, so a version code is always sent; 0 means the lookup
                // failed.
                String versionCodeStr = String.valueOf(versionCode);
                if (!TextUtils.isEmpty(versionCodeStr)) {
                    originalParams.put(decodeShifted("keqiczivcgshi"), versionCodeStr);
                }
            }
        }
        originalParams.put(ReviewConfig.decodeString("erq"), ReviewConfig.decodeString("zkeqi"));

        // 获取Android SDK版本号
        if (context != null) {
            String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
            if (!TextUtils.isEmpty(sdkVersion)) {
                params.put(ReviewConfig.decodeString("swziv"), sdkVersion);
            }
            // 获取系统语言
            String locale;
            try {
                locale = context.getResources().getConfiguration().locale.getLanguage();
                if (!TextUtils.isEmpty(locale)) locale = locale.toLowerCase();
            } catch (Exception e) {
                locale = decodeShifted("yrors{r");
            }
            params.put(ReviewConfig.decodeString("tperkyeki"), locale);
            // 获取系统网络信息
            String networkType = DeviceInfo2.getCachedDeviceId(context);
            params.put(ReviewConfig.decodeString("rix{svocx}ti"), networkType);
            // 获取系统国家
            String country;
            try {
                country = context.getResources().getConfiguration().locale.getCountry();
                if (!TextUtils.isEmpty(country)) country = country.toLowerCase();
            } catch (Exception e) {
                country = decodeShifted("yrors{r");
            }
            params.put(ReviewConfig.decodeString("gsyrxv}"), country);
            // 获取system手机型号
            String phoneModel = Build.MODEL;
            params.put(ReviewConfig.decodeString("qsh"), phoneModel);
            // 获取system手机品牌
            String brand = Build.BRAND;
            params.put(ReviewConfig.decodeString("fvh"), brand);
            if (!TextUtils.isEmpty(config.token)) {
                String token = config.token;
                params.put(ReviewConfig.decodeString("gpmirxmh"), token);
            }
            // 获取advertisingId
            String advertisingId = DeviceInfo2.deviceIdCache;
            if (!TextUtils.isEmpty(advertisingId)) {
                params.put(ReviewConfig.decodeString("kemh"), advertisingId);
            }
            // 获取installId
            String installId = DeviceInfo2.getOrCreateUuid();
            if (!TextUtils.isEmpty(installId)) {
                params.put(ReviewConfig.decodeString("wmh"), installId);

                // hashCode % 100 lies in -99..99, and abs maps it to 0..99. For example, hash
                // -1234 gives -34 and then 34. String.hashCode is specified, so one install id
                // always lands in the same bucket.
                String bucket = String.valueOf(Math.abs(installId.hashCode() % 100));
                params.put(ReviewConfig.decodeString("fygoix"), bucket);
            }
        }

        originalParams.put(ReviewConfig.decodeString("mwcirgshi"), ReviewConfig.decodeString("5"));

        // 加密后的原始参数
        if (!TextUtils.isEmpty(buildSignedJson(originalParams))) {
            String encrypted = buildSignedJson(originalParams);
            params.put(ReviewConfig.decodeString("viuyiwxchexe"), encrypted);
        }

        // 拼接非空键值对
        StringBuilder stringBuilder = new StringBuilder();
        new JSONObject();
        // params is a TreeMap, so pairs are joined in ascending key order whatever order they were
        // put in.
        for (Map.Entry<String, String> stringEntry : params.entrySet()) {
            if (stringEntry.getKey() != null && stringEntry.getValue() != null) {
                stringBuilder.append(stringEntry.getKey()).append(ReviewConfig.decodeString("A")).append(stringEntry.getValue()).append(ReviewConfig.decodeString("*"));
            }
        }
        // This drops the trailing separator. An empty builder gives -1, which is clamped to 0.
        int len = stringBuilder.length() - 1;
        stringBuilder.setLength(Math.max(len, 0));
        String jsonSignStr = stringBuilder.toString();
        // 计算摘要
        String digestKey = ReviewConfig.decodeString("wmkr");
        // The digest covers the sorted pairs plus a fixed suffix. Any change to a key or value
        // changes it. getBytes() uses the platform default charset, which is UTF-8 on Android.
        byte[] bytes = BooleanAppender.newBuilder(jsonSignStr).append(ReviewConfig.decodeString("*TQ=KmogIVj}6}m:j")).toString().getBytes();
        if (bytes != null) {
            try {
                String algorithm = ReviewConfig.decodeString("QH9");
                MessageDigest digest = MessageDigest.getInstance(algorithm);
                digest.update(bytes);
                byte[] hashBytes = digest.digest();
                StringBuilder hashHex = new StringBuilder();
                for (byte b : hashBytes) {
                    // b & 0xFF maps a signed byte to 0..255, so -1 becomes ff. Values below 16 get
                    // a leading zero, so 10 becomes 0a.
                    String hexStr = Integer.toHexString(b & 0xFF);
                    if (hexStr.length() == 1) {
                        hashHex.append('0');
                    }
                    hashHex.append(hexStr);
                }
                digestHex = hashHex.toString();

            } catch (NoSuchAlgorithmException e) {
                // 算法不可用时摘要保持为 null
            }
        }
        // The digest is put after joining, so it is not part of its own input. It is null when the
        // algorithm is unavailable.
        params.put(digestKey, digestHex);
        boolean loggingEnabled = Logger.enabled;
        // Only in debug mode are the URL and all params written to the log.
        if (PayFlow.INSTANCE.debugMode) {
            Log.w(logTag, config.baseUrl + config.path);
            Log.w(logTag, decodeShifted("teveq 1B") + Arrays.toString(params.entrySet().toArray()));
        }
        return params;
    }

    /**
     * 加密传入的字符串。
     * <p>
     * 调用 CardHelper.encrypt 进行加密，
     * 在空字符串或异常时返回 null。
     *
     * @param data 待加密的明文
     * @return 加密后的密文，加密失败或 data 为空则返回 null
     */
    public String encrypt(String data) {
        String enc = null;
        if (!TextUtils.isEmpty(data)) {
            try {
                enc = CardHelper.encrypt(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return enc;
    }
}
