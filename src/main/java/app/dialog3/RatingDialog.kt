/*
 * Bottom sheet that lets the user choose a rating from 1 to 5 stars. The chosen value is kept in
 * score for SubmitRatingClick to read. The base class calls getBinding first, which stores the
 * binding, and initViews and setupView then use it with !!. Tapping a row marks that row and every
 * row before it as selected.
 */
package app.dialog3

import android.view.Gravity
import android.view.ViewGroup
import app.activity.ClickUtils
import app.binding2.ResultRowBinding
import app.feed.RatingInfoBinder
import app.ui5.BaseBottomDialog
import app.ui5.setOnItemClick
import com.syradex.lite.vibe.app.lib_commons.model.RatingInfo

class RatingDialog : BaseBottomDialog() {
    private var binding: ResultRowBinding? = null
    /**
     * Stays 0.0 until a row is tapped, and SubmitRatingClick rejects that value.
     */
    var score = 0.0
    /**
     * There are five fixed entries with scores 1.0 to 5.0, and a row's list position equals its
     * score minus one.
     */
    private val ratings = listOf(
        RatingInfo(1.0),
        RatingInfo(2.0),
        RatingInfo(3.0),
        RatingInfo(4.0),
        RatingInfo(5.0)
    )
    private val adapter: RatingInfoBinder = RatingInfoBinder()

    override fun getWindowHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Keeps a reference to the binding and also sets this dialog as the layout's item variable.
     */
    override fun getBinding() = ResultRowBinding.inflate(layoutInflater, null, false).apply {
        binding = this
        item = this@RatingDialog
    }

    override fun getDimAmount() = 0.6f

    override fun getGravity() = Gravity.BOTTOM

    override fun getWindowWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initViews() {
        binding!!.run {
            ClickUtils.setThrottledClickListener(iconView, DismissClick(this@RatingDialog))
            ClickUtils.setThrottledClickListener(titleView, SubmitRatingClick(this@RatingDialog))
        }
    }

    override fun isCancelableOnTouchOutside() = false

    override fun observeData() = Unit

    override fun setupView() {
        // Neither back nor an outside tap closes the sheet. Only the dismiss icon or a submit
        // does.
        isCancelable = false
        binding!!.run {
            listView.adapter = adapter
            adapter.submitList(ratings)
            // Tapping position 2 selects indices 0, 1 and 2 and sets score to 3.0.
            listView.setOnItemClick(false) { _, position ->
                ratings.forEachIndexed { index, ratingInfo ->
                    ratingInfo.select = index <= position
                }
                ratings.getOrNull(position)?.let {
                    score = it.score
                }
            }
        }
    }
}
