package app.http4;

import app.strings.ReviewConfig;

import java.util.TreeMap;

/**
 * 网络请求配置类
 *
 * @param <T> 服务端实际返回的数据类型
 */
public final class RequestConfig<T> {
    // 请求的 URL 路径部分
    public String path = ReviewConfig.decodeString("");
    // 服务端基础地址
    public String baseUrl = ReviewConfig.decodeString("");
    // 请求参数表
    public TreeMap params;
    // 可选的令牌
    public String token;
    // 请求结果回调，泛型 T 为返回数据类型
    public ResponseCallback<T> callback;
}
