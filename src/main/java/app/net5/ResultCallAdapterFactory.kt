package app.net5

import apiclient.ApiCall
import apiclient.BannerHost
import apiclient.CallAdapter
import app.bridge.types.ParameterizedTypeImpl
import app.response.ApiResponse as BodyResponse
import java.lang.annotation.Annotation
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResultCallAdapterFactory : CallAdapter.Factory() {
    override fun adapt(type: Type, annotations: Array<Annotation>): CallAdapter<*, *>? {
        if (BannerHost.getRawType(type) != ApiCall::class.java) {
            return null
        }
        // A raw ApiCall carries no type argument, so it is declined.
        if (type !is ParameterizedType) {
            return null
        }
        // 处理Result2
        val outerType = BannerHost.getParameterUpperBound(0, type)
        // Only ApiCall<Result2<T>> is adapted; any other element type falls through to later
        // factories.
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
