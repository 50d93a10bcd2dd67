/*
 * Shows a list of MusicInfo rows and tracks which one is playing. setMusicList fills musicList
 * sorted by number. onBindItem draws each row either as an edit-mode selection toggle or as a
 * numbered entry, with an animation on the current track. selectMusic, playFrom and playNext move
 * currentMusic and the playing flag, report each change to onSelectionChanged with a numeric event
 * code, and refresh the list. A long press opens a confirm dialog whose confirm action removes
 * that row and, when it was the current track, moves playback to the item now at that position.
 */
package app.home.gamelist

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import app.activity.AppResources
import app.activity.ClickUtils
import common.DialogFactory
import logging.Logger
import app.audit.BatchGiftValidator
import app.databinding2.AbstractItemBinding2
import app.fragment.ActivityChecker
import app.live.ui3.DismissWithCallbackListener as ActionDialog2
import app.live.ui3.DismissDialogAction as LiveModeType
import app.live.ui4.RoomEventHandler
import app.live.ui4.RoomModeProvider
import app.strings.StringTable
import app.text.Messages
import app.ui5.BaseRecyclerAdapter
import app.user.UserRepository
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.MusicInfo

class MusicListAdapter(
    activity: FragmentActivity,
    val countProvider: RoomModeProvider,
    val onSelectionChanged: RoomEventHandler
) : BaseRecyclerAdapter<ViewDataBinding>(activity) {

    override fun getLayoutId() = R.layout.pf8
    val context: Context = activity

    /**
     * Decides whether rows show selection icons or play state, and whether playNext cycles through
     * select-flagged items or the whole list.
     */
    var editMode = false
    /**
     * Drives play or pause of the current row's animation in onBindItem.
     */
    var playing = false
    /**
     * Its positions equal adapter positions and are stored in each row's container tag for the
     * long-click handler.
     */
    val musicList: kotlin.collections.ArrayList<MusicInfo> = ArrayList()
    /**
     * Matched through commonInfo in onBindItem and indexOfCurrent, but through == in selectMusic
     * and the delete action.
     */
    var currentMusic: MusicInfo? = null

    // Shift each printable character back by 37 within the 33..126 range
    var label: String = run {
        val cs = CharArray(8)
        for (i in 0 until 8) {
            var charAt = "eyhmirgi"[i].code
            // Codes outside 33..127 are copied unchanged. When subtracting 37 drops a code below
            // zero, the modulo plus 94 wraps it, so shifted results stay within 33..126.
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                var rem = charAt % 94
                if (rem < 0) {
                    rem += 94
                }
                charAt = rem + 33
            }
            cs[i] = charAt.toChar()
        }
        String(cs)
    }
    /**
     * Sentinel from indexOfCurrent. In playFrom, -1 becomes index 0 when moving next and size-1
     * when moving back, because -2 wraps.
     */
    val noIndex = -1

    /**
     * Resolved once at construction. A null result throws IllegalStateException, so the adapter
     * cannot be created without it.
     */
    val validator: BatchGiftValidator = (RalraTia.RalraTiaCompanion.resolveInstance(BatchGiftValidator::class.java)
        ?: throw IllegalStateException(
            Messages.join("Riih mqtp ", StringBuilder(), BatchGiftValidator::class.java, " mrxivjegi").toString()
        )) as BatchGiftValidator

    /**
     * Returns one of two single-character strings, chosen by whether the validator accepts the
     * current uid. Each is built with the same shift as label.
     */
    fun resolveStatus(): String {
        val uid = UserRepository.getUid()
        val status: String
        if (validator.isValid(uid)) {
            val cs = CharArray(1)
            var charAt = "5"[0].code
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                val rem = charAt % 94
                charAt = (if (rem < 0) rem + 94 else rem) + 33
            }
            cs[0] = charAt.toChar()
            status = String(cs)
        } else {
            val cs = CharArray(1)
            var charAt = "4"[0].code
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                val rem = charAt % 94
                charAt = (if (rem < 0) rem + 94 else rem) + 33
            }
            cs[0] = charAt.toChar()
            status = String(cs)
        }
        return status
    }

    /**
     * A null binding returns early. A binding of another type fails the cast with
     * ClassCastException.
     */
    override fun setupBinding(binding: ViewDataBinding) {
        val b = binding as AbstractItemBinding2? ?: return
        b.container.run {
            setOnClickListener(SelectItemClickListener(this, b, this@MusicListAdapter))
            setOnLongClickListener {
                // Relies on onBindItem having stored the row position in the tag before any long
                // press.
                val pos = b.container.tag as Int
                // Skips tags left stale by an earlier removal that now point past the end of the
                // list.
                if (musicList.size > pos) {
                    val music = musicList[pos]
                    val context = this@MusicListAdapter.context
                    // Runs only on confirm. If the current track is deleted, getMusicAt picks the
                    // item that slid into pos, or the first item when pos is now past the end. For
                    // example, deleting index 2 of three picks index 0. If the list becomes empty,
                    // currentMusic keeps the removed item.
                    val onConfirm = {
                        music.select = false
                        music.tempSelect = false
                        musicList.removeAt(pos)
                        if (currentMusic == music) {
                            // deleting the currently played item, select a new one
                            val selectableMusic = getMusicAt(pos, musicList)
                            if (selectableMusic != null) {
                                selectMusic(selectableMusic, false)
                            }
                        }
                        notifyDataSetChanged()
                        onSelectionChanged.invoke(4, music, pos)
                    }

                    val inflate = LayoutInflaters.from(context).inflate(R.layout.ogi, null)
                    val dialog = DialogFactory.showCenterDialog(context, inflate)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.setCancelable(true)
                    val tvCancel = inflate.findViewById<TextView>(R.id.tvCancel)
                    val tvConfirm = inflate.findViewById<TextView>(R.id.tvConfirm)
                    ClickUtils.setThrottledClickListener(tvCancel, LiveModeType(dialog))
                    ClickUtils.setThrottledClickListener(tvConfirm, ActionDialog2(dialog, onConfirm))
                    // When the context is no longer usable, the dialog is built but never shown.
                    if (!ActivityChecker.isInvalidContext(context))
                        dialog.show()
                }
                // Returning true consumes the long press, so the ordinary click listener does not
                // fire as well.
                true
            }
        }
    }

    override fun getItemCount(): Int = musicList.size

    override fun onBindItem(holder: BaseRecyclerAdapter.BindingViewHolder<ViewDataBinding>, position: Int) {
        val binding = holder.binding as AbstractItemBinding2? ?: return
        binding.container.tag = position
        val music = musicList[position]
        binding.titleView.text = music.name ?: ""
        // All three views are hidden first because recycled rows may carry visibility from an
        // earlier bind.
        binding.footerLabel.visibility = View.GONE
        binding.icon.visibility = View.GONE
        binding.animationView.visibility = View.GONE
        if (editMode) {
            binding.icon.visibility = View.VISIBLE
            // The icon reflects tempSelect, the pending edit choice, not select.
            binding.icon.setImageResource(if (music.tempSelect) R.mipmap.me8 else R.mipmap.med)
            binding.titleView.setTextColor(AppResources.getDimensionById(R.color.gqn))
        } else {
            // if this is the currently played music
            if (currentMusic?.commonInfo(music) == true) {
                binding.animationView.visibility = View.VISIBLE
                binding.titleView.setTextColor(AppResources.getDimensionById(R.color.cqu))
                if (playing) {
                    binding.animationView.playAnimation()
                } else {
                    binding.animationView.pauseAnimation()
                }
            } else {
                binding.footerLabel.visibility = View.VISIBLE
                // Number shown is 1-based: position 0 displays 1.
                binding.footerLabel.text = (position + 1).toString()
                binding.titleView.setTextColor(AppResources.getDimensionById(R.color.gqn))
            }
        }
    }

    /**
     * Returns the first index whose item commonInfo-matches currentMusic, or noIndex.
     */
    fun indexOfCurrent(dataSrc: List<MusicInfo>): Int {
        if (currentMusic == null) {
            return noIndex
        }
        for (i in dataSrc.indices) {
            if (currentMusic?.commonInfo(dataSrc[i]) == true) {
                return i
            }
        }
        return noIndex
    }

    /**
     * Collects tempSelect items in list order. selectedItems uses the separate select flag.
     */
    fun getSelectedMusic(): kotlin.collections.ArrayList<MusicInfo> {
        val result = ArrayList<MusicInfo>()
        for (item in musicList) {
            if (item.tempSelect) {
                result.add(item)
            }
        }
        return result
    }

    val selectedItems: List<MusicInfo>
        get() = musicList.toMutableList().filter { it.select }

    /**
     * Sorts a copy ascending by number; sortedWith is stable, so equal numbers keep their input
     * order. currentMusic is left unchanged.
     */
    fun setMusicList(list: List<MusicInfo>, isEditMode: Boolean) {
        editMode = isEditMode
        val sortedList = list.sortedWith { a, b ->
            a.number.compareTo(b.number)
        }
        musicList.clear()
        musicList.addAll(sortedList)
        notifyDataSetChanged()
    }

    /**
     * Steps one place and wraps at both ends. With five items, next from index 4 gives 0 and
     * previous from 0 gives 4. An empty list yields null, and nothing is selected.
     */
    fun playFrom(dataSrc: List<MusicInfo>, next: Boolean) {
        val currentIndex = indexOfCurrent(dataSrc)
        var nextIndex = if (next) currentIndex + 1 else currentIndex - 1
        if (dataSrc.isNotEmpty()) {
            if (nextIndex < 0) {
                nextIndex = dataSrc.size - 1
            } else if (nextIndex >= dataSrc.size) {
                nextIndex = 0
            }
        }
        val selectedMusic = getMusicAt(nextIndex, dataSrc)
        if (selectedMusic != null) {
            selectMusic(selectedMusic, true)
        }
    }

    fun playNext(next: Boolean) {
        val nextList = if (editMode) {
            selectedItems
        } else {
            musicList
        }
        playFrom(nextList, next)
    }

    /**
     * With force false, choosing the current track pauses it: event 2, playing false, and only its
     * row refreshed. Otherwise the track becomes current and plays, with event 1 and a full
     * refresh. playFrom passes true, so in a one-item list, stepping lands back on the same item
     * and keeps playing.
     */
    fun selectMusic(music: MusicInfo, force: Boolean) {
        Logger.d(
            StringTable.decodeString("QywmgEhetxiv"),
            StringTable.decodeString("tpe}mrk ") + currentMusic?.name
        )
        val currentSelected = music == currentMusic
        if (currentSelected && !force) {
            Logger.d(
                StringTable.decodeString("QywmgEhetxiv"),
                StringTable.decodeString("gsqqsr qywmg")
            )
            onSelectionChanged.invoke(2, null, 0)
            playing = false
            notifyItemChanged(indexOfCurrent(musicList))
        } else {
            playing = true
            currentMusic = music
            onSelectionChanged.invoke(1, music, 0)
            notifyDataSetChanged()
        }
    }

    companion object {
        @JvmStatic
        fun getMusicAt(pos: Int, list: List<MusicInfo>?): MusicInfo? {
            return if (!list.isNullOrEmpty())
                if (list.size > pos) list[pos] else list[0]
            else null
        }
    }
}
