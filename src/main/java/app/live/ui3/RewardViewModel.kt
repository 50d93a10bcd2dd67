package app.live.ui3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import logging.Logger
import app.prefs2.StoredValueDelegate
import app.strings.StringTable
import com.syradex.lite.vibe.app.live.dialog.CampaignRewardDialogParams

class RewardViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    var dataLoaded = false

    /**
     * Kept in the SavedStateHandle. The third argument is the fallback instance, with an empty id,
     * rank 0 and an empty list.
     */
    val params: CampaignRewardDialogParams
        by StoredValueDelegate(
            savedStateHandle,
            StringTable.decode(""),
            CampaignRewardDialogParams(
                StringTable.decode(""),
                0,
                emptyList(),
            ),
        )

    /**
     * Reading params here touches the delegate as soon as the model is created.
     */
    init {
        Logger.instance.d(
            StringTable.decode("GeqtemkrVi{evhHmepskZmi{Qship"),
            StringTable.decode("tveqw> ") + params,
        )
    }
}
