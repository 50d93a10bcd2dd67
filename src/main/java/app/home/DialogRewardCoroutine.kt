package app.home

import app.avatar2.ConfigToken
import kotlinx.coroutines.delay

 suspend fun dialogRewardCoroutine(it: ConfigToken, activity: HomeActivity) {
    // The "first_init" token waits 300 ms before adding the config, and any other token waits 100
    // ms.
    delay(if (it.token == "first_init") 300L else 100L)
    // viewModel is lateinit; nothing is added until it has been set
    val viewModel = try {
        activity.viewModel
    } catch (e: UninitializedPropertyAccessException) {
        null
    }
    if (viewModel != null) {
        viewModel.userConfig.add(it.config)
    }
}
