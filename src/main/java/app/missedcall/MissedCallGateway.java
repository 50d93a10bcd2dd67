package app.missedcall;

/**
 * 错过通话入口。
 */
interface MissedCallGateway {
    /**
     * 获取仓库。
     *
     * @return 返回值。
     */
    MissedCallRepository getRepository4();
}
