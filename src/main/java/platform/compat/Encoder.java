package platform.compat;

/**
 * Turns a log line into the form a log writer stores (StringHelper.encodeAndSend,
 * LogUtils.reportAndDecode).
 */
public interface Encoder {
    String encode(String text);
}
