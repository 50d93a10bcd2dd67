/*
 * Contract for three listing calls, each taking a Continuation and returning Object.
 * ListingRepository implements them, and only fetchItems needs an argument, the
 * ActivityRedirectScene to request.
 */
package app.listing;

import app.api.model.ActivityRedirectScene;
import app.api.model.RedirectAction;
import app.api.model.RedirectLink;
import app.playback.Result2;
import app.version.VersionInfo;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ListingService {

  public Object fetchStats(Continuation<? super Result2<VersionInfo>> continuation);

  public Object fetchItems(ActivityRedirectScene scene,Continuation<? super Result2<? extends List<RedirectLink>>> continuation);

  public Object fetchSummary(Continuation<? super Result2<RedirectAction>> continuation);
}
