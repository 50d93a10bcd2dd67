package app.pipeline.listeners;

// 标记接口
public interface Tag {}
