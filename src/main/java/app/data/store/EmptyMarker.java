package app.data.store;

/**
 * 定义数据项类型接口（D extends EmptyMarker）
 */
public interface EmptyMarker { }
