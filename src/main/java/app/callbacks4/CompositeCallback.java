/*
 * Serves three unrelated callback roles and reads its two stored arguments as different types
 * depending on which method runs. onRefresh treats them as a VideoTabFragment and its binding.
 * attachCompleter treats them as a WorkerState and a Context for starting initialization, and
 * execute treats them as an Uploader and a TransportContext. A method called with mismatched
 * stored arguments fails with ClassCastException.
 */
package app.callbacks4;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.AnalyticsTracker;

import app.binding2.PagerScreenBaseBinding;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import concurrent.BackgroundExecutor;

import app.di.FlagHelpers;

import executors.ExecutorProvider;

import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.impl.utils.futures.Futures;

import logging.Logger;

import app.payment2.VideoTabFragment;

import strings.StringTable;

public final class CompositeCallback implements CallbackToFutureAdapter.Resolver,
        SynchronizationGuard.CriticalSection,
        SwipeRefreshLayout.OnRefreshListener {
    public final Object firstArg, secondArg;

    public CompositeCallback(Object firstArg, Object secondArg) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void onRefresh() {
        VideoTabFragment fragment = (VideoTabFragment) firstArg;
        PagerScreenBaseBinding binding = (PagerScreenBaseBinding) secondArg;
        // With discover enabled, the refresh indicator is stopped at once and no reload happens.
        // Otherwise an analytics event with the tab type is sent and data is reloaded.
        if (fragment.discoverEnabled) {
            Logger.INSTANCE.d(StringTable.decodeString("ZmhisXefJvekqirx"), StringTable.decodeString("mwPsgoHmwgsziv vixyvr"));
            binding.refreshLayout.setRefreshing(false);
            return;
        }
        AnalyticsTracker discoverEffectTrack = new AnalyticsTracker(StringTable.decodeString("tekicxefczmhis"));
        discoverEffectTrack.putParam(StringTable.decodeString("jvsq"), fragment.tabType.name());
        discoverEffectTrack.putParam(StringTable.decodeString("wyfcegxmsr"), StringTable.decodeString("jviwl"));
        FlagHelpers.DefaultFlags.applyFlag(discoverEffectTrack, false, 3);
        fragment.refreshData(true);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        WorkerState internal = (WorkerState) firstArg;
        Context context = (Context) secondArg;
        // Chains the initialization after INIT_EXECUTOR while holding INIT_LOCK.
        synchronized (WorkerState.INIT_LOCK) {
            FutureChain chain = FutureChain.from(WorkerState.INIT_EXECUTOR);
            CameraXInitFunction initFunction = new CameraXInitFunction(internal, context);
            BackgroundExecutor executor = ExecutorProvider.backgroundExecutor();
            Futures.addCallback(Futures.transformAsync(chain, initFunction, executor),
                    new ModelDescriber(internal, completer), ExecutorProvider.backgroundExecutor());
        }
        // This string is the debug tag that CallbackToFutureAdapter attaches to the returned
        // future.
        return ("CameraX-initialize");
    }

    @Override
    public Object execute() {
        // Delegates the whole critical section to Uploader.aK, and its return value becomes the
        // section's result.
        return Uploader.aK((Uploader) firstArg, (TransportContext) secondArg);
    }
}
