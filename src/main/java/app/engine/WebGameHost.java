/*
 * Owns one web game session built around an H5GameView. The constructor sets the background, wires
 * the alpha and error listeners, registers the bridge command handlers, binds the main service,
 * starts a project lookup, loads the game URL and registers a network callback. The setters pass
 * the host's listeners through to the view. setBridgeListener sends an event and then launches
 * CloseGameContinuation, which unregisters the network callback, tears down the view and sets
 * context to null. BackgroundAlphaListener and CloseGameContinuation both read this host's public
 * fields.
 */
package app.engine;

import android.content.Context;
import android.view.View;

import com.syradex.lib.game.engine.web.H5GameView;
import com.syradex.lib.game.model.GameViewConfig;
import com.syradex.lib.game.model.NetworkCallback;
import com.syradex.lib.game.model.bridge.CallBackEntity;
import com.syradex.lib.game.model.bridge.JsParam;

import java.util.HashMap;

import app.bridge.ScriptRunner;
import app.bridge2.BridgeEventSender;
import app.bridge2.UserInfoSender;
import app.bridge4.DialogHost;
import app.bridge4.GameCallHandler;
import app.bridge.command.ClipboardCommand;
import app.bridge.command.CopyToClipboardCommand;
import app.bridge.command.DeviceInfoCommand;
import app.bridge.command.DownloadCommand;
import app.bridge.command.DownloadHandler;
import app.bridge.command.GameConfigCommand;
import app.bridge.command.NetworkTypeCommand;
import app.bridge.command.RequestCommand2;
import app.bridge.command.ServiceTimeCommand;
import app.bridge.command.UserInfoCommand;
import app.binding.MainServiceConnection;
import app.chat.message.MessageSender;
import app.game.callback.EventListener2;
import app.game.callback.GameSoundListener;
import app.game3.GameEvent;
import app.game3.GameHost;
import app.game3.GameSession;
import app.game3.ResourceCompletionReporter;
import app.offline2.OfflineHolder;
import app.offline2.ProjectLookupJob;
import app.resource.OfflineResources;
import app.strings.StringTable;
import app.utils.CoroutineLauncher;
import app.utils.CoroutineScopeKt;
import app.utils.Dispatchers;
import app.utils.MainDispatcher;
import app.util5.FileUtils;

public final class WebGameHost implements GameHost {
    public final GameSession config;
    /**
     * Sent as text in the setBridgeListener event, and handed to OfflineResources when the session
     * closes.
     */
    public final long startTimeMillis;
    /**
     * Read in setBridgeListener to choose between two encoded result values.
     */
    public boolean paused;
    /**
     * Not final, because CloseGameContinuation sets it to null during teardown.
     */
    public Context context;
    public final H5GameView gameView;
    /**
     * Kept so that CloseGameContinuation can unregister the same instance it registered.
     */
    public final NetworkCallback networkCallback;

    /**
     * An empty GameEvent, returned by getGameEvent.
     */
    public final StateHolder statusHolder;
    public WebGameHost(Context context, GameSession config, long startTimeMillis, ResourceCompletionReporter impServiceFactory) {
        super();
        this.config = config;
        this.startTimeMillis = startTimeMillis;
        this.context = context;
        H5GameView view = new H5GameView(context, null, 0, 0);

        view.isReady = false;
        this.gameView = view;
        statusHolder = new StateHolder();

        // A missing view config leaves the background at 0, which is fully transparent.
        GameViewConfig viewConfig = config.viewConfig;
        if (viewConfig != null) {
            this.gameView.setBackgroundColor(viewConfig.getBackgroundColor());
            if (kotlin.Unit.INSTANCE == null) {
                this.gameView.setBackgroundColor(0);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
            }
        } else {
            this.gameView.setBackgroundColor(0);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        }

        // Alpha values reported by the view come back to it through BackgroundAlphaListener, which
        // posts an AlphaUpdateRunnable.
        this.gameView.setBackgroundAlphaEventListener(new BackgroundAlphaListener(this));
        ResponseHandler impH5ErrorListener = new ResponseHandler(this,  impServiceFactory);
        // The URL that is loaded later comes from config.gameId. The id that the commands use
        // comes from config.builder.gameId.
        this.gameView.gameUrl = config.gameId;
        this.gameView.gameId = config.builder.gameId;

        this.gameView.attached = true;
        this.gameView.errorListener = impH5ErrorListener;

        // All command handlers are registered before the page load starts, so they are already in
        // place when loading begins.
        DeviceInfoCommand deviceInfoCommandHandler = new DeviceInfoCommand(config);
        ScriptRunner bridgeHandlers = this.gameView.bridgeHandlers;
        bridgeHandlers.register(deviceInfoCommandHandler);
        bridgeHandlers.register(new UserInfoCommand(config));
        bridgeHandlers.register(new GameConfigCommand(config));
        // The request and download commands are keyed by the view's game id, which was just set
        // from the builder.
        bridgeHandlers.register(new RequestCommand2(false, this.gameView.gameId));
        bridgeHandlers.register(new DownloadCommand(this.gameView.gameId, new BridgeEventSender(this.gameView), false));
        bridgeHandlers.register(new CopyToClipboardCommand(this.gameView.getContext()));
        bridgeHandlers.register(new ClipboardCommand(this.gameView.getContext()));
        bridgeHandlers.register(new DownloadHandler(this.gameView.getContext()));
        bridgeHandlers.register(new ServiceTimeCommand());
        bridgeHandlers.register(new NetworkTypeCommand(this.gameView.getContext()));

        // Binds the shared service connection with a UserInfoSender for this view and config.
        MainServiceConnection.instance.getValue().bind(this.gameView.getContext(),new UserInfoSender(this.gameView,config));

        String gameId = this.gameView.gameId==null?null:this.gameView.gameId;
        OfflineResources.abort();
        // The project lookup runs on OfflineHolder.scope, separately from this host, right after
        // OfflineResources.abort().
        CoroutineLauncher.launchIn(OfflineHolder.scope, null, null, new ProjectLookupJob(gameId, null), 3);

        if (this.gameView.isReady) {
            this.gameView.webView.getWebView().getSettings().setAllowUniversalAccessFromFileURLs(this.gameView.isReady);
        }

        this.gameView.webView.loadUrl(this.gameView.gameUrl==null?null: this.gameView.gameUrl);
        // The callback reports through ProgressSender for this host, and is registered with the
        // constructor's context.
        NetworkCallback networkCallback = new NetworkCallback(context ,new ProgressSender(this));
        FileUtils.registerNetworkCallback2(context,networkCallback);

        this.networkCallback = networkCallback;
        CoroutineScopeKt.createScope(Dispatchers.dispatcher);


    }

    @Override
    public final View getView() {
     return (View)this.gameView;
    }

    @Override
    public final void setCallback(EventListener2 callback) {
        this.gameView.setPlayerStatusChangeListener(callback);
    }

    @Override
    public final void setEventHandler(DialogHost callback) {
        this.gameView.setJSBridgeBizProvider(callback);
    }

    @Override
    public final void setMessageHandler(GameCallHandler messageCallListener) {
        this.gameView.setCallNativeListener(messageCallListener);
    }

    @Override
    public final void setOverlay(GameSoundListener overlay) {
       this.gameView.setGameStatusChangeListener(overlay);
       this.gameView.setGameAudioPlayEventListener(overlay);
    }

    @Override
    public final void setBridgeListener(kotlin.jvm.functions.Function1<? super CallBackEntity, kotlin.Unit> callback) {
        // Sends an event with the game id, a result value chosen by paused, and the start time. It
        // then launches CloseGameContinuation on MainDispatcher, which tears the session down and
        // reports to the callback.
        String usergameId = this.config.builder.gameId;
        String event = StringTable.decodeString("jpckeqichiwxvs}");

        MessageSender.sendWithExtras(event, StringTable.decodeString("{if"), usergameId,
                new kotlin.Pair[]{
                        new kotlin.Pair(StringTable.decodeString("viwypx"), paused ? StringTable.decodeString("5") : StringTable.decodeString("4")),
                        new kotlin.Pair(StringTable.decodeString("tpe}xmqi"), String.valueOf(startTimeMillis))});
        // The callback is called at most once, by CloseGameContinuation, with the closing entity
        // or a -1 failure.
        CoroutineLauncher.launchIn(MainDispatcher.instance, null, null, new CloseGameContinuation(this, usergameId, callback, null), 3);

    }

    @Override
    public final void dispatchEvent(String eventType, HashMap valueMap) {
        // Wraps the event type and map in a JsParam and sends it to the view, and
        // OptionalResultCallback receives any reply.
        OptionalResultCallback callBack = new OptionalResultCallback();
        this.gameView.sendCommand(new JsParam(eventType, valueMap), callBack);
    }

    @Override
    public final GameEvent getGameEvent() {
       return this.statusHolder;
    }


    /**
     * Has no members. It only serves as the GameEvent that this host exposes.
     */
    public static final class StateHolder implements GameEvent {

    }


}
