/*
 * Acts as a process-wide service locator and as a fan-out point for application lifecycle
 * callbacks. The single instance, created on demand through InstanceHolder, builds a fixed list of
 * module Application objects and a routing table that maps a key class plus a name to an
 * implementation class. resolveInstance looks for a pair first in a cache of created objects, then
 * in the routing table, then by loading a class by full name. It caches what it creates, so later
 * calls get the same object. The dispatch methods pass context and lifecycle events on to the
 * module applications.
 */
package com.syradex.lib.ralratia;

import app.room.query.StringHelper;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import app.CoreApplication;
import app.core3.AppApplication;
import app.pay4.ServiceApplication;
import app.contract.ViewComponent;
import app.anim.ViewModelHolder;
import app.settings.Settings2;
import app.referrer.ReferrerTrackerPrimary;
import app.referrer.ReferrerTrackerSecondary;
import app.identity.SdkConfigReader;
import app.identity.AppIdentity;
import app.state2.StateHolder;
import app.contract.TextProvider;
import app.anim.RalraTiaConfig;
import app.anim.ServiceLookup;
import app.anim.AppStrings;
import app.resolve.ConfigProvider;
import app.resolve.UrlResolver;
import app.resolve.DomainMarker;
import app.audit.LiveRoomController;
import app.loader.PageLoader;
import app.config3.KeyConfig;
import app.config3.Logger;
import app.config3.AppProvider;
import app.config3.ConfigSource;
import app.config3.StringConverter;
import app.websocket.ExtraParams;
import session.CardLoader;
import session.Logger2;
import session.Logger3;
import session.Animation2;
import session.AppState;
import app.session4.PromptDialog;
import app.contract.KeyStringMap;
import app.startup.AppInitializer;
import app.chat.service.ChatApi;
import app.call3.CallActions;
import app.billing3.BillingInitializer;
import app.live.api.PayRewardHandler;
import app.userlist.RechargeRewardDialog;
import app.tracking2.AttributionTracker;
import app.notify2.NotifyCallback;
import app.notify2.RouteCache;
import app.gift6.GiftController;
import app.userlist.GiftPresenter;
import app.userlist.ShareHandler;
import app.userlist.EmptyListener;
import app.userlist.UserListViewModel;
import app.userlist.AppNavigatorImpl;
import app.userlist.CoinPaymentHandler;
import app.userlist.EmptyCallback;
import app.userlist.LiveUserData;
import app.userlist.InputFragment;
import app.contract.UserListView;
import app.contract.Callback2;
import app.contract.UserStatusStore;
import app.contract.ActivityBridge;
import app.config2.UrlRouteResolver;
import app.api.GameCenterApi;
import app.api.GameCenterService;
import app.service.GameCenterServiceImpl;
import app.rpc.RequestClient;
import app.rpc.client.RpcClient;
import app.pay2.PayHandler;
import pay.callback2.PayCallback;
import app.log3.ForwardingLogger;
import app.marker.Marker;
import pay.module.PayModule;
import app.weltenex.WelteNexLoader;
import app.chat.service.ChatScreenProvider;
import app.call8.CallScreenFactory;
import app.audit.LiveMarker;
import app.audit.LiveWebDialog;
import app.audit.BatchGiftValidator;
import app.audit.FollowCallController;
import flowmap.Frame;
import app.event3.EventListener2;
import app.noop.EmptyEventListener;
import app.event4.EventSink;
import app.logging.XlogLogger;
import app.call.NoOpFactory;
import app.call.NetworkTransport;
import app.util.sort.RequestScheduler;
import app.joint.RequestFactory;
import app.health.HealthCheck;
import app.analytics3.DefaultEvent;
import app.locator2.UriConfig;
import app.session3.UriProvider;
import app.latency.AddressProber;
import app.resolve2.Resolver;
import session.SessionManager;
import app.context2.ContextTarget;
import app.live.push.PushCallbackImpl;
import app.contract2.Notifier;
import app.state2.StateStore;
import availability.Availability;
import payment.PaymentController;
import app.attribution.AttributionInfo;
import net.SyncBackend;
import net.StorageClient;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.syradex.lite.vibe.app.live.repository.ILiveServiceImpl;

import app.entry.ReferrerEntry;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import nestedmap.NestedConcurrentMap;

import text.StringUtils;

public final class RalraTia {
    public static final String DEFAULT_NAME = "__app_joint_default";
    /**
     * Module applications, in the order every dispatch method visits them: CoreApplication,
     * AppApplication, ServiceApplication.
     */
    private final List<Application> moduleApplications = new ArrayList<>();
    /**
     * Routing table from a key class and a name string to the class that resolveInstance
     * instantiates; it is filled in the constructor.
     */
    private final NestedConcurrentMap<Class<?>, String, Class<?>> routersMap = new NestedConcurrentMap<>();

    /**
     * Cache of the objects that resolveInstance created, keyed like routersMap. After the first
     * successful creation, a pair keeps returning that same object.
     */
    private NestedConcurrentMap<Class<?>, String, Object> softRouterInstanceMap = new NestedConcurrentMap<>();

    /**
     * Holder idiom: the instance is built on first access to InstanceHolder, and JVM class
     * initialisation runs that only once, even with concurrent callers.
     */
    public static final class InstanceHolder {
        public static final RalraTia instance = new RalraTia();
    }

    /**
     * One process-wide lock that serialises every resolveInstance(clz, name, fullName) call.
     * Because it is reentrant, a constructor running under it may call resolveInstance on the same
     * thread without deadlock.
     */
    private static final ReentrantLock lock = new ReentrantLock();

    public RalraTia() {
        moduleApplications.add(new CoreApplication());
        // This also publishes the AppApplication object through its static instance field.
        moduleApplications.add(AppApplication.instance = new AppApplication());
        moduleApplications.add(new ServiceApplication());
        // Each entry maps a key class and a name to an implementation class; here the name comes
        // from ReviewConfig.decodeString.
        routersMap.put(ViewComponent.class, ReviewConfig.decodeString("oels}eevQiJvekqirx"), ViewModelHolder.class);
        // From here on, each statement first calls StringHelper.putRoute with the table, a second
        // key class, an implementation class, and the same literal as first and last arguments. It
        // then uses the string returned by that call as the name for the outer key class.
        routersMap.put(Settings2.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, ReferrerEntry.class, ReferrerTrackerSecondary.class, "ccettcnsmrxchijeypx"), SdkConfigReader.class);
        routersMap.put(StateHolder.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, TextProvider.class, RalraTiaConfig.class, "ccettcnsmrxchijeypx"), ServiceLookup.class);
        routersMap.put(ConfigProvider.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, LiveRoomController.class, ILiveServiceImpl.class, "ccettcnsmrxchijeypx"), PageLoader.class);
        routersMap.put(KeyConfig.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, ExtraParams.class, CardLoader.class, "ccettcnsmrxchijeypx"), KeyStringMap.class);
        routersMap.put(AppInitializer.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, ChatApi.class, CallActions.class, "ccettcnsmrxchijeypx"), BillingInitializer.class);
        routersMap.put(app.state.AppState.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, PayRewardHandler.class, RechargeRewardDialog.class, "ccettcnsmrxchijeypx"), AttributionTracker.class);
        routersMap.put(UrlResolver.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, ActivityBridge.class, AppState.class, "ccettcnsmrxchijeypx"), UrlRouteResolver.class);
        routersMap.put(Logger.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, PayCallback.class, PayHandler.class, "ccettcnsmrxchijeypx"), ForwardingLogger.class);
        routersMap.put(StateStore.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, Notifier.class, PushCallbackImpl.class, "ccettcnsmrxchijeypx"), AppStrings.class);
        routersMap.put(Marker.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, app.cardloader.CardLoader.class, WelteNexLoader.class, "ccettcnsmrxchijeypx"), PayModule.class);
        routersMap.put(GameCenterService.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, RequestClient.class, RpcClient.class, "ccettcnsmrxchijeypx"), GameCenterServiceImpl.class);
        routersMap.put(GameCenterApi.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, ChatScreenProvider.class, CallScreenFactory.class, "ccettcnsmrxchijeypx"), PromptDialog.class);
        routersMap.put(GiftController.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, NotifyCallback.class, RouteCache.class, "ccettcnsmrxchijeypx"), GiftPresenter.class);
        routersMap.put(EventSink.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, DomainMarker.class, NoOpFactory.class, "ccettcnsmrxchijeypx"), XlogLogger.class);
        routersMap.put(Callback2.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, UserStatusStore.class, Logger3.class, "ccettcnsmrxchijeypx"), EmptyListener.class);
        routersMap.put(PaymentController.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, BatchGiftValidator.class, Frame.class, "ccettcnsmrxchijeypx"), CoinPaymentHandler.class);
        routersMap.put(AttributionInfo.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, SyncBackend.class, RequestScheduler.class, "ccettcnsmrxchijeypx"), AttributionTracker.class);
        routersMap.put(logging.Logger3.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, InstallReferrerStateListener.class, ReferrerTrackerSecondary.class, "ccettcnsmrxchijeypx"), app.coroutines.AttributionTracker.class);
        routersMap.put(UriConfig.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, Resolver.class, AddressProber.class, "ccettcnsmrxchijeypx"), UriProvider.class);
        routersMap.put(EventListener2.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, Availability.class, InputFragment.class, "ccettcnsmrxchijeypx"), EmptyEventListener.class);
        routersMap.put(LiveMarker.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, SessionManager.class, Logger2.class, "ccettcnsmrxchijeypx"), EmptyCallback.class);
        routersMap.put(ContextTarget.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, app.entry.AppEntry.class, ReferrerTrackerPrimary.class, "ccettcnsmrxchijeypx"), ShareHandler.class);
        routersMap.put(LiveWebDialog.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, StorageClient.class, NetworkTransport.class, "ccettcnsmrxchijeypx"), LiveUserData.class);
        routersMap.put(AppProvider.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener.class, ReferrerTrackerPrimary.class, "ccettcnsmrxchijeypx"), Animation2.class);
        routersMap.put(UserListView.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, StringConverter.class, RequestFactory.class, "ccettcnsmrxchijeypx"), UserListViewModel.class);
        routersMap.put(FollowCallController.class, StringHelper.putRoute("ccettcnsmrxchijeypx", routersMap, ConfigSource.class, AppIdentity.class, "ccettcnsmrxchijeypx"), AppNavigatorImpl.class);
        // The last route takes its name directly from ReviewConfig.decodeString applied to the
        // same literal.
        routersMap.put(HealthCheck.class, ReviewConfig.decodeString("ccettcnsmrxchijeypx"), DefaultEvent.class);
    }

    /**
     * For each module application, this decodes a method name from a fixed literal and looks that
     * method up on ContextWrapper with a single Context parameter. It then invokes the method
     * reflectively on the application with baseContext. A failure is printed and the loop moves
     * on, so one module's failure does not stop the others.
     */
    public final void dispatchContext(Context baseContext) {
        for (Application app : moduleApplications) {
            try {
                // decode the name of the ContextWrapper method to invoke
                char[] nameChars = new char[17];
                // Characters from 33 to 127 are passed to DB.hW together with 33, 4 and 94; a
                // negative result is wrapped by adding 94, and then 33 is added back. Other
                // characters are copied unchanged.
                for (int ow=0;ow<17;ow++){
                    int dks = "exxeglFewiGsrxi|x".charAt(ow);
                    if(dks<=127&&dks>=33){
                        int shifted = DB.hW(dks, 33, 4, 94);
                        if(shifted<0){
                            shifted += 94;
                        }
                        dks = shifted+33;
                    }
                    nameChars[ow] = (char) dks;
                }
                Method method = ContextWrapper.class.getDeclaredMethod(new String(nameChars), Context.class);
                // setAccessible lets the invocation reach the method even when it is not public.
                method.setAccessible(true);
                method.invoke(app, baseContext);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    public static final class RalraTiaCompanion {
         /**
          * Returns the cached object for (clz, name). Otherwise it creates one from the class
          * routed for that pair, or, when fullName is non-blank, from the class loaded by that
          * name, and caches the result. Both paths need a public no-argument constructor. If
          * nothing resolves, it returns null; any error is printed and also yields null.
          */
         public static <T> T resolveInstance(Class<T> clz, String name, String fullName) {
            Object service = null;
            Lock lock2 = getLock();
            lock2.lock();
            try {
                RalraTiaCompanion companion = Companion;
                RalraTia joint = InstanceHolder.instance;
                Object service2 = joint.getSoftRouterInstanceMap().get(clz, name);
                if (service2 == null) {
                    Class routerClass = joint.getRoutersMap().get(clz, name);
                    // An exception from this newInstance reaches the outer catch, so the fullName
                    // fallback is not tried and null is returned.
                    Object service3 = routerClass != null ? routerClass.newInstance() : null;
                    if (service3 == null) {
                        if (fullName != null && !StringUtils.isBlank(fullName)) {
                            synchronized (companion) {
                                try {
                                    // Load or construction failures here only leave service3 null;
                                    // they are not printed.
                                    Class<?> classService = Class.forName(fullName);
                                    Object classNewService = classService.newInstance();
                                    if (!(classNewService instanceof Object)) {
                                        classNewService = null;
                                    }
                                    service3 = classNewService;
                                } catch (Exception e) {
                                    service3 = null;
                                }
                            }
                        }
                    }
                    // Only non-null results are cached, so a pair that fails to resolve is looked
                    // up again on every call.
                    if (service3 != null) {
                        companion.getClass();
                        InstanceHolder.instance.getSoftRouterInstanceMap().put(clz, name, service3);
                    }
                    service = service3;
                } else {
                    service = service2;
                }
            } catch (Throwable e2) {
                e2.printStackTrace();
            } finally {
                lock2.unlock();
            }
            // The cast is unchecked, so an object of the wrong type surfaces as a
            // ClassCastException at the caller's assignment rather than here.
            return (T) service;
        }

         /**
          * Resolves clz under a default name that is decoded locally from a fixed literal, with no
          * fullName fallback.
          */
         public static <T> T resolveInstance(Class<T> clz) {
            char[] charArray = new char[19];
            for (int ow=0;ow<19;ow++){
                int dks = "ccettcnsmrxchijeypx".charAt(ow);
                // Each character from 33 to 127 becomes 33 + ((c - 37) mod 94), which shifts it
                // back four places in a 94-character ring that wraps around. For example, '%' (37)
                // gives 0 and then '!' (33), while '#' (35) gives -2, corrected to 92, and then
                // '}' (125). Other characters are kept.
                if(dks<=127&&dks>=33){
                    int rem = (dks-37)%94;
                    if(rem<0){
                        rem += 94;
                    }
                    dks = 33+rem;
                }
                charArray[ow] = (char) dks;
            }
            return resolveInstance(clz, new String(charArray), null);
        }
    }


    /**
     * Shared companion object; resolveInstance also uses it as the monitor when it loads a class
     * by name.
     */
    public static final RalraTiaCompanion Companion = new RalraTiaCompanion();

    public static final RalraTia getInstance() {
        // Touching Companion first forces RalraTia's static state to initialize before the holder
        // instance is returned.
        Companion.getClass();
        return InstanceHolder.instance;
    }

    public final NestedConcurrentMap<Class<?>, String, Object> getSoftRouterInstanceMap() {
        return softRouterInstanceMap;
    }

    public static final ReentrantLock getLock() {
        return lock;
    }

    public final NestedConcurrentMap<Class<?>, String, Class<?>> getRoutersMap() {
        return routersMap;
    }

    /**
     * Each dispatch method forwards one lifecycle callback to every module application in list
     * order. No exception is caught, so a throw from one module skips the modules after it.
     */
    public final void dispatchOnCreate() {
        for (Application app : moduleApplications) {
            app.onCreate();
        }
    }

    public final void dispatchConfigurationChanged(Configuration newConfig) {
        for (Application app : moduleApplications) {
            app.onConfigurationChanged(newConfig);
        }
    }

    public final void dispatchLowMemory() {
        for (Application app : moduleApplications) {
            app.onLowMemory();
        }
    }

    public final void dispatchTerminate() {
        for (Application app : moduleApplications) {
            app.onTerminate();
        }
    }

    public final void dispatchTrimMemory(int level) {
        for (Application app : moduleApplications) {
            app.onTrimMemory(level);
        }
    }
}
