/*
 * Keeps six session-window values in memory and mirrors each one to a preferences wrapper. load
 * reads all six, defaulting to null, 0 or false when nothing is stored. Each setter updates its
 * field and then writes the value under a key run through the local decodeString. All accessors
 * are synchronized on the instance, so a getter or setter never overlaps with load. The identity
 * is stored as a JSON object: it goes through ActionState.fromStorage on load and buildParams on
 * save.
 */
package app.settings2;

import app.attribution3.ActionHandler;
import app.attribution3.ActionState;
import app.presenter.BasePresenter;
import app.json4.JsonObject2;
import app.prefs4.ObservablePrefs;
import app.strings.StringDecoder;

public final class ProfileState extends BasePresenter {

    /**
     * The observable must be an ObservablePrefs, because every method casts it to that type.
     */
    public ProfileState(Object observable, int id) {
        super(observable, id);
    }

    public ActionHandler identity;
    public long lastUpdate;
    public long lastSeen;
    public boolean consentGranted;
    public long lastSent;
    public int state;

    @Override
    public synchronized void load() {
        final JsonObject2 storedIdentity = ((ObservablePrefs) observable).getEnum(StringDecoder.decode("wiwwmsr2teywicte}pseh"), false);
        // If no stored object is found, the identity is null instead of an empty ActionState.
        identity = storedIdentity != null ? ActionState.fromStorage(storedIdentity) : null;
        lastUpdate = ((ObservablePrefs) observable).getLong(StringDecoder.decode("{mrhs{cgsyrx"), 0L);
        lastSeen = ((ObservablePrefs) observable).getLong(StringDecoder.decode("wiwwmsr2{mrhs{cwxevxcxmqicqmppmw"), 0L);
        consentGranted = ((ObservablePrefs) observable).getBoolean(StringDecoder.decode("wiwwmsr2{mrhs{cteywicwirx"), false);
        lastSent = ((ObservablePrefs) observable).getLong(StringDecoder.decode("wiwwmsr2{mrhs{cytxmqicqmppmw"), 0L);
        state = ((ObservablePrefs) observable).getInt(StringDecoder.decode("wiwwmsr2{mrhs{cwxexicegxmzicgsyrx"), 0);
    }

    public synchronized ActionHandler getIdentity() {
        return identity;
    }

    public synchronized void setIdentity(ActionHandler identity) {
        this.identity = identity;
        // A null identity removes the stored key instead of writing anything.
        if (identity == null) {
            ((ObservablePrefs) observable).remove3(decodeString("wiwwmsr2teywicte}pseh"));
        } else {
            ((ObservablePrefs) observable).putEnum(identity.buildParams(), decodeString("wiwwmsr2teywicte}pseh"));
        }
    }

    public synchronized long getLastUpdate() {
        return lastUpdate;
    }

    public synchronized void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
        ((ObservablePrefs) observable).putLong2(lastUpdate, decodeString("{mrhs{cgsyrx"));
    }

    public synchronized long getLastSeen() {
        return lastSeen;
    }

    public synchronized void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
        ((ObservablePrefs) observable).putLong2(lastSeen, decodeString("wiwwmsr2{mrhs{cwxevxcxmqicqmppmw"));
    }

    public synchronized boolean isConsentGranted() {
        return consentGranted;
    }

    public synchronized void setConsentGranted(boolean consentGranted) {
        this.consentGranted = consentGranted;
        ((ObservablePrefs) observable).putBoolean3(decodeString("wiwwmsr2{mrhs{cteywicwirx"), consentGranted);
    }

    public synchronized long getLastSent() {
        return lastSent;
    }

    public synchronized void setLastSent(long lastSent) {
        this.lastSent = lastSent;
        ((ObservablePrefs) observable).putLong2(lastSent, decodeString("wiwwmsr2{mrhs{cytxmqicqmppmw"));
    }

    public synchronized int getState() {
        return state;
    }

    /**
     * The int is written through putInt2, while the long fields use putLong2 and the boolean uses
     * putBoolean3.
     */
    public synchronized void setState(int state) {
        this.state = state;
        ((ObservablePrefs) observable).putInt2(state, decodeString("wiwwmsr2{mrhs{cwxexicegxmzicgsyrx"));
    }

    // Rotates every printable ASCII character back by 37 places within the 94-character range
    protected static String decodeString(String encoded) {
        final char[] chars = new char[encoded.length()];
        for (int i = 0; i < encoded.length(); i++) {
            int c = encoded.charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }

}
