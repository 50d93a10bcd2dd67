package app.viewmodel2

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.zM
import app.bridge.command2.BridgeCommandHandler
import app.bridge.command2.CommandHandler
import app.bridge.commands.CloseWebCommand
import app.bridge.commands.GetTokenCommand
import app.bridge.commands.GetUserInfoCommand
import app.bridge.commands.OpenCheckoutCommand
import app.bridge.commands.OpenUrlCommand
import app.bridge.commands.SetNavBarCommand
import app.bridge.commands.ShareCommand
import app.bridge.commands.UploadImageCommand
import app.bridge.commands.UploadPdfCommand
import app.bridge.commands.UploadVideoCommand
import app.callbacks4.ActionDispatcher
import app.db.CommandResult
import app.user.UserRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syradex.lib.js_bridge.biz.model.BaseCommandResponse
import com.syradex.lib.js_bridge.biz.model.GetTokenResponse
import com.syradex.lib.js_bridge.biz.model.GetUserInfoResponse
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.web.UploadStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import navigator.AppNavigator
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

/**
 * The host of a web page (WebViewFragment's FragmentDelegateImpl, the game room's DialogHost): the
 * page's named commands come here through the bridge channel's CommandHandler, are performed for
 * hostActivity (mostly through the app's AppNavigator service) and answered with a CommandResult.
 * closeWeb and setNavBar are handed to bridgeCallback on the main thread.
 */
open class WebBridge(
    @JvmField val hostActivity: FragmentActivity,
    @JvmField val bridgeCallback: (BridgeResult) -> Unit,
) : BridgeCommandHandler {

    /** Answers the running upload command with the uploaded file's url ("" when none). */
    var pendingCallback: ((String) -> Unit)? = null

    /** The file picker; the owner unregisters it when its view goes (WebViewFragment.onDestroyView). */
    var pickerLauncher: ActivityResultLauncher<Intent>? = null

    /** Upload outcome of the picked file (AppNavigator.uploadCover posts it). */
    val uploadStatusLiveData = zM<UploadStatus>()

    // The names the commands hand on are their own name() values.
    private val names: Map<String, String> = CommandHandler(this).let { router ->
        listOf(
            CloseWebCommand(router).name(), SetNavBarCommand(router).name(), GetTokenCommand(router).name(),
            GetUserInfoCommand(router).name(), UploadImageCommand(router).name(), UploadVideoCommand(router).name(),
            UploadPdfCommand(router).name(), OpenUrlCommand(router).name(), ShareCommand(router).name(),
            OpenCheckoutCommand(router).name(),
        ).zip(
            listOf(
                CloseWebCommand.NAME, SetNavBarCommand.NAME, GetTokenCommand.NAME, GetUserInfoCommand.NAME,
                UploadImageCommand.NAME, UploadVideoCommand.NAME, UploadPdfCommand.NAME, OpenUrlCommand.NAME,
                ShareCommand.NAME, OpenCheckoutCommand.NAME,
            )
        ).toMap()
    }

    init {
        // Registered on the registry directly (not tied to a lifecycle), hence the unique key and
        // the owner's unregister.
        pickerLauncher = hostActivity.activityResultRegistry.register(
            "web_bridge_rq#" + requestCounter.getAndIncrement(),
            ActivityResultContracts.StartActivityForResult(),
        ) { ActionDispatcher(this, 3).onResult(it) }
        uploadStatusLiveData.observe(hostActivity) { status ->
            val url = if (status != null && status.isSuccess) status.attach?.url ?: "" else ""
            val callback = pendingCallback
            pendingCallback = null
            callback?.invoke(url)
        }
    }

    fun getAppService(): AppNavigator? = RalraTia.RalraTiaCompanion.resolveInstance(AppNavigator::class.java)

    override suspend fun invoke(name: String, params: Map<String, Any?>): CommandResult<out BaseCommandResponse> {
        val appService = getAppService()
        when (names[name]) {
            CloseWebCommand.NAME -> mainHandler.post { bridgeCallback(BridgeResult.BridgeResultIdle) }
            SetNavBarCommand.NAME -> mainHandler.post { bridgeCallback(BridgeResult.BridgeResultMap(HashMap(params))) }
            GetTokenCommand.NAME -> return fetchA(this)
            GetUserInfoCommand.NAME -> return fetchB(this)
            UploadImageCommand.NAME -> return upload("image/*")
            UploadVideoCommand.NAME -> return upload("video/*")
            UploadPdfCommand.NAME -> return upload("application/pdf")
            OpenUrlCommand.NAME -> {
                val url = params["url"] as? String
                if (appService == null || url.isNullOrEmpty()) return answer(-1, name)
                withContext(Dispatchers.Main) { appService.openUrl(hostActivity, url) }
            }
            ShareCommand.NAME -> {
                appService ?: return answer(-1, name)
                val text = params["text"] as? String ?: ""
                val link = params["link"] as? String ?: ""
                withContext(Dispatchers.Main) { appService.share(hostActivity, text, link) }
            }
            OpenCheckoutCommand.NAME -> {
                appService ?: return answer(-1, name)
                withContext(Dispatchers.Main) { appService.startPay(hostActivity, PayExtraInfo()) }
            }
            // A command this host does not perform is refused.
            else -> return answer(404, name)
        }
        return answer(200, null)
    }

    // Picks one file of the given type, uploads it and answers with its url as the message.
    private suspend fun upload(type: String): CommandResult<out BaseCommandResponse> {
        val launcher = pickerLauncher ?: return answer(-1, type)
        val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(type)
        withContext(Dispatchers.Main) { launcher.launch(intent) }
        val url = fetchC(this)
        return if (url.isEmpty()) answer(-1, url) else answer(200, url)
    }

    companion object {
        /** A result without a body: a failure code, or 200 when the command has nothing to hand back. */
        private fun answer(code: Int, message: String?) = CommandResult<BaseCommandResponse>(code, message, null)

        @JvmField
        val requestCounter = AtomicInteger()

        private val mainHandler = Handler(Looper.getMainLooper())

        /** The signed-in user's token. */
        @JvmStatic
        suspend fun fetchA(bridge: WebBridge): CommandResult<out BaseCommandResponse> = withContext(Dispatchers.IO) {
            CommandResult(200, null, GetTokenResponse(UserRepository.getToken(), HashMap()))
        }

        /** The signed-in user's info, as the fields of its JSON form. */
        @JvmStatic
        suspend fun fetchB(bridge: WebBridge): CommandResult<out BaseCommandResponse> = withContext(Dispatchers.IO) {
            val user = UserRepository.getUserInfo2()
            if (user == null) {
                answer(-1, null)
            } else {
                val gson = Gson()
                val fields: Map<String, Any?> = gson.fromJson(gson.toJson(user), object : TypeToken<Map<String, Any?>>() {}.type)
                CommandResult(200, null, GetUserInfoResponse(fields))
            }
        }

        /** Waits for the picked file's upload: its url, or "" when nothing was picked or it failed. */
        @JvmStatic
        suspend fun fetchC(bridge: WebBridge): String = suspendCancellableCoroutine { cont ->
            bridge.pendingCallback = { url -> if (cont.isActive) cont.resume(url) }
            cont.invokeOnCancellation { bridge.pendingCallback = null }
        }
    }
}
