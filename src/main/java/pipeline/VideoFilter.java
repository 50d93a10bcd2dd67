/*
 * Passes video texture frames through unchanged, describes their format between pins and reports
 * frame-rate statistics. The input port accepts normal or live-stream textures with positive width
 * and height and copies the size into its own format. Its setPin creates the filter's frame-rate
 * monitor, with a listener that logs and traces each report. The output port offers a video format
 * with the input's subtype and size, and it checks downstream requests against that format.
 */
package pipeline;

import android.util.ArrayMap;

import app.codec.FormatResult;
import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import app.codec.StateMachine;
import geometry.Size3;
import logging.AppLog;
import app.metrics.FrameRateMonitor;
import statemachine.CryptoInfo;
import statemachine.FormatUtil;
import registry.CommonStatus;
import strings.StringTable;
import app.tagging.Tag;
import unnamed.PrefixAppender;

import java.util.Vector;

public final class VideoFilter extends BaseFilter {

    @Override
    public final OutputPortBase createOutputPort() {
        return new VideoOutputPort(this);
    }

    @Override
    public final InputPortBase createInputPort() {
        return new VideoInputPort(this);
    }

    /**
     * Null until the input port's setPin runs; each setPin call replaces it with a new monitor and
     * a new VideoStatsListener.
     */
    public FrameRateMonitor engine;

    @Override
    public final PacketInfo process(OutputBuffer outputBuffer) {
        // Both branches return success without touching the buffer, so what processInput2 does
        // next depends on that status and the buffer's flags.
        if (isNotState(StateMachine.NodeState.STATE_RUNNING)) {
            return CommonStatus.SUCCESS;
        }
        return CommonStatus.SUCCESS;
    }

    public VideoFilter(String name, PortDirection direction) {
        super(name, direction);
    }

    public static final class VideoOutputPort extends OutputPort implements video.VideoPort.VideoOutputPort {

        public final VideoFilter filter;

        public VideoOutputPort(VideoFilter filter) {
            super(filter, 0);
            this.filter = filter;
        }

        public CryptoInfo outputFormat;

        @Override
        public final Vector<CryptoInfo> getPins() {
            // The offer is built from the input connection's pin, so that pin must be set before
            // the output is asked for formats.
            CryptoInfo videoStream = filter.connection.pin;
            CryptoInfo format = new CryptoInfo(CryptoInfo.MajorType.VIDEO, videoStream.subType, null, null);
            // Stored so that validatePin can match later requests against the last format offered,
            // which means getPins must run first.
            outputFormat = format;
            Size3 size = videoStream.size;
            format.size.width = size.width;
            format.size.height = size.height;
            format.size.depth = size.depth;
            Vector<CryptoInfo> vector = new Vector<>();
            vector.add(outputFormat);
            return vector;
        }

        @Override
        public final FormatResult validatePin(CryptoInfo cryptoInfo) {
            return FormatResult.fromMatch(FormatUtil.match(outputFormat, cryptoInfo));
        }

        @Override
        public final int getPinSize(CryptoInfo format) {
            return 1;
        }

        @Override
        public final int getBufferSize() {
            return 1;
        }

    }

    public static final class VideoInputPort extends InputPort {

        public final VideoFilter filter;

        public VideoInputPort(VideoFilter filter) {
            super(filter, 0);
            this.filter = filter;
        }

        /**
         * Starts as a normal texture format; validatePin overwrites only its size and leaves the
         * subtype as it is.
         */
        public final CryptoInfo outputFormat = new CryptoInfo(CryptoInfo.MajorType.VIDEO, CryptoInfo.SubType.TEXTURE_NORMAL, null, null);

        @Override
        public final FormatResult validatePin(CryptoInfo cryptoInfo) {
            if (cryptoInfo.majorType != CryptoInfo.MajorType.VIDEO) {
                return FormatResult.MAJOR_TYPE_NOT_MATCHED;
            }
            CryptoInfo.SubType t = cryptoInfo.subType;
            if (t != CryptoInfo.SubType.TEXTURE_NORMAL && t != CryptoInfo.SubType.TEXTURE_NORMAL_BY_LIVE_STREAM) {
                return FormatResult.SUB_TYPE_NOT_MATCHED;
            }
            Size3 size = cryptoInfo.size;
            if (size == null) {
                return FormatResult.FORMAT_TYPE_NOT_OFFER;
            }
            // Depth is not checked. A 1280 by 720 stream passes, while 0 by 720 returns
            // RANGE_INVALIDATE and leaves the stored size as it was.
            if (size.width <= 0 || size.height <= 0) {
                return FormatResult.RANGE_INVALIDATE;
            }
            // Reached only when every check passes, so a rejected request never changes the stored
            // size.
            Size3 format = outputFormat.size;
            format.width = size.width;
            format.height = size.height;
            format.depth = size.depth;
            return FormatResult.CONNECTED_SUCCESS;
        }

        @Override
        public final int getMinSize() {
            return 1;
        }

        @Override
        public final void setPin(CryptoInfo cryptoInfo) {
            pin = cryptoInfo;
            // The new monitor is given the depth of the incoming size.
            filter.engine = new FrameRateMonitor(cryptoInfo.size.depth);
            filter.engine.listener = new VideoStatsListener();
        }

        @Override
        public final int getAlignment() {
            return 1;
        }

    }

    public static final class VideoStatsListener implements FrameRateMonitor.Listener, Tag {

        /**
         * Logs the count and duration at info level. It then writes a trace that carries a fixed
         * label, a map holding count, duration and total as strings, and the constants 0 and 100.
         */
        @Override
        public final void onReport(int count, long duration, long total) {
            String tag = StringTable.decode("ZmhisJveqiSyxtyxTvsgiwwsv");
            StringBuilder builder = new StringBuilder();
            androidx.appcompat.view.menu.al_2.dx("srNeroLettirih> ", builder, count, " jveqiw0 gswx ");
            AppLog.logInfo(tag, builder.append(duration).append(StringTable.decode(" tiv jveqi")).toString());
            String label = StringTable.decode("i|xivrepctvsgiwwmrkcnero");
            // The map's string form becomes part of the trace text.
            ArrayMap<String, String> map = new ArrayMap<>();
            map.put(StringTable.decode("i|x4"), String.valueOf(count));
            map.put(StringTable.decode("i|x5"), String.valueOf(duration));
            map.put(StringTable.decode("i|x6"), String.valueOf(total));
            String secondTag = StringTable.decode("WxexmwxmgwQerekiv");
            StringBuilder builder1 = new StringBuilder();
            AppLog.logTrace(secondTag,
                    builder1.append(PrefixAppender.appendPrefix("pmwxiriv AA rypp0 pswx> ", builder1)
                    .append(StringTable.decode("WxexmwxmgwPsk!qGshiA+")).append(label).append('\'').append(StringTable.decode("0 qTeveqwA"))
                    .append(map).append(StringTable.decode("0 qTvmsvmx}A")).append(0).append(StringTable.decode("0 qTivgirxA"))
                    .append(100).append('}').toString()).toString());
        }

    }

}
