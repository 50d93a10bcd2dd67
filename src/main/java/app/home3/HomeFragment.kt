/*
 * Fragment that shows a ranked list for a category read from its arguments. The recycler gets a
 * lazily created adapter, and the list is fetched on an IO coroutine tied to the view lifecycle. A
 * successful non-empty result is handed to the adapter on the main thread. The back image pops the
 * back stack, item clicks go to LiveUserData, and key events go to BackKeyListener. The file also
 * holds the character-shifting helper the other actions use.
 */
package app.home3

import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.game2.BundleUtil
import app.home.gamelist.TopRankAdapter
import app.telsaren.LiveUserData
import app.playback.Success
import app.remote2.SettingsHolder
import common.setDebouncedClickListener
import app.ui5.BaseFragment
import com.syradex.lite.vibe.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Shifts each printable ASCII character of an obfuscated constant back into place
internal fun decodeShifted(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var charCode = encoded[i].code
        // Only codes 33..127 are rotated: subtract 37, wrap into 0..93, add 33. For example, '%'
        // (37) gives 0 and then '!' (33), while '!' (33) gives -4, then 90, then '{' (123). A
        // space or any non-ASCII character passes through unchanged.
        if (charCode <= 127 && charCode >= 33) {
            charCode -= 37
            var shifted = charCode % 94
            // Kotlin's % keeps the dividend's sign, so codes below 37 leave a negative remainder
            // that must be lifted into 0..93.
            if (shifted < 0) {
                shifted += 94
            }
            charCode = shifted + 33
        }
        chars[i] = charCode.toChar()
    }
    return String(chars)
}

class HomeFragment : BaseFragment() {
    /**
     * Unsynchronized lazy, reached from initData, initEvents and the Main-dispatched block.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        TopRankAdapter()
    }
    override fun getLayoutId(): Int {
        return R.layout.p8w
    }
    private val category by lazy(LazyThreadSafetyMode.NONE) {
        // Missing arguments or a missing key give an empty category, which is still passed to
        // fetchByName.
        arguments?.let { BundleUtil.readString(decodeShifted("glerripcmh").toCharArray(), it) } ?: ""
    }
    private lateinit var imageView: ImageView
    private lateinit var recyclerView: RecyclerView
    /**
     * initEvents uses imageView, which is assigned in initData, so initData has to run first.
     */
    override fun initViews() {

    }

    override fun initData() {
        imageView = rootView.findViewById(R.id.l9n)
        recyclerView = rootView.findViewById(R.id.i5s)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = adapter
    }

    override fun initObservers() {
      // A non-Success result or a null or empty list leaves the adapter as it was; only the
      // adapter update switches to Main.
      viewLifecycleOwner.lifecycleScope.launch (Dispatchers.IO) {
          val result = SettingsHolder.repository
              .fetchByName(category)
          if(result is Success){
              val list = result.value
              if (!list.isNullOrEmpty()) {
                  withContext(Dispatchers.Main) {
                      adapter.setNewData(list)
                  }
              }
          }
      }
    }

    override fun initEvents() {
        imageView.setDebouncedClickListener {
            hostActivity.supportFragmentManager.popBackStack()
        }
        adapter.itemClickListener = LiveUserData(this, 3)
        requireView().setOnKeyListener(BackKeyListener(this))
    }
}
