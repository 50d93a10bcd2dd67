package app.list;

import app.response.ServiceBinding;
import app.response.ServiceType;

import kotlinx.coroutines.flow.Flow;

import rL3.bD;
import rL3.cD;
import rL3.kz;

/**
 * Requests go to the Dev service.
 */
@ServiceBinding(service = ServiceType.Dev)
public interface DidWhiteListApi {

    /**
     * The response is delivered through the returned Flow.
     */
    @cD
    @kz("test/add_cn_did_while_list")
    Flow<Object> addCnDidWhiteList(@bD("did") String did);
}
