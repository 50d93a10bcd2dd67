package app.home4;

import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

import analytics.AnalyticsTracker;
import app.di.FlagHelpers;
import app.strings.ReviewConfig;
import app.text.WindowInsetsHandler;

import qp5.nN;

/**
 * Single-step job that passes one analytics event to applyFlag and then switches the fragment's
 * content mode to scene.
 */
public final class SceneTrackingJob extends quN.g2 implements qFu.pw_2 {

  public final EventScene scene;

  public final HomeFragment fragment;



  public SceneTrackingJob(
      final HomeFragment fragment,
      final EventScene scene,
      final qxy.al_2<? super SceneTrackingJob> continuation) {
    super(2, (qxy.al_2) continuation);
    this.fragment = fragment;
    this.scene = scene;
  }

  @Override
  public final qxy.al_2<nN> create(
      final Object o, final qxy.al_2<?> continuation) {
    return (qxy.al_2<nN>) (qxy.al_2)
        new SceneTrackingJob(this.fragment, this.scene, (qxy.al_2) continuation);
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    return ((SceneTrackingJob) (Object) this.create((app.utils.Cs) o, (qxy.al_2) o2))
        .invokeSuspend(nN.u);
  }

  /**
   * There is no suspension point, so everything runs in one call and no state field is needed.
   */
  @Override
  public final Object invokeSuspend(final Object o) {
    final qAu.g coroutine_SUSPENDED = qAu.g.COROUTINE_SUSPENDED;

    qp5.mi.u(o);
    final String decodeString = ReviewConfig.decodeString("qexglcfx");
    final String decodeString2 = ReviewConfig.decodeString("hijeypx");
    final AnalyticsTracker analyticsTracker = new AnalyticsTracker(ReviewConfig.decodeString("qexglcteki"));
    WindowInsetsHandler.putTwoMappings("izirxcegxmsr", analyticsTracker, decodeString, "xek", decodeString2);
    // The tracker reaches applyFlag before the mode switch, so it is handed over even if
    // switchContentMode throws.
    FlagHelpers.DefaultFlags.applyFlag(analyticsTracker, false, 3);
    final int default_INDEX = HomeFragment.DEFAULT_INDEX;
    this.fragment.switchContentMode(true, this.scene);

    return nN.u;
  }
}
