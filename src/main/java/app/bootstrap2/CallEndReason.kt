package app.bootstrap2

/**
 * Why a call ended. code is the status number that call reports and call records send
 * (CallInfoBuilder, CallReportUploader).
 */
enum class CallEndReason(val code: Int) {
    HangUp(1),
    OppositeHangup(2),
    OppositeOffline(3),
    IncomingTimeout(4),
    OutGoingTimeout(5),
    JoinChannelTimeOut(6),
    NoMoneyFinish(7),
    PhoneCall(8),
    AccountLogout(9),
    ServiceBan(10),
    MsgError(11),
    UnknownFinish(12),
    Busy(13),
}
