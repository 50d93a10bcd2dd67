package app.coroutine;

import android.app.Application;

import app.analytics2.DetectIssueStatus;
import app.analytics2.IssueReport;
import app.utils.CoroutineLauncher;
import app.utils.MainDispatcher;

import gaze.GazeClient;
import gaze.GazeDetector;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The gaze (app health monitoring) host: the application, its detectors, found by tag or class,
 * and the delivery of their issue reports. Callers find the host through {@link #instance}; while
 * it is null every lookup gives null and posted reports are dropped.
 */
public final class GazeInitializer {
    public static volatile GazeInitializer instance;
    /** Lookups on the current host, or null while there is none. */
    public static volatile InstanceHolder instanceHolder;
    /** The configuration the current host was installed with, or null. */
    public static volatile Object installedConfig;
    public static final Holder holder = new Holder();
    public static final Companion Companion = new Companion();

    public final Application application;
    public final Application context;
    public final boolean debuggable;
    private final List<GazeDetector> detectors;

    public GazeInitializer(Application application, boolean debuggable, List<GazeDetector> detectors) {
        this.application = application;
        this.context = application;
        this.debuggable = debuggable;
        this.detectors = detectors;
    }

    public static GazeInitializer getInstance() {
        return instance;
    }

    public static GazeInitializer instance() {
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    /** The detector registered under the tag, or null. */
    public GazeDetector findByTag(String tag) {
        for (GazeDetector detector : detectors) {
            if (tag.equals(detector.getTag2())) {
                return detector;
            }
        }
        return null;
    }

    public GazeDetector findClient(String tag) {
        return findByTag(tag);
    }

    public GazeDetector getDetector(String tag) {
        return findByTag(tag);
    }

    /** The first detector of the class, or null. */
    public <T> T findByClass(Class<T> type) {
        for (GazeDetector detector : detectors) {
            if (type.isInstance(detector)) {
                return type.cast(detector);
            }
        }
        return null;
    }

    public static void report(IssueReport report, Function1<? super DetectIssueStatus, Unit> callback) {
        postEvent(report, callback);
    }

    /**
     * Hands the report to its source detector on the main thread, then gives the callback the
     * status it returns. Without a host the report is dropped and the callback is not called.
     */
    public static void postEvent(IssueReport report, Function1<? super DetectIssueStatus, Unit> callback) {
        if (instance == null) {
            return;
        }
        CoroutineLauncher.launch(MainDispatcher.instance, null, null, new ReportSuspendLambda(report, callback, null), 3);
    }

    public static final class Companion {
        public GazeInitializer getInstance() {
            return instance;
        }
    }

    public static final class Holder {
        public GazeInitializer getInstance() {
            return instance;
        }
    }

    /** Lookups on one host. */
    public static final class InstanceHolder {
        private final GazeInitializer host;

        public InstanceHolder(GazeInitializer host) {
            this.host = host;
        }

        public GazeDetector get(String tag) {
            return host.findByTag(tag);
        }

        public <T> T find(Class<T> type) {
            return host.findByClass(type);
        }

        public static GazeInitializer getInstance() {
            return instance;
        }

        public static GazeInitializer instance() {
            return instance;
        }
    }

    /** Hands a report to its source detector and the status it returns to the callback. */
    public static final class ReportSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
        public final IssueReport report;
        public final Function1<? super DetectIssueStatus, Unit> callback;
        /** 0 before the detector is called, 1 after it has suspended. */
        public int label;

        public ReportSuspendLambda(IssueReport report, Function1<? super DetectIssueStatus, Unit> callback, Continuation continuation) {
            super(2, continuation);
            this.report = report;
            this.callback = callback;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation) new ReportSuspendLambda(report, callback, completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((ReportSuspendLambda) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object status;
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure($result);
                    GazeClient source = report.getSource();
                    if (!(source instanceof GazeDetector)) {
                        return Unit.INSTANCE;
                    }
                    label = 1;
                    status = ((GazeDetector) source).onDetectIssue(report, this);
                    if (status == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return status;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure($result);
                    status = $result;
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            if (callback != null) {
                callback.invoke((DetectIssueStatus) status);
            }
            return Unit.INSTANCE;
        }
    }
}
