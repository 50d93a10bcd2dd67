/*
 * Matches Retrofit service methods returning Call<Result2<T>> and gives them a ResultCallAdapter
 * that parses the body as BodyResponse<T>. Any other return shape yields null, so Retrofit moves
 * on to its next factory.
 */
package app.net5

import retrofit2.Call as ApiCall
import retrofit2.CallAdapter
import retrofit2.CallAdapter.Factory as BannerHost
import retrofit2.Retrofit
import app.bridge.types.ParameterizedTypeImpl
import app.response.ApiResponse as BodyResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (BannerHost.getRawType(type) != ApiCall::class.java) {
            return null
        }
        if (type !is ParameterizedType) {
            return null
        }
        // 处理Result2
        val outerType = BannerHost.getParameterUpperBound(0, type)
        // The ParameterizedType check also lets outerType be passed as one to
        // getParameterUpperBound below, so a raw Result2 is declined rather than adapted.
        if (BannerHost.getRawType(outerType) != Result2::class.java || outerType !is ParameterizedType) {
            return null
        }
        // ApiCall<Result2<xxx>>=>ApiCall<BodyResponse<xxx>>
        val responseType = BannerHost.getParameterUpperBound(0, outerType)
        // The body is parsed as BodyResponse<T>. The raw class of T later decides
        // whether null data still counts as success.
        val callAdapter = ResultCallAdapter(
            ParameterizedTypeImpl(BodyResponse::class.java, responseType),
            BannerHost.getRawType(responseType)
        )
        return callAdapter
    }
}
