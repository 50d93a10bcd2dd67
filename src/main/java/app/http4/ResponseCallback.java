package app.http4;

/**
 * 网络请求结果回调接口
 *
 * @param <T> 服务端实际数据部分的类型
 */
public interface ResponseCallback<T> {

    /**
     * 请求成功回调
     *
     * @param data 已解析并反序列化后的业务数据
     */
    void onSuccess(T data);

    /**
     * 请求失败回调
     *
     * @param e 异常对象，包含失败原因
     */
    void onError(Exception e);
}
