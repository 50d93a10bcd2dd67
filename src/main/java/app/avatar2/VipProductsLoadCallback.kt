package app.avatar2

import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinProductsData

/**
 * The VIP products' loadProducts callback: as CoinProductsLoadCallback, publishing on
 * coinProductsResult, as handleVipProducts does for data that skips the loading.
 */
class VipProductsLoadCallback(
    viewModel: WelvoBexViewModel,
    coinProducts: CoinProductsData,
    isCache: Boolean
) : CoinProductsLoadCallback(coinProducts, isCache, viewModel.coinProductsResult)
