package com.syradex.lite.vibe.app.internal.widget.swipecard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A stack of cards taken one by one from an adapter's queue. The top card follows the finger and,
 * swiped far enough, flies off left (type 1) or right (type 2); dismissed from code it goes with
 * type 5. Each card gone is reported to the listener and the next one from the queue slides in
 * underneath. With drawBottom the next card is shown beneath the top one, else only the top one.
 */
class SwipeCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Makes the card views from a queue of items; the layout takes items off its front. */
    abstract class CardAdapter<T>(private val queue: MutableList<T>) {
        /** The layout showing this adapter's cards; null until set on one. */
        protected var cardLayout: SwipeCardLayout? = null

        abstract fun onCreateView(): View

        abstract fun onBindView(view: View?, position: Int, t: Any?)

        internal fun attach(layout: SwipeCardLayout?) {
            cardLayout = layout
        }

        internal fun next(): T? = if (queue.isEmpty()) null else queue.removeAt(0)
    }

    interface OnSwipeListener {
        /** While the top card is dragged: 1 toward the left, 2 toward the right, 3 back at rest. */
        fun onSwipe(direction: Int, itemView: View?)

        /** A card has gone: 1 swiped left, 2 swiped right, 5 dismissed; data is its item. */
        fun onAction(type: Int, data: Any?)
    }

    var adapter: CardAdapter<*>? = null
        private set

    private var listener: OnSwipeListener? = null
    private var drawBottom = false
    private var position = 0

    fun setAdapter(adapter: CardAdapter<*>?) {
        this.adapter?.attach(null)
        removeAllViews()
        position = 0
        this.adapter = adapter
        adapter?.attach(this)
        fill()
    }

    fun setOnSwipeListener(listener: OnSwipeListener?) {
        this.listener = listener
    }

    fun setDrawBottom(drawBottom: Boolean) {
        this.drawBottom = drawBottom
        fill()
    }

    /** Tops the stack up from the adapter's queue; new cards go beneath the ones shown. */
    fun fill() {
        val adapter = adapter ?: return
        val limit = if (drawBottom) 2 else 1
        while (childCount < limit) {
            val item = adapter.next() ?: return
            val view = adapter.onCreateView()
            adapter.onBindView(view, position++, item)
            val card = SwipeLayout(context)
            card.item = item
            card.addView(view)
            addView(card, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    internal fun onDrag(card: SwipeLayout, direction: Int) {
        listener?.onSwipe(direction, card.getChildAt(0))
    }

    internal fun onCardGone(card: SwipeLayout, type: Int) {
        removeView(card)
        fill()
        listener?.onAction(type, card.item)
    }
}
