/*
 * Retrofit interface tied to the Dev service through ServiceBinding. It form-posts a single did
 * field to the test whitelist endpoint and returns the reply as a Flow.
 */
package app.list;

import app.response.ServiceBinding;
import app.response.ServiceType;

import kotlinx.coroutines.flow.Flow;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@ServiceBinding(service = ServiceType.Dev)
public interface DidWhiteListApi {

    @FormUrlEncoded
    @POST("test/add_cn_did_while_list")
    Flow<Object> addCnDidWhiteList(@Field("did") String did);
}
