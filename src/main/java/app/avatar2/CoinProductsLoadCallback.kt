package app.avatar2

import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.syradex.lite.vibe.app.lib_commons.services.pay.model.Product

/**
 * Receives the coin products back from the pay service's loadProducts (on the main thread) and
 * publishes the data with them, as handleCoinProducts does for data that skips the loading.
 */
class CoinProductsLoadCallback(
    private val viewModel: WelvoBexViewModel,
    private val coinProducts: CoinProductsData,
    private val isCache: Boolean
) : (List<Product>) -> Unit {

    override fun invoke(products: List<Product>) {
        coinProducts.coinProducts = products
        viewModel.coinProductsLive.value = Pair(coinProducts, isCache)
    }
}
