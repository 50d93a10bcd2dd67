/*
 * Drives marquee text scrolling frame by frame on the Choreographer and holds the view weakly, so
 * the scroller does not keep it alive. start measures the text, sets READY and posts
 * startCallback, which switches to RUNNING and begins scroll. scroll moves scrollOffset by elapsed
 * time times speed and reposts itself until loopDistance is passed. It then waits 1200 ms, and
 * loopCallback restarts from currentState. reset returns to IDLE and removes all three callbacks,
 * and the phase check in each callback makes stale posted frames do nothing.
 */
package app.effects

import android.view.Choreographer
import androidx.appcompat.widget.DB
import com.syradex.lite.vibe.app.lib_commons.widget.MarqueeTextView
import java.lang.ref.WeakReference
import java.lang.reflect.Method

/**
 * Marquee Scroller
 * 跑马灯滚动控制器
 */
class MarqueeScroller(view: MarqueeTextView) {

    /**
     * Resolved on first access, from the thread that first reads choreographer.
     */
    val choreographerLazy = lazy(ChoreographerProvider)
    val choreographer: Choreographer
        get() = choreographerLazy.value


    // 跑马灯TextView引用，使用弱引用
    val viewRef = WeakReference(view)

    // 滚动状态
    var currentState = 0
    var phase = AnimationPhase.IDLE
    var scrollOffset = 0f
    var lastFrameTime = 0L

    // 滚动参数
    var startOffset = 0f
    var resetOffset = 0f
    var loopDistance = 0f
    var midOffset = 0f
    var endOffset = 0f

    // 每秒滚动像素数
    val scrollSpeed: Float = view.speed *
        view.context.resources.displayMetrics.density

    // 动画阶段：空闲、就绪、滚动中
    enum class AnimationPhase {
        IDLE,
        READY,
        RUNNING
    }

    // Cache lambdas
    val stepCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            scroll()
        }
    }

    // 就绪后进入滚动状态
    val startCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            if (phase != AnimationPhase.READY) {
                return
            }

            phase = AnimationPhase.RUNNING
            // Restarting the clock here keeps the first delta from covering the time spent in
            // READY.
            lastFrameTime = getCurrentTime()
            scroll()
        }
    }

    // 滚动到末尾后重新开始
    val loopCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            if (phase != AnimationPhase.RUNNING) {
                return
            }

            start(currentState)
        }
    }

    // 反射得到的帧时间方法，首次使用时解析并缓存
    var timeMethod: Method? = null

    // 重置跑马灯滚动状态
    fun reset() {
        phase = AnimationPhase.IDLE
        choreographer.removeFrameCallback(startCallback)
        choreographer.removeFrameCallback(loopCallback)
        choreographer.removeFrameCallback(stepCallback)
        scrollOffset = 0f
        viewRef.get()?.invalidate()
    }

    // 计算下一帧的滚动偏移
    fun scroll() {
        if (phase != AnimationPhase.RUNNING)
            return

        // Removing the callback before reposting keeps at most one stepCallback queued.
        choreographer.removeFrameCallback(stepCallback)
        val view = viewRef.get() ?: return

        // When the view is not focused, not selected and not marked marquee, no frame is reposted,
        // so scrolling stops until start runs again.
        if (!view.isFocused && !view.isSelected && !view.marquee) return

        val currentTime = getCurrentTime()
        val deltaTime = currentTime - lastFrameTime
        lastFrameTime = currentTime

        // The delta is treated as milliseconds: 16 elapsed at 60 px/s adds 0.96 px.
        val increment = (deltaTime / 1000.0f) * scrollSpeed
        scrollOffset += increment

        // The offset is clamped at loopDistance, and after a 1200 ms pause loopCallback restarts
        // the cycle.
        if (scrollOffset > loopDistance) {
            scrollOffset = loopDistance
            choreographer.postFrameCallbackDelayed(loopCallback, 1200)
        }
        else {
            choreographer.postFrameCallback(stepCallback)
        }

        view.invalidate()
    }

    // 开启跑马灯滚动动画
    fun start(textResId: Int) {
        // A zero id stops scrolling and clears the offset instead of starting.
        if (textResId == 0) {
            reset()
            return
        }
        currentState = textResId

        val view = viewRef.get()
        val layout = view?.layout ?: return
        if (view == null || layout == null)
            return

        phase = AnimationPhase.READY
        scrollOffset = 0f
        // Orientation 0 measures along the width and any other value along the height. For
        // example, width 300 with no padding and line width 500 gives startOffset 500 - 300 + 100
        // = 300 and loopDistance 600.
        if (view.mOrientation == 0) {
            val textWidth = view.width - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight()
            val lineWidth = layout.getLineWidth(0)
            startOffset = lineWidth - textWidth + textWidth / 3f
            loopDistance = textWidth + startOffset
            midOffset = textWidth / 3f + lineWidth
            resetOffset = textWidth / 6f + lineWidth
            endOffset = lineWidth + startOffset + lineWidth
        } else {
            val textHeight =
                view.height - view.getCompoundPaddingTop() - view.getCompoundPaddingBottom()
            val lineHeight = layout.height
            startOffset = lineHeight - textHeight + textHeight / 3f
            loopDistance = textHeight + startOffset
            midOffset = textHeight / 3f + lineHeight
            resetOffset = textHeight / 6f + lineHeight
            endOffset = lineHeight + startOffset + lineHeight
        }

        view.invalidate()
        choreographer.postFrameCallback(startCallback)
    }

    // 当前帧时间戳获取
    fun getCurrentTime(): Long {
        // Looks up a Choreographer method by reflection once and caches it. The method name comes
        // from passing each printable character through DB.hW, raising a negative result by 94 and
        // adding 33. Any failure prints the stack trace and returns 0.
        return try {
            if (timeMethod == null) {
                val cls = choreographer.javaClass
                val chars = CharArray(12)
                for (i in 0 until 12) {
                    var code = "kixJveqiXmqi"[i].code
                    if (code <= 127 && code >= 33) {
                        var shifted = DB.hW(code, 33, 4, 94)
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    chars[i] = code.toChar()
                }
                timeMethod = cls.getDeclaredMethod(String(chars)).apply { isAccessible = true }
            }
            timeMethod?.invoke(choreographer) as Long
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

}
