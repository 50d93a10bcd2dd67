/*
 * Drives a two-choice screen where the user picks one of two modes by tapping the left or right
 * icon, picks a date through a picker dialog, and then submits both through PublishViewModel. The
 * mode and dateSelected fields are shared state: the icon and date handlers set them, and
 * refreshState reads them to dim or restore the action button and to decide whether a submit may
 * go ahead. A submit shows the loading dialog and calls submitForm, and cleanUp dismisses that
 * dialog. The back key must be pressed twice within two seconds before every tracked activity is
 * finished.
 */
package app.profile.avatar

import android.app.Dialog
import android.content.Intent
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.activity.ActivityTracker2
import logging.Logger
import app.activity.ToastUtils
import app.avatar2.PublishViewModel
import app.home.HomeActivity
import app.listener.InfoObserver
import app.listener.ObserverCallback
import app.screen.findViewLazy
import flavor.Flavors
import app.strings.ReviewConfig
import app.ui.dialog3.DateTimePickerDialogs
import app.ui.dialog3.TimeSelectListener
import app.ui2.ChatUiUtils
import app.ui5.BaseActivity
import com.syradex.lite.vibe.app.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.util.Logger2

class ClockActivity : BaseActivity() {
  /**
   * Starts at -1, meaning no choice yet; only the icon handlers set it, to 0 or 1, and
   * refreshState treats -1 as not ready.
   */
  var mode: Int = -1
  /**
   * Becomes true only in the date picker callback and is never reset, so one pick is enough for
   * refreshState.
   */
  var dateSelected: Boolean = false
  /**
   * Holds SystemClock.elapsedRealtime() from the last back press that showed the toast; 0 means
   * none yet.
   */
  var lastBackPressTime: Long = 0L
  /**
   * The view fields are read through .value, cast to their widget type, and null-checked before
   * every use.
   */
  val iconLeft: Lazy<View?> = findViewLazy(this, R.id.lcv)
  val iconRight: Lazy<View?> = findViewLazy(this, R.id.lbw)
  val labelTop: Lazy<View?> = findViewLazy(this, R.id.o6c)
  val labelBottom: Lazy<View?> = findViewLazy(this, R.id.o2r)
  val dateView: Lazy<View?> = findViewLazy(this, R.id.iwr)
  val actionButton: Lazy<View?> = findViewLazy(this, R.id.o6t)
  val hintView: Lazy<View?> = findViewLazy(this, R.id.o6o)
  val footerView: Lazy<View?> = findViewLazy(this, R.id.fu6)
  val headerView: Lazy<View?> = findViewLazy(this, R.id.fo1)
  /**
   * ViewModelProvider(this) scopes the model to this activity, so it outlives configuration
   * changes.
   */
  val viewModel: PublishViewModel by lazy { ViewModelProvider(this).get(PublishViewModel::class.java) }
  @JvmField
  val dialog: Lazy<Dialog> = lazy { Logger2.showLoadingDialog(this) }

  companion object {
    const val DEFAULT_MODE: Int = 0

    @JvmStatic
    fun updateModeViews(activity: ClockActivity) {
      val mode: Int = activity.mode
      val iconRight: Lazy<View?> = activity.iconRight
      val iconLeft: Lazy<View?> = activity.iconLeft
      val labelTop: Lazy<View?> = activity.labelTop
      val labelBottom: Lazy<View?> = activity.labelBottom
      var index = 0
      if (mode == 0) {
        val leftImage = iconLeft.value as ImageView?
        if (leftImage != null) {
          leftImage.setImageResource(R.mipmap.mgh)
        }

        val topLabel = labelTop.value as TextView?
        if (topLabel != null) {
          topLabel.setTextColor(activity.resources.getColor(R.color.c1d, null))
        }

        val rightImage = iconRight.value as ImageView?
        if (rightImage != null) {
          rightImage.setImageResource(R.mipmap.mgb)
        }

        // The list holds no 62, so the search always runs to index 16 and the bottom label gets
        // R.color.cwq, never R.color.gqn.
        val values = intArrayOf(5, 6, 18, 22, 15, 28, 32, 33, 35, 37, 38, 41, 47, 50, 51, 56)
        while (true) {
          if (index >= 16) {
            val bottomLabel = labelBottom.value as TextView?
            if (bottomLabel != null) {
              bottomLabel.setTextColor(activity.resources.getColor(R.color.cwq, null))
            }
            break
          }

          if (62 == values[index]) {
            val bottomLabel = labelBottom.value as TextView?
            if (bottomLabel != null) {
              bottomLabel.setTextColor(activity.resources.getColor(R.color.gqn, null))
            }
            break
          }

          index++
        }
      } else if (mode == 1) {
        val leftImage = iconLeft.value as ImageView?
        if (leftImage != null) {
          leftImage.setImageResource(R.mipmap.mgc)
        }

        val bottomLabel = labelBottom.value as TextView?
        if (bottomLabel != null) {
          bottomLabel.setTextColor(activity.resources.getColor(R.color.c18, null))
        }

        val rightImage = iconRight.value as ImageView?
        if (rightImage != null) {
          rightImage.setImageResource(R.mipmap.mge)
        }

        // Mirrors mode 0: the list holds no 62, so the top label always ends up with R.color.cwq.
        val values = intArrayOf(5, 6, 18, 22, 15, 28, 32, 33, 35, 37, 38, 41, 47, 50, 51, 56)
        while (true) {
          if (index >= 16) {
            val topLabel = labelTop.value as TextView?
            if (topLabel != null) {
              topLabel.setTextColor(activity.resources.getColor(R.color.cwq, null))
            }
            break
          }

          if (62 == values[index]) {
            val topLabel = labelTop.value as TextView?
            if (topLabel != null) {
              topLabel.setTextColor(activity.resources.getColor(R.color.gqn, null))
            }
            break
          }

          index++
        }
      }

      // Runs on every mode change, so the button can become enabled once a date has been picked
      // too.
      activity.refreshState()
    }
  }

  override fun cleanUp() {
    // Reading dialog.value here creates the dialog even if it was never used, so isShowing is
    // always safe to call.
    if (this.dialog.value.isShowing) {
      this.dialog.value.dismiss()
    }

    super.cleanUp()
  }

  override fun getBackgroundRes(): Int {
    return R.drawable.dwa
  }

  fun getDateView(): TextView? {
    return this.dateView.value as TextView?
  }

  override fun getLayoutId(): Int {
    return R.layout.oiv
  }

  fun getActionButton(): TextView? {
    return this.actionButton.value as TextView?
  }

  override fun initData() {
    val leftImage = this.iconLeft.value as ImageView?
    if (leftImage != null) {
      // Each handler turns off clicks on its own view and turns them back on 600 ms later, so
      // repeated taps in that window are ignored.
      leftImage.setOnClickListener {
        leftImage.isClickable = false
        this@ClockActivity.mode = 0
        updateModeViews(this@ClockActivity)
        leftImage.postDelayed({ leftImage.isClickable = true }, 600L)
      }
    }

    val rightImage = this.iconRight.value as ImageView?
    if (rightImage != null) {
      rightImage.setOnClickListener {
        rightImage.isClickable = false
        this@ClockActivity.mode = 1
        updateModeViews(this@ClockActivity)
        rightImage.postDelayed({ rightImage.isClickable = true }, 600L)
      }
    }

    val dateTextView = this.getDateView()
    if (dateTextView != null) {
      dateTextView.setOnClickListener {
        dateTextView.isClickable = false
        // The listener runs only when the user picks a time; if the picker is dismissed,
        // dateSelected and the label stay as they were.
        DateTimePickerDialogs.showDefaultDateTimePicker(
          this@ClockActivity,
          object : TimeSelectListener {
            override fun onTimeSelected(time: Long) {
              val activity = this@ClockActivity
              activity.dateSelected = true
              // Rotates printable ASCII characters to restore the date pattern.
              val chars = CharArray(10)
              for (i in 0 until 10) {
                var charAt = "}}}}1QQ1hh"[i].code
                // Only codes from 33 to 127 are shifted; any other character is copied unchanged.
                if (charAt <= 127 && charAt >= 33) {
                  charAt -= 37
                  var shifted = charAt % 94
                  // Kotlin's % keeps the sign of the dividend, so a negative remainder is wrapped
                  // back into 0..93 before 33 is added.
                  if (shifted < 0) {
                    shifted += 94
                  }
                  charAt = shifted + 33
                }
                chars[i] = charAt.toChar()
              }
              val pattern = String(chars)
              // Date(time) takes time as milliseconds since the epoch, and the output follows the
              // device's default locale.
              val formatted = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
              val dateLabel = activity.getDateView()
              if (dateLabel != null) {
                dateLabel.text = formatted
              }
              // The label gets R.color.cgr when the first Flavors.isAnyOf check is false and
              // either the second is false or the third is true; otherwise it gets R.color.gqn.
              if (!Flavors.isAnyOf(5, 6, 18, 22, 15, 28, 32, 33, 35, 37, 38, 41, 47, 50, 51, 56)
                && (!Flavors.isAnyOf(17, 16, 4, 31, 40, 54, 43) || Flavors.isAnyOf(4, 40, 31))) {
                val colorLabel = activity.getDateView()
                if (colorLabel != null) {
                  colorLabel.setTextColor(activity.resources.getColor(R.color.cgr, null))
                }
              } else {
                val colorLabel = activity.getDateView()
                if (colorLabel != null) {
                  colorLabel.setTextColor(activity.resources.getColor(R.color.gqn, null))
                }
              }

              // Marks the screen as possibly ready now that a date is set.
              activity.refreshState()
            }
          }
        )
        dateTextView.postDelayed({ dateTextView.isClickable = true }, 600L)
      }
    }

    val actionTextView = this.getActionButton()
    if (actionTextView != null) {
      actionTextView.setOnClickListener {
        actionTextView.isClickable = false
        val activity = this@ClockActivity
        // refreshState returns true only when a mode is chosen and a date is picked, so incomplete
        // input never reaches submitForm.
        if (activity.refreshState()) {
          activity.dialog.value.show()
          val model: PublishViewModel = activity.viewModel
          val dateLabel = activity.getDateView()
          // If the label is null, dateLabel?.text.toString() yields the text "null", which is then
          // passed to parseDateToSeconds.
          val seconds: String = ChatUiUtils.parseDateToSeconds(dateLabel?.text.toString()).toString()
          val currentMode = activity.mode
          val type: String
          // Both one-character type codes are rotated with the same shift as the date pattern.
          if (currentMode == 0) {
            val chars = CharArray(1)
            var charAt = "Q"[0].code
            if (charAt <= 127 && charAt >= 33) {
              charAt -= 37
              val shifted = charAt % 94
              charAt = (if (shifted < 0) shifted + 94 else shifted) + 33
            }
            chars[0] = charAt.toChar()
            type = String(chars)
          } else if (currentMode == 1) {
            val chars = CharArray(1)
            var charAt = "J"[0].code
            if (charAt <= 127 && charAt >= 33) {
              charAt -= 37
              val shifted = charAt % 94
              charAt = (if (shifted < 0) shifted + 94 else shifted) + 33
            }
            chars[0] = charAt.toChar()
            type = String(chars)
          } else {
            // Since mode is public, any value other than 0 or 1 sends an empty type.
            val chars = CharArray(0)
            type = String(chars)
          }
          // The loading dialog is shown before this call, and cleanUp dismisses it if it is still
          // showing.
          model.submitForm(date = seconds, type = type, step = 1)
        }
        actionTextView.postDelayed({ actionTextView.isClickable = true }, 600L)
      }
    }

    // On first run mode is -1, so this sets the dimmed, not-ready look.
    this.refreshState()
  }

  override fun initListeners() {
    // Both observers are tied to this activity's lifecycle, so they stop receiving updates once it
    // is destroyed.
    this.viewModel.submitResult.observe(this, InfoObserver(this, 0))
    this.viewModel.submitStatus.observe(this, ObserverCallback(this, 0))
  }

  override fun isEdgeToEdge(): Boolean {
    // The list contains 62 at index 4, so found becomes true and this always returns false.
    val values = intArrayOf(54, 4, 40, 55, 62, 61, 58, 57)
    var found = false
    for (value in values) {
      if (62 == value) {
        found = true
        break
      }
    }
    return !found
  }

  fun startHomeActivity() {
    // Moves one boolean extra from the incoming intent to HomeActivity and then finishes this
    // screen, so back does not return here.
    val intent = this.intent
    // Rotates printable ASCII characters to restore the extra key.
    val chars = CharArray(20)
    for (i in 0 until 20) {
      var charAt = "mwcri{cvikmwxivcywiv"[i].code
      if (charAt <= 127 && charAt >= 33) {
        charAt -= 37
        var shifted = charAt % 94
        if (shifted < 0) {
          shifted += 94
        }
        charAt = shifted + 33
      }
      chars[i] = charAt.toChar()
    }
    // A missing extra reads as false.
    val booleanExtra = intent.getBooleanExtra(String(chars), false)
    Logger.d(ReviewConfig.decode("hu1QemrEgxmzmx}"), ReviewConfig.decode("ri{Mrxirx ") + booleanExtra)
    val homeIntent = Intent(this, HomeActivity::class.java)
    // The outgoing key comes from ReviewConfig.decode applied to the same encoded text that the
    // loop above rotates.
    homeIntent.putExtra(ReviewConfig.decode("mwcri{cvikmwxivcywiv"), booleanExtra)
    startActivity(homeIntent)
    finish()
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    // Key code 4 is KEYCODE_BACK; a second press within 2000 ms of the toast calls
    // ActivityTracker2.finishAll, otherwise the toast is shown and the timer restarts.
    if (keyCode == 4) {
      if (SystemClock.elapsedRealtime() - this.lastBackPressTime > 2000L) {
        this.lastBackPressTime = SystemClock.elapsedRealtime()
        ToastUtils.showShortRes(R.string.sdv)
      } else {
        ActivityTracker2.finishAll()
      }

      // Returning true consumes the back press, so the default finish never runs.
      return true
    }

    return super.onKeyDown(keyCode, event)
  }

  /**
   * Sets how the action button and hint look and returns whether submitting is allowed: fully
   * opaque and true when a mode and a date are both set, dimmed and false otherwise.
   */
  fun refreshState(): Boolean {
    val hint: Lazy<View?> = this.hintView
    if (this.mode != -1 && this.dateSelected) {
      val values = intArrayOf(5, 6, 18, 22, 15, 28, 32, 33, 35, 37, 38, 41, 47, 50, 51, 56)
      var found = false
      // Neither list holds a 62, so both searches fail and control always reaches the index-3
      // branch, which also sets the R.drawable.duu background.
      for (index in 0 until 16) {
        if (62 == values[index]) {
          found = true
          break
        }
      }

      if (!found) {
        val extraValues = intArrayOf(20, 59, 54)
        var index = 0
        while (true) {
          if (index >= 3) {
            this.getActionButton()?.setBackgroundResource(R.drawable.duu)
            this.getActionButton()?.alpha = 1.0F
            val hintLabel = hint.value as TextView?
            if (hintLabel != null) {
              hintLabel.alpha = 1.0F
            }

            return true
          }

          if (62 == extraValues[index]) {
            break
          }

          index++
        }
      }

      // Reached only if one of the searches above finds a 62, which the shown lists never do; it
      // then skips the background change.
      this.getActionButton()?.alpha = 1.0F
      val hintLabel = hint.value as TextView?
      if (hintLabel != null) {
        hintLabel.alpha = 1.0F
      }

      return true
    } else {
      val values = intArrayOf(5, 6, 18, 22, 15, 28, 32, 33, 35, 37, 38, 41, 47, 50, 51, 56)
      var found = false
      for (index in 0 until 16) {
        if (62 == values[index]) {
          found = true
          break
        }
      }

      if (!found) {
        val extraValues = intArrayOf(20, 59, 54)
        var index = 0
        while (true) {
          if (index >= 3) {
            this.getActionButton()?.setBackgroundResource(R.drawable.duu)
            // Dimming to 0.2 is visual only; the button stays clickable, and its handler checks
            // refreshState again.
            this.getActionButton()?.alpha = 0.2F
            val hintLabel = hint.value as TextView?
            if (hintLabel != null) {
              hintLabel.alpha = 0.5F
            }

            return false
          }

          if (62 == extraValues[index]) {
            break
          }

          index++
        }
      }

      this.getActionButton()?.alpha = 0.2F
      val hintLabel = hint.value as TextView?
      if (hintLabel != null) {
        hintLabel.alpha = 0.5F
      }

      return false
    }
  }
}
