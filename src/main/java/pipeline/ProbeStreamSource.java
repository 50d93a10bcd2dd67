package pipeline;

import app.codec.PacketInfo;
import app.codec.Port;
import app.codec.Task2;
import app.tagging.Tag;
import audio.timing.CompletionLatch;
import audio.timing.TimeStamp;
import task2.SyncTask;
import unnamed.NameBuilder;

import java.util.Vector;

/**
 * Multi-pin filter with two ports, one input pin and one output pin.
 */
public final class ProbeStreamSource extends MultiPinFilter {

    protected ProbeStreamSource() {
        super(null);
    }

    @Override
    public final Port getPort(int index) {
        return null;
    }

    /**
     * Two ports match the one input pin and one output pin. getPort returns null for both.
     */
    @Override
    public final int getPortCount() {
        return 2;
    }

    @Override
    public final boolean stopPin(int outputIndex) {
        throw null;
    }

    @Override
    public final boolean flushPin(int inputIndex) {
        throw null;
    }

    @Override
    public final boolean deliverToPin(int inputIndex, TimeStamp position) {
        throw null;
    }

    /**
     * One null entry, so the size counts a single input pin.
     */
    @Override
    public final Vector<InputPin> getInputPins() {
        final Vector<InputPin> input = new Vector<InputPin>();
        input.add(null);
        return input;
    }

    @Override
    public final Vector<OutputPin> getOutputPins() {
        final Vector<OutputPin> output = new Vector<OutputPin>();
        output.add(null);
        return output;
    }

    @Override
    public final PacketInfo doPrepare() {
        throw null;
    }

    /**
     * Builds the task name with the same character mapping as StreamProbeTask.getName, over that
     * text minus its first character and without the owner prefix. It then runs StreamProbeTask
     * through a SyncTask given no executor. Never returns normally.
     */
    @Override
    public final PacketInfo doRelease() {
        final char[] chars = new char[13];
        for (int i = 0; i < 13; i++) {
            int code = "VipiewiEgxmsr".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        final String name = new String(chars);
        final StreamProbeTask task = new StreamProbeTask(this);
        new SyncTask(name, null, task, false).run();
        throw null;
    }

    @Override
    public final PacketInfo doStart(CompletionLatch latch) {
        // flushPins runs before the throw, so its effects remain even though start never returns
        // normally.
        flushPins();
        throw null;
    }

    // The task run synchronously on release.
    public static final class StreamProbeTask implements Task2, Tag {

        public final ProbeStreamSource owner;

        public StreamProbeTask(ProbeStreamSource owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            throw null;
        }

        /**
         * The name is owner.name followed by the mapped characters, joined through
         * NameBuilder.appendChars.
         */
        @Override
        public final String getName() {
            final StringBuilder builder = new StringBuilder().append(owner.name);
            final char[] chars = new char[14];
            for (int i = 0; i < 14; i++) {
                int code = ">VipiewiEgxmsr".charAt(i);
                if (code <= 127 && code >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            return NameBuilder.appendChars(chars, builder);
        }

        @Override
        public final Object getResult() {
            return null;
        }

    }
}
