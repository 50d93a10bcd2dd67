package app.activation;

import okio.ByteString;
import android.content.Context;

import app.share.util.ShareUtil;

import app.chat.message.MessageSender;
import app.config3.Logger;
import app.config3.MapStore;
import device2.DeviceInfo2;
import kotlin.Lazy;
import app.net3.CacheMode;
import app.net3.PayloadFormat;
import app.rpc.RequestClient;
import app.service2.ApiLocator;
import app.strings.ReviewConfig;
import app.tracking3.RequestParams;
import kotlinx.coroutines.Job;

import com.syradex.lib.comm.api.platform.activation.ClientInfo;
import com.syradex.lib.comm.api.platform.activation.SubmitFeaturesReq;
import com.syradex.lib.scommon.RPCReason;
import com.syradex.lite.vibe.app.internal.activity.login.ComInfoJsImp;

import installer.InstallerPackage;

import java.util.HashMap;
import java.util.TimeZone;
import java.util.concurrent.CancellationException;

/**
 * Runnable that switches on kind. Kind 0 submits device features for a FeatureSubmitState. Kind 1
 * forwards index to ComInfoJsImp.sendSupportedRouter. The target's type must match kind, because
 * run casts it without a check.
 */
public final class FeatureSubmitTask implements Runnable {
   public final int kind;
   public final int index;
   public final Object target;

   public FeatureSubmitTask(FeatureSubmitState target, int index) {
      this.kind = 0;
      this.target = target;
      this.index = index;
   }

   public FeatureSubmitTask(int index, ComInfoJsImp target) {
      this.kind = 1;
      this.index = index;
      this.target = target;
   }

   @Override
   public final void run() {
      int i = this.kind;
      switch (i) {
         case 0: {
            FeatureSubmitState featureSubmitState = (FeatureSubmitState) this.target;
            int num = this.index;
            try {
               int count = featureSubmitState.retryCount;
               Lazy configService = featureSubmitState.lazyConfigService;
               // A retry waits one second before collecting device info. The first attempt, with
               // retryCount 0, runs at once. The sleep blocks whichever thread runs this task.
               if (count > 0) {
                  Thread.sleep(1000L);
               }

               DeviceInfo2 deviceInfo = DeviceInfo2.instance;

               HashMap<String, String> deviceMap = deviceInfo.collectInfo();
               HashMap<String, String> device = deviceMap;
               String s = device.get(ReviewConfig.decodeL8S("qsh"));
               // Missing map entries take the decodeL8S fallback instead of null, so ClientInfo
               // gets no null for these fields.
               String qshNum = s != null ? s : ReviewConfig.decodeL8S("");
               s = device.get(ReviewConfig.decodeL8S("wper"));
               String wperString = s != null ? s : ReviewConfig.decodeL8S("");
               s = device.get(ReviewConfig.decodeL8S("gle"));
               String gleNum = s != null ? s : ReviewConfig.decodeL8S("");
               s = device.get(ReviewConfig.decodeL8S("wyf"));
               String wyfString = s != null ? s : ReviewConfig.decodeL8S("");
               s = device.get(ReviewConfig.decodeL8S("mwt"));
               String mwtString;
               // A missing or empty value falls back to a default, because Integer.parseInt below
               // throws on an empty string.
               if (s != null && s.length() != 0) {
                  mwtString = s;
               } else {
                  mwtString = ReviewConfig.decodeL8S("4");
               }

               s = device.get(ReviewConfig.decodeL8S("rix"));
               String rixNum = s != null ? s : ReviewConfig.decodeL8S("");
               String timeZoneId = TimeZone.getDefault().getID();
               boolean vpnOrProxy = MessageSender.isUsingVpnOrProxy((Context) configService.getValue());
               boolean keyframeActive = ShareUtil.isRooted();
               // A non-numeric value still throws NumberFormatException here, and the catch below
               // reports it.
               int mobileType = Integer.parseInt(mwtString);
               String installer = InstallerPackage.getInstallerName((Context) configService.getValue());
               ClientInfo clientInfo = new ClientInfo(qshNum, wperString, gleNum, wyfString, timeZoneId, mobileType,
                       rixNum, installer, vpnOrProxy, keyframeActive, ByteString.EMPTY);
               SubmitFeaturesReq reqMessage = new SubmitFeaturesReq(clientInfo, ByteString.EMPTY);
               // The request is logged before any job is cancelled or started.
               featureSubmitState.logSubmitRequest(num, reqMessage);
               Job job = featureSubmitState.job;
               // Any job the state still holds is cancelled before the new request replaces it.
               // This keeps at most one submit per state in flight from this path.
               if (job != null) {
                  CancellationException exc = new CancellationException(ReviewConfig.decodeL8S("gergip tvizmsyw nsf0 wxevx ri|x2"));
                  job.cancel(exc);
               }

               // Taken just before the request starts so the callback can measure its duration.
               long startTime = System.currentTimeMillis();
               RequestClient service = (RequestClient) featureSubmitState.lazyRequestClient.getValue();
               ErrorInfo config = featureSubmitState.config;
               String urlString = config.message;
               String encSvc = ReviewConfig.decodeL8S("tpexjsvq1etm");
               String encMethod = ReviewConfig.decodeL8S("Jiexyviw2WyfqmxJiexyviw");
               // The returned job is kept on the state so the next run can cancel it.
               featureSubmitState.job = RequestClient.Defaults.createRequestWithDefaults(
                       service,
                       urlString,
                       null,
                       CacheMode.INCONSTANT,
                       encSvc,
                       encMethod,
                       RPCReason.RPC_REASON_USER_ACTION.getValue(),
                       reqMessage.encode(),
                       PayloadFormat.PROTOBUF,
                       null,
                       null,
                       null,
                       new FeatureSubmitCallback(startTime, featureSubmitState, num, reqMessage),
                       1794
               );
               return;
            } catch (Exception exc) {
               // Any failure while collecting info or starting the request is sent as a tracking
               // event and then logged. The event carries the type index, retry count and message.
               // No retry is scheduled from here.
               Lazy api = ApiLocator.api;
               MapStore store = ApiLocator.getService(ReviewConfig.decodeL8S("jpceyhmxcviwypx"));
               String typeKey = ReviewConfig.decodeL8S("x}ti");
               String typeValue = String.valueOf(num);
               RequestParams params = (RequestParams) store;
               params.put(typeKey, typeValue);
               params.put(ReviewConfig.decodeL8S("vixv}cgsyrx"), String.valueOf(featureSubmitState.retryCount));
               params.put(ReviewConfig.decodeL8S("viwypx"), ReviewConfig.decodeL8S("4"));
               params.put(ReviewConfig.decodeL8S("ivvsvcqiwweki"), String.valueOf(exc.getMessage()));
               // requestId (the send mode) is set before send so the event goes out with it.
               params.requestId = 1;
               params.send();
               ((Logger) featureSubmitState.lazyLogger.getValue()).e(
                       ReviewConfig.decodeL8S("EyhmxQerekiv"),
                       ReviewConfig.decodeL8S("viepViuyiwx0 ivvsv>") + exc.getMessage(),
                       exc
               );
               return;
            }
         }
         // Kind 1 lands here, and so would any other kind.
         default: {
            ComInfoJsImp host = (ComInfoJsImp) this.target;
            ComInfoJsImp.sendSupportedRouter(this.index, host);
            return;
         }
      }
   }
}
