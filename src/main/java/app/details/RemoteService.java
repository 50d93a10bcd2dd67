/*
 * Contract for the two rebate calls. Each takes a Continuation and returns Object, which by the
 * suspend-call convention is the Result2 or the suspension marker.
 */
package app.details;

import app.publish.CallRebateStatus;
import app.publish.RebateSettings;
import app.publish.RebateStatus;

import app.playback.Result2;

import kotlin.coroutines.Continuation;

/**
 * Defines a service for fetching rebate settings and status.
 */
public interface RemoteService {


  public Object fetchRecord(RebateSettings settings,Continuation<? super Result2<RebateStatus>> continuation);


  public Object fetchDetails(Continuation<? super Result2<CallRebateStatus>> continuation);

}
