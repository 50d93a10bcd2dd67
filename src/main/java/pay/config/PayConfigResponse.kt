/*
 * Holds a payment configuration read by Gson, with each snake_case JSON key mapped to a property.
 */
package pay.config

import com.base.paysdk.pay.model.KycInfo
import com.base.paysdk.pay.model.PaymentMethod
import com.base.paysdk.pay.model.QuickConfig
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so missing keys stay null; only status can be
 * reassigned after parsing.
 */
data class PayConfigResponse(

    @SerializedName("ui_type")
    val uiType: String? = null,

    @SerializedName("default_sdk_pay_type")
    val defaultSdkPayType: String? = null,

    @SerializedName("default_p_mid_group")
    val defaultPMidGroup: String? = null,

    @SerializedName("config")
    val configList: List<PaymentMethod>? = null,

    @SerializedName("ext_obj")
    val extObj: KycInfo? = null,

    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("quick_config")
    val quickConfig: QuickConfig? = null

)
