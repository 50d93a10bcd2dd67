/*
 * Resolves a host name to addresses, throwing UnknownHostException on failure.
 */
package app.net3;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface DnsResolver {
    List<InetAddress> lookup(String str) throws UnknownHostException;
}
