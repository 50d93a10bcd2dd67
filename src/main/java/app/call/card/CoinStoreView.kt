/*
 * Runs a coin store panel shown during a call. The constructor binds the views, takes two
 * ViewModels scoped to the host activity, observes the balance and the product list, and requests
 * the products. Balance updates fill the title and subtitle, and product updates are reported,
 * shown in the grid and passed to onDataLoaded. sessionId tags every report and the product
 * request. closeWithReport renews it and shows the panel, while the close icon hides it.
 */
package app.call.card

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import app.adapterbase.BaseBinderAdapter
import AdapterBase.BaseViewHolder
import app.avatar2.WelvoBexViewModel
import app.bootstrap2.CallType
import app.call7.CoinFetcher
import app.call7.CoinInfo
import app.call7.CoinViewModel
import app.core2.BoundedIntLog
import androidx.activity.ComponentActivity
import app.guide.CoinRepository
import app.telsaren.ItemActionHandler
import app.report2.ReportSender
import app.strings.StringDecoder
import app.user.UserRepository
import app.utils.CoroutineLauncher
import app.utils.showLoadingDialog
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.lib_commons.services.pay.model.Product
import payment.PayOrder2
import payment.PayRequest

class CoinStoreView(
    userId: String?,
    val rootView: View,
    val sceneType: CallType,
    val sourceTag: String?,
    val onVisibilityChanged: (Boolean) -> Unit
) : View.OnClickListener {
    val titleText: TextView?
    val subtitleText: TextView?
    var firstLoad = true
    val activity: ComponentActivity
    val productAdapterHolder = lazy { CoinProductAdapter() }
    /**
     * Formatted as <millis>_<uid>. Close-icon reports reuse it, and each closeWithReport call
     * replaces it.
     */
    var sessionId: String
    /**
     * Both ViewModels are activity-scoped, so components of the same activity share these
     * instances. userId is written onto the shared CoinViewModel.
     */
    val payViewModel: WelvoBexViewModel
    val productViewModel: CoinViewModel
    /**
     * The caller sets this after construction, so a value that LiveData delivers while init is
     * still running finds it null and is not forwarded.
     */
    var onDataLoaded: ((CoinProductsData) -> Unit)? = null
    var selectedData: CoinProductsData? = null

    init {
        val closeIcon: ImageView? = rootView.findViewById(R.id.leq)
        val productList: RecyclerView? = rootView.findViewById(R.id.iaf)
        titleText = rootView.findViewById(R.id.ix5)
        subtitleText = rootView.findViewById(R.id.ix_)
        // rootView's context must be an ComponentActivity, otherwise this cast throws
        // ClassCastException.
        activity = rootView.context as ComponentActivity

        sessionId = "${System.currentTimeMillis()}_${UserRepository.getUid()}"
        payViewModel = ViewModelProvider(activity).get(WelvoBexViewModel::class.java)
        productViewModel = ViewModelProvider(activity).get(CoinViewModel::class.java).also {
            it.userId = userId
        }

        showLoadingDialog(activity)
        closeIcon?.setOnClickListener(this)
        productList?.layoutManager = GridLayoutManager(activity, 2)
        productList?.adapter = productAdapterHolder.value
        productAdapterHolder.value.onItemClickListener = ItemActionHandler(this, 6)

        // Balance observer. The title shows the coin count through s7d, and the subtitle shows s78
        // only when validRate is above zero. For example, 5 gives s78 formatted with "5", while 0
        // or a negative rate takes the decoded fallback.
        productViewModel.liveData.observe(activity, ObserverAdapter { value ->
            val coinInfo = value as CoinInfo
            Logger.log(StringDecoder.decodeString("GeppTe}YM"), StringDecoder.decodeString("ythexi gsmrw * vexi hexe"))
            activity.getString(R.string.s7d, coinInfo.coins.toString()).let {
                titleText?.setText(it)
            }
            (coinInfo.validRate.takeIf {
                it > 0
            }?.let {
                activity.getString(R.string.s78, it.toString())
            } ?: StringDecoder.decodeString("")).let {
                subtitleText?.setText(it)
            }
        })
        // Products observer. It reports with the current firstLoad flag and pay method, stores the
        // payload, replaces the grid's items and then calls onDataLoaded.
        payViewModel.coinProductsLive.observe(activity, ObserverAdapter { value ->
            val (data, isVip) = value as Pair<CoinProductsData, Boolean>
            val eventScene = currentScene().name
            val eventSession = sessionId
            val firstLoadFlag = firstLoad.toString()
            val payMethod = data.payMethod()
            ReportSender.sendLargeEvent(
                StringDecoder.decodeString("te}c{mrhs{"),
                StringDecoder.decodeString("te}c{mrhs{ctvshygxcwyg"),
                eventScene,
                null, null, null, null, null, null,
                StringDecoder.decodeString("x}ticgsmr"),
                null, null,
                eventSession,
                null, null,
                StringDecoder.decodeString("geppcteki"),
                null, firstLoadFlag, payMethod, null, null, null, null,
                null, 16346616
            )
            // This must come after firstLoadFlag is read; clearing it earlier would report false
            // even for the first load.
            firstLoad = false
            selectedData = data
            (productAdapterHolder.value as CoinProductAdapter).setNewData(data.coinProducts as MutableList<Any?>)
            onDataLoaded?.invoke(data)
        })
        payViewModel.loadCoinProducts(
            activity, String(shiftedChars("x}ticgsmr")), PayRequest(
                PayOrder2(sessionId, String(shiftedChars("geppcteki")), null, 12), 0, null, 6
            )
        )
    }

    /**
     * Shows the panel again under a new session. The id is regenerated before the report, so that
     * event already carries it. Then the panel becomes visible, the callback gets true, and a
     * CoinFetcher runs on productViewModel's viewModelScope, so it is cancelled with that
     * ViewModel rather than with this view.
     */
    fun closeWithReport() {
        sessionId = "${System.currentTimeMillis()}_${UserRepository.getUid()}"

        val eventScene = currentScene().name
        val eventSession = sessionId
        ReportSender.sendLargeEvent(
            StringDecoder.decodeString("te}c{mrhs{"),
            StringDecoder.decodeString("te}c{mrhs{cwls{"),
            eventScene,
            null, null, null, null, null, null,
            StringDecoder.decodeString("x}ticgsmr"),
            null, null,
            eventSession,
            null, null,
            StringDecoder.decodeString("geppcteki"),
            null, null, null, null, null, null,
            null, null, 16739832
        )
        ReportSender.sendFixedMessageA()
        rootView.visibility = View.VISIBLE
        onVisibilityChanged(true)
        CoroutineLauncher.launch(productViewModel.viewModelScope, null, null,
            CoinFetcher(productViewModel, null), 3
        )
        BoundedIntLog.add(10)
        CoinRepository.checkLpfrActivity(currentScene().name)
    }

    /**
     * Only the close icon's id is handled; other views and a null view are ignored. The report
     * reuses the current sessionId without regenerating it.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.leq -> {
                val eventScene = currentScene().name
                val eventSession = sessionId
                ReportSender.sendLargeEvent(
                    StringDecoder.decodeString("te}c{mrhs{"),
                    StringDecoder.decodeString("te}c{mrhs{cgpswi"),
                    eventScene,
                    null, null, null, null, null, null,
                    StringDecoder.decodeString("x}ticgsmr"),
                    null, null,
                    eventSession,
                    null, null,
                    StringDecoder.decodeString("geppcteki"),
                    null, null, null, null, null, null,
                    null, null, 16739832
                )
                rootView.visibility = View.GONE
                onVisibilityChanged(false)
            }
        }
    }

    /**
     * AUDIO maps to AudioCalling, and every other CallType maps to VideoCalling.
     */
    fun currentScene(): EventScene {
        return when (sceneType) {
            CallType.AUDIO -> EventScene.AudioCalling
            else -> EventScene.VideoCalling
        }
    }

    class CoinProductAdapter : BaseBinderAdapter(R.layout.pht,) {
        override fun convert(base: BaseViewHolder?, item: Any?) {
            // A null item returns without binding, and an item that is not a Product throws
            // ClassCastException.
            val product = item as Product? ?: run {
                return
            }
            base?.let {
                base.setText(R.id.ijl,
                    product.displayCoins.toString()
                )
                // skuPrice is used when present; otherwise the symbol is prefixed to
                // originPayAmount, so "$" and 4.99 give "$4.99".
                base.setText(R.id.ixg,
                    product.skuPrice ?: "${product.unitSymbol}${product.originPayAmount}"
                )
            }
        }
    }
}

// Undoes the character rotation applied to the stored request literals.
private fun shiftedChars(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Codes outside 33..127, such as a space or non-ASCII characters, are copied unchanged.
        if (code in 33..127) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the dividend's sign, so code 33 becomes -4 here. Adding 94 gives
            // 90, and the output code is 123.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}
