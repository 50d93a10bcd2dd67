/*
 * Shows a wrap-content bottom dialog with a title line, a grid of campaign rewards and a confirm
 * button that dismisses it. setupView starts the view model's reward load once and builds the
 * title from a fixed four-character prefix followed by params.text. It then fills the grid from
 * params.rewards.
 */
package app.live.ui3

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.setThrottledClickListener
import app.ext.dipToPxInt
import app.home.gamelist.CampaignRewardAdapter
import app.ui5.BaseBottomDialog
import ui.decoration.GridSpacingItemDecoration
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.adapter.CampaignRewardItem
import kotlinx.coroutines.launch

class RewardDialogFragment2: BaseBottomDialog() {
    override fun getLayoutRes(): Int = R.layout.olz

    /**
     * Scoped to this fragment through viewModels(), so it outlives a configuration change and
     * keeps its dataLoaded flag.
     */
    private val viewModel: RewardViewModel by viewModels()


    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setupView() {
        val vm = viewModel
        // dataLoaded guards against launching loadRewards again when setupView runs against an
        // existing view model instance.
        if (!vm.dataLoaded) {
            vm.viewModelScope.launch {
                vm.loadRewards()
            }
        }
        view?.findViewById<TextView>(R.id.ixu)?.apply {
            text = buildString {
                // The prefix text is stored obfuscated and restored at runtime
                val chars = CharArray(4)
                // Same shift as in the banner dialog: codes 33..127 move down 37 and wrap within
                // 94 codes from 33, while other codes, such as a space, are copied unchanged.
                for (i in 0 until 4) {
                    var code = "Xst "[i].code
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        var wrapped = code % 94
                        if (wrapped < 0) {
                            wrapped += 94
                        }
                        code = wrapped + 33
                    }
                    chars[i] = code.toChar()
                }
                val name = String(chars)
                append(name)
                append(vm.params.text)
            }
        }

        view?.findViewById<RecyclerView>(R.id.i74)?.apply {

            val data: List<CampaignRewardItem> = vm.params.rewards
            val adapter = CampaignRewardAdapter()
            adapter.setNewData(data)
            setAdapter(adapter)
            // The column count follows the reward count limited to 1..3: no rewards give 1 column,
            // 2 give 2, and 5 give 3.
            layoutManager = GridLayoutManager(requireContext(), data.size.coerceIn(1, 3))
            addItemDecoration(GridSpacingItemDecoration(dipToPxInt(8)))

        }
        view?.findViewById<View>(R.id.tvConfirm)?.apply {
            setThrottledClickListener {
                dismiss()
            }
        }
    }
}
