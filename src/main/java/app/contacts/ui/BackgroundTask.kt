/*
 * A Runnable whose kind, fixed at construction, picks one of several unrelated jobs and casts
 * target to the type that job needs, so a mismatched pair fails with a ClassCastException inside
 * run. Kind 0 is queued by EventChannelHolder.perform on the Facebook SDK executor after it sets
 * CodelessState.isChecking. fetchInfo then posts device details to the Graph API, stores the
 * returned flag in CodelessState.isEnabled and clears isChecking. Kind 1 blocks on a reference
 * queue, and the remaining kinds act on views or hand target to other helpers.
 */
package app.contacts.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.syradex.lib.gartatia.largeimagemonitor.ImageMonitor
import com.syradex.lite.vibe.app.internal.widget.customlayout.FloatVideoView
import com.netease.nim.uikit.business.session.module.list.MessageListRecyclerViewLayoutScrollFixer
import detail.DetailFragment
import app.lazy.CommonUtils
import guard.ErrorGuard
import helpers.ActivityUtils
import com.facebook.HttpMethod as RequestMethod
import logging.Logger
import app.chat.input.ChatInputPanel
import coroutine.ImageRecord
import strings.StringDecoder
import util.DeviceIdentifiers
import views.StubUtils
import java.lang.ref.Reference
import java.util.Locale
import org.json.JSONArray

class BackgroundTask(
    val target: Any?,
    val kind:Int
) : Runnable {
    override fun run() {
        when(kind){
            // Kind 0: target is the id passed to fetchInfo, and because the cast is to String? a
            // null target is allowed.
            0->{
                fetchInfo(target as String?)
            }
            1->{
                val imageMonitor: ImageMonitor=target as ImageMonitor
                val holderMap =imageMonitor.views
                var reference:Reference<out Any>?=null
                try {
                    // Loops until the thread is interrupted. remove() blocks until a reference is
                    // enqueued, so each cleared reference drops its entry from the monitor's views
                    // map and is logged.
                    while(true){
                        reference=imageMonitor.queue.remove()
                        if(reference!=null){
                            val record=holderMap[reference]
                            (holderMap as MutableMap<Reference<*>, ImageRecord>).remove(reference)
                            Logger.shared.d(
                                ImageMonitor.keyName,
                                "remove imageview ref = $reference"
                            )
                        }
                    }
                } catch (e: InterruptedException) {
                    // Interruption is the only way out of the loop, and returning ends this
                    // runnable quietly.
                    return
                }
            }
            2->{
                val view=target as FloatVideoView
                val stub=view.viewStub
                if(stub!=null){
                    StubUtils.update(stub)
                }
                val delayAnimation=view.animator
                if(delayAnimation!=null){
                    // Records how far the animator had played into animatorPlayTime before
                    // cancelling it.
                    view.animatorPlayTime=delayAnimation.currentPlayTime
                    delayAnimation.cancel()
                }
                // Refreshes only when a primary or secondary view exists and is not VISIBLE. If
                // both are null or both are visible, nothing is redone.
                if((view.primaryView!=null && view.primaryView!!.visibility!=View.VISIBLE)
                    ||(view.secondaryView!=null && view.secondaryView!!.visibility!=View.VISIBLE))
                {
                    view.refreshViews()
                }
            }
            3->{
                val fragment=target as DetailFragment
                val activity=fragment.requireActivity()
                val contactItem=fragment.contactItem
                ActivityUtils.attach(activity,contactItem.anchorView)
            }
            4->{
                val layout=target as ChatInputPanel
                layout.resetState()
                layout.refreshViews()
            }
            else->{
                // Any kind other than 0 to 4 treats target as the scroll fixer and passes it to
                // its static helper.
                MessageListRecyclerViewLayoutScrollFixer.u(target as MessageListRecyclerViewLayoutScrollFixer)
            }
        }
    }
    private fun fetchInfo(bid:String?){
        val errCache=ErrorGuard.crashingObjects
        // Skips the whole request once ErrorGuard lists CodelessState's class as crashing.
        if(errCache.contains(CodelessState::class.java)){return}
        try{
            val parameters: Bundle=Bundle()
            val cntx=FacebookSdk.getApplicationContext()
            val deviceHardwareInfo=DeviceIdentifiers.Factory.fromContext(cntx)
            // Entries go in a fixed order: model, device identifier, two decoded flags, locale. A
            // null part becomes an empty string so each later entry keeps its index.
            val deviceInfo=JSONArray()
            if(null!=Build.MODEL){
                deviceInfo.put(Build.MODEL)
            }else{
                deviceInfo.put("")
            }
            if(deviceHardwareInfo?.identifier()!=null){
                deviceInfo.put(deviceHardwareInfo.identifier())
            }else{
                deviceInfo.put("")
            }
            deviceInfo.put(StringDecoder.decode("4"))
            // This entry tells whether the app runs on an emulator.
            deviceInfo.put(StringDecoder.decode(if(!CommonUtils.isSupportedDevice()) "5" else "4"))
            var loc:Locale?=null
            try {
                // Any failure reading the configuration locale is swallowed, and the code falls
                // back to Locale.getDefault().
                loc=FacebookSdk.getApplicationContext().resources.configuration.locale
            }catch (e:Exception){}
            if(loc==null){
                loc=Locale.getDefault()
            }
            // Written as language_country, for example en_US for Locale.US.
            deviceInfo.put(loc!!.language+"_"+loc!!.country)
            parameters.putString(StringDecoder.decode("hizmgicwiwwmsrcmh"), CodelessState.currentId())
            parameters.putString(StringDecoder.decode("i|xmrjs"), deviceInfo.toString())
            // Locale.US keeps the formatted path independent of the device locale.
            val serviceParameters=String.format(Locale.US, StringDecoder.decode(")w3ettcmrhi|mrkcwiwwmsr"), bid)
            // executeAndWait blocks this executor thread until the Graph response arrives. A
            // response without a JSON body gives null.
            val res=GraphRequest(null, serviceParameters, parameters, RequestMethod.POST, null).executeAndWait().jsonObject
            // A null response or a missing flag counts as disabled.
            var codeless: Boolean=res!=null && res.optBoolean(StringDecoder.decode("mwcettcmrhi|mrkcirefpih"), false)
            CodelessState.isEnabled.set(codeless)
            // When disabled, the stored id is dropped. When enabled, the worker is started if it
            // is set.
            if(!CodelessState.isEnabled.get()){
                CodelessState.storedId=null;
            }else{
                CodelessState.worker?.start()
            }
            // Clears isChecking so a later perform can queue another check.
            CodelessState.isChecking=false
        }catch (e: Throwable){
            // Reported to ErrorGuard under CodelessState's class, the same key checked at the top.
            ErrorGuard.handleThrowable(CodelessState::class.java,e)
        }
    }
}
