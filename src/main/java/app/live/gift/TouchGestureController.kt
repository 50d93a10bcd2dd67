/*
 * Turns raw touch events from a TouchFrameLayout into ScaleConfig events delivered to the
 * callbacks in listeners. A down posts phase 0, single-finger moves past the touch slop post
 * incremental vertical deltas with a direction, and lifting after a swipe posts phase 1 with the
 * total vertical delta. Taps without a swipe are counted: the first schedules a ScaleConfig post
 * 200 ms later, and a second within 300 ms clears tapEnabled for a second. The fields carry
 * gesture state between callbacks, and delayed work runs on mainHandler.
 */
package app.live.gift

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import logging.Logger as AppLogger
import codec.StringCodec
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.live.room.LiveRoomBase
import com.syradex.lite.vibe.app.live.view.TouchFrameLayout
import app.live.model2.ScaleConfig
import kotlin.math.abs
import kotlin.math.sqrt

class TouchGestureController (val touchView: FrameLayout,
                                  lifecycleOwner: LifecycleOwner,
                                  ) : LiveRoomBase(touchView, lifecycleOwner) {
    var startX = 0f
    var startY = 0f
    var lastX = 0f
    var lastY = 0f
    /**
     * Holds the Y of the previous single-finger move, so each move posts only the change since
     * then: moves at Y 500 and then 480 post 20.
     */
    var prevY = 0f
    /**
     * Stays 0 until onInitData reads the platform slop, and while it is 0 any movement counts as a
     * swipe.
     */
    var touchSlop: Int = 0

    val zoomThreshold = 1.0f

    var touchActive = true
    var swiping = false
    var tapCount = 0
    var lastTapTime = 0L
    /**
     * -1 means no pinch distance has been recorded.
     */
    var pinchStartDistance = -1f
    var multiTouch = false
    var tapEnabled = true
    /**
     * Being a set, the same callback added twice is notified only once.
     */
    val listeners = mutableSetOf<ResultCallback>()


    /**
     * Posted 1000 ms after a pointer goes up. When it runs, it stops move handling and the
     * swipe-end post until the next ACTION_DOWN sets touchActive again.
     */
    val longPressRunnable = Runnable {
        touchActive = false
        pinchStartDistance = -1f
    }

    val singleTapRunnable = Runnable{
        // Reads startY when it runs, which is the Y of the latest down event.
        postShowEvent(ScaleConfig(startY))
    }

    val doubleTapRunnable = Runnable{
        tapEnabled = true
    }

    override fun onInitData() {
        touchSlop = ViewConfiguration.get(host).scaledTouchSlop
    }

    override fun bindView(rootView: View) {
        val touchFrame = touchView
        // Gestures are only handled when the view is a TouchFrameLayout; any other FrameLayout
        // gets no listener.
        if (touchFrame is TouchFrameLayout) {
            touchFrame.touchListener = {
                when(it.action){
                    MotionEvent.ACTION_DOWN -> {
                        touchActive = true
                        startX = it.rawX
                        startY = it.rawY
                        swiping = false
                        // multiTouch is fixed at the down event for the whole gesture, and while
                        // true the single-finger move and the whole up handling are skipped.
                        multiTouch = it.pointerCount == 2
                        val scaleEvent = ScaleConfig(startY)
                        scaleEvent.phase = 0
                        postShowEvent(scaleEvent)
                    }
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        if(touchActive && it.pointerCount == 2){
                            val tx = it.rawX
                            val ty = it.rawY
                            swiping = false
                            // Euclidean distance between the first two pointers in view
                            // coordinates, e.g. offsets of 30 and 40 give 50.
                            val distance = if(it.pointerCount == 1) 0f else {
                                val deltaX = it.getX(0) - it.getX(1)
                                val deltaY = it.getY(0) - it.getY(1)
                                sqrt(deltaY * deltaY + deltaX * deltaX)
                            }
                            if(pinchStartDistance > 0)
                                pinchStartDistance = distance
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if(touchActive) {
                            val fc = it.pointerCount
                            if(fc == 1 && !multiTouch){
                                lastX = it.rawX
                                lastY = it.rawY
                                if(!swiping){
                                    // Once set, swiping stays true until the up, a second pointer,
                                    // or a two-finger move clears it.
                                    swiping = abs(startX - lastX) > touchSlop || abs(startY - lastY) > touchSlop
                                }
                                if(swiping){
                                    // toInt truncates toward zero before directionOf, so a drag of
                                    // 12.7 px counts as 12.
                                    val direction = directionOf((startX - lastX).toInt().toFloat(), (startY - lastY).toInt().toFloat())
                                    val scaleEvent = ScaleConfig(prevY - lastY)
                                    scaleEvent.direction = direction
                                    postShowEvent(scaleEvent)
                                }
                                prevY = lastY
                            }else if(fc == 2){
                                // A two-finger move ends any swipe, cancels the pending long-press
                                // timer and resets the tap count.
                                swiping = false
                                mainHandler.removeCallbacks(longPressRunnable)
                                tapCount = 0
                            }
                        }
                    }
                    MotionEvent.ACTION_POINTER_UP -> {
                        if(touchActive) {
                            mainHandler.removeCallbacks(longPressRunnable)
                            // Restarts the 1000 ms timer, so only the last pointer-up before it
                            // expires counts.
                            mainHandler.postDelayed(longPressRunnable, 1000)
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        if (System.currentTimeMillis() >= 1000L && !multiTouch) {
                            if (swiping){
                                if(touchActive) {
                                    val deltaX = (startX - it.rawX).toInt().toFloat()
                                    val deltaY = (startY - it.rawY).toInt().toFloat()
                                    val direction = directionOf(deltaX, deltaY)
                                    // Reports the swipe end with the total vertical delta from the
                                    // down position, not the last incremental step.
                                    if(zoomThreshold<=1.0f || (direction!= 1 && direction!= 2)){
                                        AppLogger.debug(StringCodec.decode("hu1VssqXsyglGsrxvsppiv"),
                                            StringCodec.decode("w{mtiHmvigxmsrA") + direction + StringCodec.decode("06hmwxergi\\A") + deltaX
                                                    + StringCodec.decode("06hmwxergi]A") + deltaY)
                                        val scaleEvent = ScaleConfig(deltaY)
                                        scaleEvent.direction = direction
                                        scaleEvent.phase = 1
                                        postShowEvent(scaleEvent)
                                    }
                                }
                            }else {
                                // Reached only when the gesture never passed the slop, so it is
                                // treated as a tap.
                                tapCount++
                                if(tapCount == 1) {
                                    lastTapTime = System.currentTimeMillis()
                                    mainHandler.removeCallbacks(singleTapRunnable)
                                    mainHandler.postDelayed(singleTapRunnable, 200)
                                }else if(tapCount == 2 && System.currentTimeMillis() - lastTapTime < 300){
                                    tapCount = 0
                                    tapEnabled = false
                                    mainHandler.removeCallbacks(doubleTapRunnable)
                                    // tapEnabled comes back through doubleTapRunnable 1000 ms
                                    // after the last double tap, because each new one cancels the
                                    // pending reset.
                                    mainHandler.postDelayed(doubleTapRunnable, 1000)
                                }
                            }
                            swiping = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Classifies a drag vector, given as start minus current, into 0..4. The move is horizontal
     * only when |dx| is at least |dy| and above touchSlop; otherwise the sign of dy decides. With
     * a slop of 8, (20, 5) gives 1, (5, -20) gives 4, (3, 2) gives 3 because the x move is under
     * the slop, and (0, 0) gives 0.
     */
    fun directionOf(deltaX: Float, deltaY: Float): Int {
        val moveX = abs(deltaX)
        val moveY = abs(deltaY)
        val directConfirm = (moveX >= moveY && abs(deltaX) > touchSlop)
        return when {
            deltaY > 0 && !directConfirm -> /*Vertical UP*/ 3
            deltaY < 0 && !directConfirm -> /*Vertical Down*/ 4
            deltaX > 0 && directConfirm -> /*Horizontal Left*/ 1
            deltaX < 0 && directConfirm -> /*Horizontal Right*/ 2
            else -> 0
        }
    }

    fun postShowEvent(event: ScaleConfig){
        // Callbacks run one after another on the calling thread, inside the touch handling or the
        // handler runnable.
        listeners.forEach {
            it.onResult(event)
        }
    }

    override fun onRelease() {

    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {

    }

}
