/*
 * Counts audio samples into a DelayTracker and reports its totals. Each buffer passing through
 * process is turned from a byte count into a per-channel sample count using the global
 * AudioSettings format, and that count is added to meter. onStop sets the meter's sample rate and
 * starts it. onStart7 halts the meter's ticker, drops its queued handler work and logs the drift
 * and sample totals. doRelease stops the ticker and quits its thread; the meter is the only state
 * these callbacks share.
 */
package pipeline;

import android.os.Handler;
import android.util.ArrayMap;

import format.AudioFormat;
import app.codec.FormatResult;
import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import app.codec.Session;
import app.ordered.AudioSettings;
import registry.CommonStatus;
import app.strings.StringTable;
import logging.Logger;
import statemachine.CryptoInfo;
import text.Concat;
import unnamed.Prefix;

import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.DelayTracker;

public final class AudioMeterNode extends BaseFilter implements Session.Callback2 {
    /**
     * Holds the ticker, drift, sample count and sample rate that the callbacks below read and
     * write.
     */
    public final DelayTracker meter = new DelayTracker();



    public AudioMeterNode(String id) {
        // Registered as an upstream-direction filter.
        super(id, PortDirection.UP_STREAM);
    }

    @Override
    public OutputPortBase createOutputPort() {
        // The output port uses sub type 1 and the input port uses 0.
        return new AudioOutputPort(this,1);
    }

    @Override
    public InputPortBase createInputPort() {
        return new AudioInputPort(this,0);
    }

    @Override
    public PacketInfo process(OutputBuffer t) {
        AudioFormat af = AudioSettings.format;
        // getFlags is treated as a byte count, so 3840 / 2 channels / 2 bytes per sample gives 960
        // samples. Integer division drops a partial frame, and a zero channel count or sample size
        // throws ArithmeticException.
        final int samples = t.getFlags()/af.channelCount/af.sampleFormat.bytesPerSample();
        meter.addSamples(samples);
        return CommonStatus.SUCCESS;
    }

    @Override
    public void onStart7() {
        DelayTracker meter = this.meter;
        DelayTracker.Ticker ticker = meter.ticker;
        // Clearing running first, then removing every queued callback and message, halts the
        // ticker before the totals are read.
        ticker.running = false;
        Handler handler = ticker.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Both values are read once so that the two log lines report the same numbers.
        long drift = meter.drift;
        long samples = meter.samples;
        String event = StringTable.decode("eyhmscgetxyvicwxygocvexi");
        ArrayMap<String,String> values = new ArrayMap<>();
        values.put(StringTable.decode("i|x4"),String.valueOf(drift));
        values.put(StringTable.decode("i|x5"),String.valueOf(samples));
        String statsTag = StringTable.decode("WxexmwxmgwQerekiv");
        StringBuilder builder = new StringBuilder();
        // The warning line carries an event name, a map holding the two totals, priority 0 and
        // percent 100.
        Logger.logWarning(statsTag, builder.append(Prefix.apply("pmwxiriv AA rypp0 pswx> ", builder)
                .append(StringTable.decode("WxexmwxmgwPsk!qGshiA+")).append(event).append('\'')
                .append(StringTable.decode("0 qTeveqwA")).append(values)
                .append(StringTable.decode("0 qTvmsvmx}A")).append(0)
                .append(StringTable.decode("0 qTivgirxA")).append("100}").toString()).toString());
        StringBuilder builder1 = new StringBuilder();
        // The second line is logged at info level under the node name and appends drift, then
        // samples.
        Concat.appendLong("vitsvxEyhmsGetxyviWxygo0fehFpsgoGsyrx>", builder1, drift, "0 xsxepFpsgoGsyrx>");
        Logger.logInfo(name, builder1.append(samples).toString());
    }

    @Override
    public void onStop() {
        int fs = AudioSettings.format.sampleRate;
        // The rate comes from the current global format and must be set before start is called.
        meter.sampleRate = fs;
        meter.start();
    }

    @Override
    public void onReleased() {

    }

    public static  final  class AudioInputPort extends BaseFilter.InputPort{

        public AudioInputPort( AnimationUtils2 parent,int subType) {
            super(parent,subType);
        }

        @Override
        public FormatResult validatePin(CryptoInfo nextVal) {
            // Only the major type is checked, so any audio sub type or size is accepted.
            if(nextVal.majorType !=CryptoInfo.MajorType.AUDIO)
                return FormatResult.MAJOR_TYPE_NOT_MATCHED;
            return FormatResult.CONNECTED_SUCCESS;
        }
    }

    public static final class AudioOutputPort extends BaseFilter.OutputPort{

        public AudioOutputPort(AnimationUtils2 parent, int subType) {
            super(parent, subType);
        }

    }

    @Override
    public PacketInfo doRelease() {
        DelayTracker.Ticker ticker = meter.ticker;
        // The ticker is marked stopped before its thread is quit.
        ticker.running = false;
        ticker.thread.quit();
        return CommonStatus.SUCCESS;
    }


}
