/*
 * Starts the configuration client once its options are known. run first restores the last saved
 * configuration and its signature from the local key-value store into ConfigManager, then marks
 * ConfigManager initialized and opens its ready gate. In the primary process it triggers a fetch,
 * schedules repeated fetches every refreshInterval seconds on the main thread, and registers a
 * network callback. In any other process it instead observes a content URI for changes, and
 * reports a registration failure through an API service.
 */
package app.config.impl;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Handler;

import app.config.api.ConfigOptions;
import app.config3.Logger;
import app.config3.MapStore;
import app.device.KeyValueStore;
import app.net.NetworkWatcher;
import app.net.PackageCheck;
import app.net.SignatureKeyProvider;
import app.service2.ApiLocator;
import app.strings.ReviewConfig;
import app.tracking3.RequestParams;

import com.syradex.lib.cloudconfig.core.ConfigManager;

import java.util.Map;

import text.StringUtils;

import kotlin.Lazy;
import kotlin.Unit;

public final class ConfigInitializer implements Runnable {
    public final ConfigOptions options;

   public ConfigInitializer(ConfigOptions options) {
            this.options = options;
        }

   // Registers the network callback only once, and only for an Application context.
   private boolean registerNetworkWatcher() {
       // The flag is set before the context check, so a later call returns false even if the first
       // call found no Application.
       if (!NetworkWatcher.configLoaded) {
           NetworkWatcher.configLoaded = true;
       } else {
           return false;
       }
       Lazy serviceLoader = NetworkWatcher.serviceLoader;
       Context context = (Context) serviceLoader.getValue();
       if (context instanceof Application) {
           Context application = (Context) serviceLoader.getValue();
           Object systemService = ((Application) application).getSystemService(ReviewConfig.decodeString("gsrrigxmzmx}"));
           ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
           NetworkRequest networkRequest = (new NetworkRequest.Builder()).build();
           connectivityManager.registerNetworkCallback(networkRequest, NetworkWatcher.networkCallback);
           return true;
       } else {
           return false;
       }
   }

    @Override
    public void run() {

       KeyValueStore jp = SignatureKeyProvider.store;

       String localConfig = jp.getString(ReviewConfig.decodeString("psgepcgpsyhcgsrjmk"), ReviewConfig.decodeString(""));
       // Saved configuration is applied only when it is present, not blank and parses to a
       // non-empty map; otherwise ConfigManager keeps its current contents.
       if (localConfig != null) {
           if (!StringUtils.isBlank(localConfig)) {
               Map rml = ConfigManager.parseConfigMap(localConfig);
               if (rml != null) {
                   if (!rml.isEmpty()) {
                       // Under lock1 the map is replaced wholesale and the converted-object cache
                       // cleared, so objects built from the old JSON are dropped along with it.
                       synchronized (ConfigManager.lock1) {
                           ConfigManager.configs.clear();
                           ConfigManager.configs.putAll(rml);
                           ConfigManager.configObjects.clear();
                           ConfigManager.refreshLatestTime();
                           Unit unit = Unit.INSTANCE;
                       }
                   }
               }
           }
       }

       String signature = jp.getString(ReviewConfig.decodeString("wmkrexyvi"), ReviewConfig.decodeString(""));

       if (signature != null) {
           if (!StringUtils.isBlank(signature)) {
               ConfigManager.currentVersion = signature;
           }
       }

        // These steps follow the restore, so the saved values are already in ConfigManager before
        // the initialized flag is set.
        ConfigManager.initialized = true;
       ConfigManager.ready.open();

            // The result picks the branch: fetching and scheduling here, or the content-observer
            // branch below.
            boolean primaryProcess = PackageCheck.INSTANCE.matches();

           if (primaryProcess) {
               ConfigManager.fetchConfigs();
               final PeriodicRefreshTask refreshTask = new PeriodicRefreshTask();
               long interval = this.options.refreshInterval;
               // Example: the builder default of 1800 seconds posts the first refresh 1,800,000 ms
               // later; the task then reposts itself with the same interval.
               refreshTask.intervalSeconds = interval;
               Handler mainhandler = PeriodicRefreshTask.mainHandler;

// A non-positive interval cancels the task and logs an error instead of scheduling it.
if(interval<=0){
    mainhandler.removeCallbacks(refreshTask);
    Logger logger= CardLoader.INSTANCE.logger();
    if(logger!=null){
        logger.e
                (ReviewConfig.decodeString("XmqivXewo"),
                        ReviewConfig.decodeString("mrxivzepMrWigsrhw ger+x @A 4"));
    }
}else {
    // Removing before posting keeps at most one pending copy of this task in the queue.
    mainhandler.removeCallbacks(refreshTask);
    mainhandler.postDelayed(refreshTask, interval * 1000);
}
               try {
                   // Errors are swallowed so that the fetch and scheduling already done stay in
                   // effect.
                   registerNetworkWatcher();
               } catch (Exception e) {
                   // registration failures are ignored
               }

           } else {
               try {
                   final Uri uri = (Uri) PackageCheck.uri.getValue();
                   // Observes the URI and its descendants (the true flag), handing updates to
                   // ConfigManager.changeObserver.
                   this.options.context.getContentResolver().registerContentObserver(uri, true, ConfigManager.changeObserver);

               } catch (Exception exception) {
                   // A null message is replaced by an empty string so the report still carries a
                   // reason value.
                   String params = exception.getMessage();
                   if (params == null) {
                        char[] emptyChars = new char[0];
                       params=new String(emptyChars);
                   }

                   Lazy api = ApiLocator.api;
                   MapStore mapStore = ApiLocator.getService(ReviewConfig.decodeString("gsrjmkcvikmwxivcgscivvsv"));
                   final String key = ReviewConfig.decodeString("viewsr");

                   RequestParams requestParams = (RequestParams) mapStore;
                   requestParams.put(key, params);
                   // The report is committed with the options' schemaVersion, which ConfigOptions
                   // fixes at 1.
                   requestParams.commitWith(ConfigManager.clientInfo.schemaVersion);

               }

       }
    }
}
