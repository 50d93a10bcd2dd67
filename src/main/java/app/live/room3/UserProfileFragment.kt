/*
 * Shows a member intimacy ranking for one user. initViews reads the user id and source from the
 * arguments, and initData binds the views, installs a header row in the list adapter and sends the
 * ranking request. When the response arrives, the header shows its icon, description and member
 * count, and the list is replaced with the entries, with an empty label when there are none. A
 * separate panel shows the viewer's own rank, name, avatar, score and member icon, or is hidden
 * when the response has none. initData reads userId and fromSource, so initViews has to run before
 * it.
 */
package app.live.room3

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView
import app.ui5.BaseFragment
import app.fragment.formatCompactCount
import app.activity.AppResources
import app.ext.RequestSetup
import app.ext.ViewVisibility
import app.image3.ImageLoader
import app.image3.ValueHolder
import app.live.api.LiveApi
import app.live.model2.RoomListResponse
import app.net5.GsonFactory
import app.strings.StringTable
import app.ui.common.ItemAdapter
import app.ui.handlers.ObjectSource
import app.databinding.BindingAdapters as UiUtils
import kotlinx.coroutines.CoroutineStart

class UserProfileFragment : BaseFragment() {

    /**
     * Empty until initViews fills it from the arguments; it is passed as the ranking request's
     * user id.
     */
    var userId = StringTable.decode("")
    var fromSource = StringTable.decode("")
    var profileData: RoomListResponse? = null
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: ItemAdapter
    lateinit var contentLayout: ConstraintLayout
    lateinit var avatarView: AvatarImageView
    lateinit var levelText: TextView
    lateinit var nameText: TextView
    lateinit var valueText: TextView
    lateinit var memberIcon: ImageView
    lateinit var emptyText: TextView
    lateinit var coverImage: ImageView
    lateinit var titleText: TextView
    lateinit var countText: TextView


    override fun initViews() {
        // If the fragment has no arguments bundle, the safe call yields null and toString turns it
        // into the text null rather than an empty value.
        userId = arguments?.getString(StringTable.decode("pmzicmh"), StringTable.decode("")).toString()
        fromSource = arguments?.getString(StringTable.decode("x}ti"), StringTable.decode("")).toString()
    }

    override fun getLayoutId(): Int = R.layout.pdy

    override fun initData() {
        recyclerView = rootView.findViewById(R.id.iaj)
        contentLayout = rootView.findViewById(R.id.fn8)
        levelText = rootView.findViewById(R.id.ixu)
        avatarView = rootView.findViewById(R.id.ivAvatar)
        nameText = rootView.findViewById(R.id.ius)
        rootView.findViewById<TextView>(R.id.i1k)
        valueText = rootView.findViewById(R.id.iyk)
        emptyText = rootView.findViewById(R.id.ik4)
        memberIcon = rootView.findViewById(R.id.lbs)
        adapter = ItemAdapter(requireActivity())
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())

        // Inflated against the recycler without attaching, so its layout params suit the list
        // while the adapter decides where the view goes.
        val headerView = LayoutInflaters.from(requireActivity()).inflate(R.layout.pcq, recyclerView, false)
        coverImage = headerView.findViewById(R.id.l9r)
        titleText = headerView.findViewById(R.id.igj)
        countText = headerView.findViewById(R.id.iou)
        // Replace the first header if one exists, otherwise add it
        val headerLayout = adapter.headerLayout
        if (headerLayout != null && headerLayout.childCount > 0) {
            headerLayout.removeViewAt(0)
            headerLayout.addView(headerView, 0)
        } else {
            adapter.addHeaderView(headerView, 0)
        }
        recyclerView.adapter = adapter

        // The view model is fetched from the activity, so the request is collected in the
        // activity-scoped view model's coroutine scope rather than one tied to this fragment's
        // view.
        val vm = ViewModelProvider(requireActivity()).get(ObjectSource::class.java)
        // The fixed arguments 1 and 50 follow the user id and source; this class sends no other
        // values for them.
        val request = app.util.AppUtils.wrapFlow(GsonFactory.getInstance(LiveApi::class.java, true, true).getMemberIntimacyRanking(userId, fromSource, 1, 50))
        RequestSetup.configure(request)
        request.collectInScope(vm.viewModelScope, app.utils.DB.DEFAULT)
        request.dataEvent.observe(null) { data: RoomListResponse? ->
            if (data != null) {
                profileData = data
                val list = data.list
                // The empty label shows for both a null list and an empty one.
                UiUtils.setVisibleIf(emptyText, list == null || list.isEmpty())

                profileData?.let { info ->
                    ImageLoader.loadWithFallbackDefaults(requireActivity(), coverImage, info.icon)
                    titleText.text = info.iconDesc
                    // The member count fills the format placeholder of string resource sh1.
                    countText.text = java.lang.String.format(AppResources.getStringById(R.string.sh1), info.roomMemberCount)
                }

                // The list goes to setNewData even when it is null, after the empty label has been
                // updated.
                adapter.setNewData(list)

                val myInfo = data.myInfo
                // The viewer panel depends only on myInfo; the list above is filled either way.
                if (myInfo == null) {
                    ViewVisibility.setGone(contentLayout)
                } else {
                    ViewVisibility.setVisible(contentLayout)
                    // A rank of 0 is shown as a fixed character instead of the number; a null
                    // intimacyInfo makes the run block yield null, which toString turns into the
                    // text null.
                    levelText.text = myInfo.intimacyInfo?.run {
                        if (rank == 0) {
                            // Character-shift decoding of the rank placeholder
                            var code = "1"[0].code
                            // Only codes 33 to 127 are shifted: 37 is subtracted, the remainder
                            // modulo 94 is moved into 0 to 93 by adding 94 when negative, and 33
                            // is added back, so the result always lands in 33 to 126.
                            if (code <= 127 && code >= 33) {
                                code -= 37
                                val rem = code % 94
                                code = (if (rem < 0) rem + 94 else rem) + 33
                            }
                            String(charArrayOf(code.toChar()))
                        } else rank
                    }.toString()
                    nameText.text = myInfo.nickname
                    // The frame URL and frame type both come from getAvatarFrame, and R.mipmap.px5
                    // is passed as the default image.
                    avatarView.loadAvatar(myInfo.avatarUrl, myInfo.packageItems?.getAvatarFrame()?.rscUrl, myInfo.packageItems?.getAvatarFrame()?.rscType, default = ValueHolder(R.mipmap.px5))
                    // The score is shown through formatCompactCount; a null intimacyInfo sets the
                    // text to null, which leaves the view empty.
                    valueText.text = myInfo.intimacyInfo?.let { formatCompactCount(it.score) }
                    ImageLoader.loadWithFallbackDefaults(requireActivity(), memberIcon, myInfo.memberInfo?.memberIcon)
                }
            }
        }
    }

    override fun initObservers() {}
    override fun initEvents() {}
}
