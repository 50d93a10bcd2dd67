/*
 * A SinkNode that lets other components follow its progress. Before each frame goes to
 * SinkNode.processFrame, input listeners receive the frame's end time. After a result that reports
 * isKeyFrame, output listeners receive the same time. Start notifications go only to output
 * listeners. Listeners are kept in registration order, duplicates included, and cannot be removed.
 */
package app.pipeline.core;

import java.util.ArrayList;

import app.pipeline.listeners.OutputListener;

import app.pipeline.listeners.InputListener;

import app.pipeline.listeners.OutputRegistry;

import app.pipeline.listeners.InputRegistry;


import app.codec.OutputBuffer;

import app.codec.PacketInfo;

import audio.timing.TimeStamp;

/**
 * 监听管道类，继承自SinkNode，用于支持多个监听接口。
 */
public final class ListenerPipe extends SinkNode implements OutputRegistry, InputRegistry {
    public final ArrayList<OutputListener> outputListeners;
    public final ArrayList<InputListener> inputListeners;
    /**
     * A single TimeStamp is reused for every frame, and listeners receive this same object, so its
     * value changes on the next frame.
     */
    public final TimeStamp timestamp;

    /**
     * 创建监听管道实例。
     * 
     * @param name 管道名称
     */
    public ListenerPipe(String name) {
        super(name);
        outputListeners = new ArrayList<>(2);
        inputListeners = new ArrayList<>(2);
        timestamp = new TimeStamp(0L);
    }



    /**
     * 处理帧数据，同时通知所有监听器。
     * 
     * @param buffer 输出缓冲区
     * @return 处理结果
     */
    @Override
    public final PacketInfo processFrame(OutputBuffer buffer) {
        timestamp.value = buffer.getPresentationTime().value;
        // End time is presentation time plus duration: for example, 1000 plus 40 gives 1040 in the
        // buffer's units.
        timestamp.add(buffer.getDuration());
        
        // 通知所有输入监听器
        for (int i = 0; i < inputListeners.size(); ++i) {
            ((InputListener) inputListeners.get(i)).onInput(timestamp);
        }
        
        PacketInfo result = super.processFrame(buffer);
        // Output listeners are skipped when the result does not report isKeyFrame; by this point,
        // input listeners have already been called.
        if (result.isKeyFrame()) {
            for (int i = 0; i < outputListeners.size(); ++i) {
                outputListeners.get(i).onOutput(timestamp);
            }
        }
        return result;
    }

    /**
     * 通知所有监听器管道启动。
     */
    @Override
    public final void notifyStart() {
        for (int i = 0; i < outputListeners.size(); ++i) {
            outputListeners.get(i).onStart();
        }
    }

    /**
     * 添加输出监听器。
     * 
     * @param outputListener 要添加的监听器
     */
    @Override
    public final void addOutputListener(OutputListener  outputListener) {
        outputListeners.add(outputListener);
    }

    /**
     * 添加输入监听器。
     * 
     * @param inputListener 要添加的监听器
     */
    @Override
    public final void addInputListener(InputListener inputListener) {
        inputListeners.add(inputListener);
    }

    /**
     * 执行准备操作，重置时间戳并调用SinkNode的doPrepare方法。
     */
    @Override
    public final PacketInfo doPrepare() {
        timestamp.value = 0L;
        return super.doPrepare();
    }
}
