package app.live.ui3

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding2.ItemDetailBindingBase
import app.guess.PrivateRoomViewModel
import app.livedata.SafeLiveData
import app.livedata.StringValue
import app.user.UserRepository
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import kotlinx.coroutines.launch

/**
 * The private room settings page: the owner's user (shown by its bindings as `user`), the title
 * input (its text goes trimmed to the view model's load state and to the counter, InputTextWatcher),
 * and the public switch (MultiActionClickListener kind 2 toggles the view model's public flag).
 */
open class UserModel : Fragment() {

    /** The page's binding, taken from the view it was inflated into with data binding. */
    @JvmField
    var detailBinding: ItemDetailBindingBase? = null

    @JvmField
    var viewModel: PrivateRoomViewModel? = null

    /** The same view model, under the name the public switch reads it by. */
    @JvmField
    var roomViewModel: PrivateRoomViewModel? = null

    /** The current user, kept up to date from UserRepository. */
    @JvmField
    val userInfo = SafeLiveData<UserInfo>(null)

    /** The title input's hint. */
    @JvmField
    val hint = StringValue()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = ViewModelProvider(requireActivity())[PrivateRoomViewModel::class.java]
        viewModel = model
        roomViewModel = model
        lifecycleScope.launch {
            UserRepository.userInfoFlow.collect { user -> userInfo.setValue(user) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(view) as? ItemDetailBindingBase ?: return
        detailBinding = binding
        binding.inputField.addTextChangedListener(InputTextWatcher(this))
    }
}
