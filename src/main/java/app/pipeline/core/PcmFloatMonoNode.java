/*
 * A FrameNode for audio. It advertises two mono 32-bit float PCM formats, 48000 Hz and 44100 Hz,
 * and judges a proposed format by media type, subtype, sample format and channel count. Its
 * processFrame limits the incoming byte buffer and keeps a pair of native-order direct work
 * buffers large enough for the incoming OutputBuffer. The incoming OutputBuffer is released on
 * every exit from processFrame.
 */
package app.pipeline.core;

import com.sydatro.Infrastructure.media.core.engine.media.audio.assess.PitchScoreCalculator;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Vector;

import statemachine.CryptoInfo;

import format.AudioFormat;

import app.codec.FormatResult;

import app.codec.OutputBuffer;

import app.codec.PacketInfo;

import app.codec.Processor;

import task2.ChainedTask;

import audio.timing.TimeStamp;

public final class PcmFloatMonoNode extends FrameNode implements PitchScoreCalculator.ScoreListener, Processor {
    /**
     * Work buffers allocated on demand by processFrame. Both are direct, use native byte order and
     * are replaced together when they are too small.
     */
    public ByteBuffer inputBuffer;
    public ByteBuffer outputBuffer;

    // Processor接口实现
    @Override
    public final void reset() {
        // 空实现
    }
    
    @Override
    public final ChainedTask.BaseTask processInput(TimeStamp timestamp) {
        throw null;
    }
    
    @Override
    public final PacketInfo doRelease() {
        throw null;
    }

// FrameNode方法实现
@Override
public final void onStateChanged(CryptoInfo crypto, boolean state) {
    if (state) {
        AudioFormat format = crypto.format;
        throw null;
    }

}
    
    @Override
    public final Vector<CryptoInfo> getSupportedFormats() {
        // Each call builds a new Vector holding two entries, 48000 Hz first and then 44100 Hz.
        Vector<CryptoInfo> formats = new Vector<>();
        // 支持48000Hz采样率的PCM_FLOAT单声道格式
        formats.add(new CryptoInfo(
            CryptoInfo.MajorType.AUDIO, // 媒体类型：音频
            CryptoInfo.SubType.PCM_DATA, // 子类型：PCM数据
            new AudioFormat(
                AudioFormat.SampleFormat.PCM_FLOAT, // 样本格式：32位浮点数
                48000, // 采样率：48kHz
                1 // 通道数：1（单声道）
            ),
            null // 视频格式：这里不需要
        ));
        // 支持44100Hz采样率的PCM_FLOAT单声道格式
        formats.add(new CryptoInfo(
            CryptoInfo.MajorType.AUDIO, // 媒体类型：音频
            CryptoInfo.SubType.PCM_DATA, // 子类型：PCM数据
            new AudioFormat(
                AudioFormat.SampleFormat.PCM_FLOAT, // 样本格式：32位浮点数
                44100, // 采样率：44.1kHz
                1 // 通道数：1（单声道）
            ),
            null // 视频格式：这里不需要
        ));
        return formats;
    }
    
    /**
     * The checks run in order and the first mismatch decides the result, so a stereo float PCM
     * audio format returns CHANNEL_NOT_MATCHED. The sample rate is not compared, so mono float PCM
     * at any rate is accepted.
     */
    @Override
    public final FormatResult matchFormat(CryptoInfo crypto) {
        // 检查是否为音频类型
        if (crypto.majorType != CryptoInfo.MajorType.AUDIO) {
            return FormatResult.MAJOR_TYPE_NOT_MATCHED;
        }
        
        // 检查是否为PCM数据
        if (crypto.subType != CryptoInfo.SubType.PCM_DATA) {
            return FormatResult.SUB_TYPE_NOT_MATCHED;
        }
        
        // 检查是否为PCM_FLOAT格式
        if (crypto.format.sampleFormat != AudioFormat.SampleFormat.PCM_FLOAT) {
            return FormatResult.BIT_WIDTH_NOT_MATCHED;
        }
        
        // 检查声道数是否为单声道
        if (crypto.format.channelCount != 1) {
            return FormatResult.CHANNEL_NOT_MATCHED;
        }
        
        return FormatResult.CONNECTED_SUCCESS;
    }
    
    // FrameNode抽象方法实现
    @Override
    public final PacketInfo processFrame(OutputBuffer outputBuffer) {
        try {
            //传入的buffer
            ByteBuffer inputBuffer = outputBuffer.getBuffer();
            inputBuffer.rewind();
            // The limit is set from getFlags() after rewinding, so the readable region runs from 0
            // up to that value.
            inputBuffer.limit(outputBuffer.getFlags());
            
            // 检查并重新分配内存（如果需要）
            if (this.inputBuffer == null || this.inputBuffer.capacity() < outputBuffer.getIndex()) {
                // Both work buffers are reallocated with getIndex() bytes when they are missing or
                // smaller than that. A larger existing pair is kept.
                this.inputBuffer = ByteBuffer.allocateDirect(outputBuffer.getIndex()).order(ByteOrder.nativeOrder());
                this.outputBuffer = ByteBuffer.allocateDirect(outputBuffer.getIndex()).order(ByteOrder.nativeOrder());
            }
            
            // 重置缓冲区位置
            this.inputBuffer.rewind();
            this.outputBuffer.rewind();
            throw null;
        } finally {
            // 确保释放OutputBuffer
            outputBuffer.release();
        }
    }

    protected PcmFloatMonoNode() {
        // Passes a null name to FrameNode.
        super(null);
    }
}
