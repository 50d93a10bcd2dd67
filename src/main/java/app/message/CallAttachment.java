package app.message;

import app.params.ParamMap;

/**
 * Custom message of type 15: the reward countdown row of a chat. It carries its status, the seconds
 * left (duration) and its extras (reward level, description, icon), which PrefStore reads.
 */
public final class CallAttachment extends AppState {
    private static final String KEY_STATUS = "status";
    private static final String KEY_DURATION = "duration";

    private CallStatus callStatus;
    private long duration;
    private ParamMap extras;

    public CallAttachment(CallStatus callStatus, long duration, params.ParamMap extras) {
        super(15);
        this.callStatus = callStatus;
        this.duration = duration;
        setExtras(extras);
    }

    public CallStatus getStatus() {
        return callStatus;
    }

    public CallStatus getCallStatus() {
        return callStatus;
    }

    /** Seconds left. */
    public long getDuration() {
        return duration;
    }

    /** Restarts the countdown from count seconds. */
    public void setCount(long count) {
        this.duration = count;
    }

    public void setExtras(params.ParamMap map) {
        ParamMap copy = new ParamMap();
        if (map != null) {
            copy.putAll(map);
        }
        this.extras = copy;
    }

    /** The extras as the row reads them (name, level, icon). */
    public PrefStore getPrefStore() {
        return new PrefStore(extras);
    }

    @Override
    public void decodeFields(ParamMap map) {
        setExtras(map);
        Integer status = map.getInteger(KEY_STATUS);
        CallStatus[] values = CallStatus.values();
        callStatus = status != null && status >= 0 && status < values.length ? values[status] : CallStatus.Done;
        duration = map.getLong(KEY_DURATION);
    }

    @Override
    public ParamMap toMap() {
        ParamMap map = new ParamMap();
        map.putAll(extras);
        map.put(KEY_STATUS, callStatus.ordinal());
        map.put(KEY_DURATION, duration);
        return map;
    }

    /** The row's description, as the digest of the chat in the recent list. */
    @Override
    public String getAttachType() {
        Object desc = extras.get("desc");
        return desc instanceof String ? (String) desc : "";
    }
}
