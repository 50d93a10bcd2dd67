package app.missedcall;

/**
 * 错过通话组件。
 */
public interface MissedCallComponent extends MissedCallGateway {
}
