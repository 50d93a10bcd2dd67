package app.game;

public final class AnimationWrapper<V extends CallRole> implements Animation2 {
    public final ReferrerClientHolder<V> delegate;


    public AnimationWrapper(float f, float f2, V callRole) {
        int i = AnimationDefaults.defaultValue;
        // With a null callRole a single RoomViewModel is used. Otherwise one spring is built per
        // component.
        ValueProvider valueProvider = callRole != null ? new MultiAxisAnimation(f, f2, callRole) : new RoomViewModel(f, f2);
        this.delegate = new ReferrerClientHolder<>(valueProvider);
    }

    @Override
    public final CallRole getEndVelocity(CallRole callRole, CallRole callRole2, CallRole callRole3) {
        // Raw-type cast so CallRole arguments pass straight to the delegate.
        return ((ReferrerClientHolder) this.delegate).getEndVelocity(callRole, callRole2, callRole3);
    }

    @Override
    public final CallRole getValue(long j, CallRole callRole, CallRole callRole2, CallRole callRole3) {
        return ((ReferrerClientHolder) this.delegate).getValue(j, callRole, callRole2, callRole3);
    }

    @Override
    public final long getDurationNanos(CallRole callRole, CallRole callRole2, CallRole callRole3) {
        return ((ReferrerClientHolder) this.delegate).getDurationNanos(callRole, callRole2, callRole3);
    }

    @Override
    public final CallRole getVelocity(long j, CallRole callRole, CallRole callRole2, CallRole callRole3) {
        return ((ReferrerClientHolder) this.delegate).getVelocity(j, callRole, callRole2, callRole3);
    }


    /**
     * Never infinite, so callers can rely on getDurationNanos for the total run time.
     */
    @Override
    public final boolean isInfinite() {
        return false;
    }

}
