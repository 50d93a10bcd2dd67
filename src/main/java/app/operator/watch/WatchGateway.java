/*
 * Package-private accessor for an OperatorWatchRepository, which WatchModule extends.
 */
package app.operator.watch;

/**
 * 观看状态服务接口
 */
interface WatchGateway {
    OperatorWatchRepository getRepository3();
}
