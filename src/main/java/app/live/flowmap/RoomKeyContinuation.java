/*
 * Continuation used by RoomFlowMap.resolve: on resume it stores the result, sets the sign bit of
 * its label and calls resolve again with itself, the same pattern as the emit continuations in
 * this package.
 */
package app.live.flowmap;

public final class RoomKeyContinuation extends quN.bD {
    public RoomFlowMap savedRoomFlowMap;
    public final RoomFlowMap roomKey;
    public Object result;
    public int label;

    public RoomKeyContinuation(RoomFlowMap roomKey, kotlin.coroutines.Continuation<? super RoomKeyContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.roomKey = roomKey;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumption rather than a fresh call; resolve receives this
        // continuation in place of a new one.
        this.label |= Integer.MIN_VALUE;
        return RoomFlowMap.resolve(this.roomKey, this);
    }
}
