package app.avatar2

import androidx.lifecycle.MutableLiveData
import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.syradex.lite.vibe.app.lib_commons.services.pay.model.Product

/**
 * Receives the products back from the pay service's loadProducts (on the main thread) and
 * publishes the data with them on target, as handleCoinProducts does for data that skips the
 * loading (coinProductsLive; VipProductsLoadCallback publishes on coinProductsResult).
 */
open class CoinProductsLoadCallback(
    private val coinProducts: CoinProductsData,
    private val isCache: Boolean,
    private val target: MutableLiveData<Pair<CoinProductsData, Boolean>>
) : (List<Product>) -> Unit {

    constructor(viewModel: WelvoBexViewModel, coinProducts: CoinProductsData, isCache: Boolean) :
        this(coinProducts, isCache, viewModel.coinProductsLive)

    override fun invoke(products: List<Product>) {
        coinProducts.coinProducts = products
        target.value = Pair(coinProducts, isCache)
    }
}
