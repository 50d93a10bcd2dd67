package app.operator.watch;

/**
 * 观看状态模块。
 */
public interface WatchModule extends WatchGateway {

}
