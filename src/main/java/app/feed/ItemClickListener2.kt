/*
 * Implements one click listener with two behaviours chosen by mode, casting its three untyped
 * constructor values to match. Mode 0 toggles a ContentData selection and redraws that row. Any
 * other mode flags a shared BooleanRef, reports result 2 to a DialogResultCallback and closes the
 * dialog.
 */
package app.feed

import android.app.Dialog
import android.view.View
import AdapterBase.BaseViewHolder
import app.dialog3.DialogResultCallback
import com.syradex.lite.vibe.app.lib_commons.model.ContentData
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 *点击事件处理器：mode 为 0 时切换内容选中状态，否则标记点击、回调对话框结果并关闭对话框
 */
internal class ItemClickListener2(
    private val payload: Serializable,
    private val owner: Any,
    private val extra: Any,
    private val mode: Int
) : View.OnClickListener {

    /**
     * A wrong pairing between mode and argument types fails with ClassCastException at click time.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val item = payload as ContentData
                val adapter = owner as ContentListAdapter2
                val baseViewHolder = extra as BaseViewHolder
                item.isSelect = !item.isSelect
                // Uses the holder's current adapterPosition rather than a position captured
                // earlier, so the right row is refreshed after inserts or removals.
                adapter.notifyItemChanged(baseViewHolder.adapterPosition)
            }

            else -> {
                val wasClicked = payload as Ref.BooleanRef
                val callback = owner as DialogResultCallback
                val dialog = extra as Dialog
                // Setting the shared flag before the callback and dismiss means any code holding
                // the same BooleanRef already reads true when they run.
                wasClicked.element = true
                callback.onResult(dialog, 2)
                dialog.dismiss()
            }
        }
    }
}
