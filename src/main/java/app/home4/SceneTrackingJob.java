/*
 * Builds and flags one analytics event, then switches a HomeFragment's content mode to true with
 * the scene chosen at construction. This suspend lambda has no suspension point, so invokeSuspend
 * runs straight through on its first call and keeps no state field. create copies both the
 * fragment and the scene into each new job.
 */
package app.home4;

import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

import analytics.AnalyticsTracker;
import app.di.FlagHelpers;
import app.strings.ReviewConfig;
import app.text.WindowInsetsHandler;

import kotlin.Unit;

public final class SceneTrackingJob extends quN.g2 implements qFu.pw_2 {

  public final EventScene scene;

  public final HomeFragment fragment;



  public SceneTrackingJob(
      final HomeFragment fragment,
      final EventScene scene,
      final kotlin.coroutines.Continuation<? super SceneTrackingJob> continuation) {
    super(2, (kotlin.coroutines.Continuation) continuation);
    this.fragment = fragment;
    this.scene = scene;
  }

  @Override
  public final kotlin.coroutines.Continuation<Unit> create(
      final Object o, final kotlin.coroutines.Continuation<?> continuation) {
    return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation)
        new SceneTrackingJob(this.fragment, this.scene, (kotlin.coroutines.Continuation) continuation);
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    return ((SceneTrackingJob) (Object) this.create((app.utils.Cs) o, (kotlin.coroutines.Continuation) o2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

    qp5.mi.u(o);
    final String decodeString = ReviewConfig.decodeString("qexglcfx");
    final String decodeString2 = ReviewConfig.decodeString("hijeypx");
    final AnalyticsTracker analyticsTracker = new AnalyticsTracker(ReviewConfig.decodeString("qexglcteki"));
    // Two key/value pairs are added through putTwoMappings before applyFlag, so all parameters are
    // in place when the flags are applied.
    WindowInsetsHandler.putTwoMappings("izirxcegxmsr", analyticsTracker, decodeString, "xek", decodeString2);
    FlagHelpers.DefaultFlags.applyFlag(analyticsTracker, false, 3);
    final int default_INDEX = HomeFragment.DEFAULT_INDEX;
    // The stored scene is passed unchanged, and it is null if the caller supplied null.
    this.fragment.switchContentMode(true, this.scene);

    return Unit.INSTANCE;
  }
}
