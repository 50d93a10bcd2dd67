package app.ui5

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.activity.ClickUtils
import com.syradex.lite.vibe.app.R

/**
 * Builds its listener once it is made: it tags the RecyclerView with R.id.ldn so setOnItemClick
 * can find and reuse it, and registers for child attach events.
 */
class ChildAttachListener(
    val recyclerView: RecyclerView,
    val clickEnabled: Boolean
) : RecyclerView.OnChildAttachStateChangeListener {

    private fun attachListener() {
        recyclerView.setTag(R.id.ldn, this)
        recyclerView.addOnChildAttachStateChangeListener(this)
    }

    /**
     * Handlers are set as each child attaches and cleared when it detaches, so views that get
     * recycled keep no old listeners.
     */
    override fun onChildViewAttachedToWindow(view: View) {
        if (clickEnabled) {
            ClickUtils.setThrottledClickListener(view) {
                onClick?.invoke(it, recyclerView.getChildLayoutPosition(it))
            }
        } else {
            view.setOnClickListener(View.OnClickListener { v: View ->
                onClick?.invoke(
                    v,
                    recyclerView.getChildLayoutPosition(v)
                )
            })
        }
        // With no long-click handler the event is not consumed.
        view.setOnLongClickListener { v ->
            onLongClick?. invoke(v,recyclerView.getChildLayoutPosition(v))?:false
        }
    }


    override fun onChildViewDetachedFromWindow(view: View) {
        view.setOnClickListener(null)
        view.setOnLongClickListener(null)
    }
    init {
        attachListener()
    }
    var onLongClick: ((View, Int) -> Boolean)? = null
    var onClick: ((View, Int) -> Unit)? = null
}
