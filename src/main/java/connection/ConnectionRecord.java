/*
 * Records a diagnostic snapshot of one connection attempt or session result and serializes it as
 * JSON. Each constructor fills a different subset of fields. From a PacketInfo it takes finished
 * and the request code. From a class and component it marks an error with a flag. From pins, or
 * from a sink and filter pair, it resolves the owners' codes through ClassCodeRegistry and
 * StatusTable and copies the pins' info lists. Every constructor except the no-argument one
 * captures the current stack trace. toString writes the fields under embedded keys.
 */
package connection;

import app.strings.ReviewConfig;

import audio.timing.PinUtils;

import pipeline.MultiPinFilter;

import registry.StatusTable;

import statemachine.CryptoInfo;
import statemachine.NamedComponent;

import app.codec.FormatResult;
import app.codec.OutputSink;
import app.codec.PacketInfo;
import app.codec.Port;

import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConnectionRecord {
    /**
     * Built by the no-argument constructor: finished, CONNECTED_SUCCESS, and an empty stack trace,
     * with no Throwable created.
     */
    public static final ConnectionRecord INSTANCE = new ConnectionRecord();
    public boolean error;
    public boolean finished;
    public final short flags;
    public final PacketInfo sessionInfo;
    public final StackTraceElement[] stackTrace;
    public short requestCode = 0;
    public short responseCode = 0;
    public FormatResult stateCode = null;
    public short classCode = 0;
    public final ArrayList<CryptoInfo> requestStatus = new ArrayList<>();
    public final ArrayList<CryptoInfo> responseStatus = new ArrayList<>();

    public ConnectionRecord(PacketInfo session) {
        this.finished = false;
        this.flags = (short) 0;
        this.error = false;
        this.sessionInfo = session;
        this.finished = session.isKeyFrame();
        this.requestCode = session.getId();
        // Creating a Throwable without throwing it records the call path at construction; the
        // first element is this constructor.
        this.stackTrace = new Throwable().getStackTrace();
    }

    public ConnectionRecord(Class<?> processor, NamedComponent block, short flag) {
        this.sessionInfo = null;
        this.finished = false;
        this.flags = flag;
        this.error = true;
        // A processor whose name is missing from the registry makes shortValue throw
        // NullPointerException.
        this.classCode = ClassCodeRegistry.INSTANCE.codes.get(processor.getName()).shortValue();
        // The block is optional; null leaves requestCode at 0.
        if (block != null) {
            this.requestCode = StatusTable.INSTANCE.codeFor(block.getClass().getName());
        }
        this.stackTrace = new Throwable().getStackTrace();
    }

    public ConnectionRecord(Class<?> p, Port.OutputPin sender, Port.InputPin receiver, FormatResult status) {
        this.sessionInfo = null;
        this.finished = false;
        this.flags = (short) 0;
        this.error = false;
        initialize(p, sender, receiver, status);
        this.stackTrace = new Throwable().getStackTrace();
    }

    public ConnectionRecord() {
        this.sessionInfo = null;
        this.error = false;
        this.flags = (short) 0;
        this.finished = true;
        this.stateCode = FormatResult.CONNECTED_SUCCESS;
        this.stackTrace = new StackTraceElement[0];
    }

    public ConnectionRecord(Class<?> p, OutputSink sender, MultiPinFilter receiver, FormatResult status) {
        this.sessionInfo = null;
        this.finished = false;
        this.flags = (short) 0;
        this.error = false;
        // Only pins still in the PIN_NOT_CONNECTED state are considered on either side.
        PinUtils.PinState state = PinUtils.PinState.PIN_NOT_CONNECTED;
        Vector receiverPins = PinUtils.inputPins(receiver, state);
        Vector<Port.OutputPin> senderPins = PinUtils.outputPins(sender, state);
        // If either side has no free pin, only the class-level codes and the status are stored,
        // and both status lists stay empty.
        if (receiverPins.isEmpty() || senderPins.isEmpty()) {
            this.classCode = ClassCodeRegistry.INSTANCE.codes.get(p.getName()).shortValue();
            this.requestCode = StatusTable.INSTANCE.codeFor(sender.getClass().getName());
            this.responseCode = StatusTable.INSTANCE.codeFor(receiver.getClass().getName());
            this.stateCode = status;
        } else {
            // The first free pin on each side is used, and any others are ignored.
            Port.OutputPin senderPin = senderPins.get(0);
            Port.InputPin receiverPin = (Port.InputPin) receiverPins.get(0);
            initialize(p, senderPin, receiverPin, status);
        }
        this.stackTrace = new Throwable().getStackTrace();
    }

    /**
     * Also called from constructors. Because addAll appends, calling it twice on one record
     * doubles the status entries, although the codes are overwritten.
     */
    public final void initialize(Class<?> p, Port.OutputPin sender, Port.InputPin receiver, FormatResult status) {
        this.error = false;
        this.classCode = ClassCodeRegistry.INSTANCE.codes.get(p.getName()).shortValue();
        this.requestCode = StatusTable.INSTANCE.codeFor(sender.owner.getClass().getName());
        this.responseCode = StatusTable.INSTANCE.codeFor(receiver.owner.getClass().getName());
        // A pin with a null info list adds nothing to the matching status list.
        if (sender.getInfoList() != null) {
            this.requestStatus.addAll(sender.getInfoList());
        }
        if (receiver.getInfoList() != null) {
            this.responseStatus.addAll(receiver.getInfoList());
        }
        this.stateCode = status;
    }

    @Override
    public final String toString() {
        // The receiver-side list, targetStatus, is written first and the sender-side list second.
        ArrayList<CryptoInfo> sourceStatus = this.requestStatus;
        ArrayList<CryptoInfo> targetStatus = this.responseStatus;
        JSONObject json = new JSONObject();
        try {
            json.put(ReviewConfig.decodeString("qWsyvgiRshiMH"), this.requestCode);
            json.put(ReviewConfig.decodeString("qHiwxRshiMH"), this.responseCode);
            // With org.json, putting a null value removes the key, so a null stateCode or
            // sessionInfo leaves that key out of the output.
            json.put(ReviewConfig.decodeString("qRshiGsrrigxihViwypx"), this.stateCode);
            json.put(ReviewConfig.decodeString("qQshypiMH"), this.classCode);
            json.put(ReviewConfig.decodeString("qTviteviIvvsvGshi"), this.sessionInfo);
            json.put(ReviewConfig.decodeString("qMwWHOIvvsv"), this.error);
            json.put(ReviewConfig.decodeString("qMwWyggiww"), this.finished);
            json.put(ReviewConfig.decodeString("qJm|ihIvvsvZepyi"), this.flags);
            JSONArray tStatus = new JSONArray();
            for (int i = 0; i < targetStatus.size(); i++) {
                tStatus.put(targetStatus.get(i).toString());
            }
            json.put(decodeKey("qMrtyxQihmeJsvqexw"), tStatus);
            JSONArray sStatus = new JSONArray();
            for (int i2 = 0; i2 < sourceStatus.size(); i2++) {
                sStatus.put(sourceStatus.get(i2).toString());
            }
            json.put(decodeKey("qSyxtyxQihmeJsvqexw"), sStatus);
            JSONArray stack = new JSONArray();
            for (int i3 = 0; i3 < this.stackTrace.length; i3++) {
                stack.put(this.stackTrace[i3].toString());
            }
            json.put(decodeKey("qWxegoXvegiIpiqirxw"), stack);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return new String(new char[0]);
        }
    }

    // Undoes the rotation applied to the printable ASCII characters of an embedded key.
    private static String decodeKey(String encoded) {
        char[] cs = new char[encoded.length()];
        for (int i = 0; i < cs.length; i++) {
            int charAt = encoded.charAt(i);
            // Same shift as the task decoders, but this version returns a String.
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int wrapped = charAt % 94;
                if (wrapped < 0) {
                    wrapped += 94;
                }
                charAt = wrapped + 33;
            }
            cs[i] = (char) charAt;
        }
        return new String(cs);
    }
}
