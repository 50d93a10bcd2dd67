/*
 * Resolves a host name to socket addresses within a time limit. resolveWithTimeout runs the lookup
 * on a single-thread executor created for that call and waits at most the given time. The lookup
 * is either a plain InetSocketAddress lookup or resolveAddresses, which gathers every address of
 * the host and picks preferred ones. Both paths produce a ResolvedAddress, which holds the chosen
 * socket address and a pair of string lists, preferred first and all second.
 */
package com.netease.nimlib.push.lbs;

import app.strings.ReviewConfig;

import android.util.Pair;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.util.CollectionUtils;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 域名解析helper
 */
public class AddressResolver {
    /**
     * Immutable result. address is the socket address to dial, or null when nothing usable was
     * found. pair is (preferred, all) as built by resolveAddresses, or null after a plain lookup.
     */
    public static class ResolvedAddress {
        private final InetSocketAddress address;
        private final Pair<List<String>, List<String>> pair;

        public ResolvedAddress(InetSocketAddress address, Pair<List<String>, List<String>> pair) {
            this.address = address;
            this.pair = pair;
        }

        @Override
        public String toString() {
            return ReviewConfig.decodeString("HrwViwypx!viwspzihJmvwxEhhviwwA") + this.address + ReviewConfig.decodeString("0 viwspzihHyepWxegoEhhviwwA") + this.pair + "}";
        }

        public InetSocketAddress getAddress() {
            return this.address;
        }

        public Pair<List<String>, List<String>> getPair() {
            return this.pair;
        }
    }

    /**
     * Returns null on timeout or on any other failure of the task. With resolveAll false, the
     * InetSocketAddress constructor does the lookup itself, so a failed lookup yields an
     * unresolved address rather than null, and callers must check isUnresolved.
     */
    public static ResolvedAddress resolveWithTimeout(final String host, final int port, long timeout, TimeUnit timeUnit, final boolean resolveAll) {
        // Each call gets its own executor, and shutdownNow in the finally block releases its
        // thread whatever the outcome.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Future submit = newSingleThreadExecutor.submit(new Callable() {
            @Override
            public ResolvedAddress call() throws InterruptedException {
                if (resolveAll) {
                    return AddressResolver.resolveAddresses(host, port);
                }
                return new ResolvedAddress(new InetSocketAddress(host, port), null);
            }
        });
        try {
            return (ResolvedAddress) submit.get(timeout, timeUnit);
        } catch (TimeoutException unused) {
            LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsrrigxYxmpw"), ReviewConfig.decodeString("HRW\u89e3\u6790\u8d85\u65f6\uff0c\u5c1d\u8bd5\u53d6\u6d88\u4efb\u52a1222"));
            // The caller gets null as soon as the time is up, whether or not the worker stops at
            // once.
            submit.cancel(true);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            newSingleThreadExecutor.shutdownNow();
        }
    }

    /**
     * InetAddress.getByName parses an IPv4 literal without a lookup but queries DNS for a host
     * name, so a name whose first address is IPv4 also gives true. Unparseable or unresolvable
     * input gives false.
     */
    public static boolean isIpv4(String str) {
        try {
            return InetAddress.getByName(str) instanceof Inet4Address;
        } catch (Exception e) {
            LogFacade.verboseLog(ReviewConfig.decodeString("UymgoGsrrigxYxmpw"), String.format(ReviewConfig.decodeString("mwMtZ8Mt )w"), str), e);
            return false;
        }
    }

    public static boolean isIpv6(String str) {
        try {
            return InetAddress.getByName(str) instanceof Inet6Address;
        } catch (Exception e) {
            LogFacade.verboseLog(ReviewConfig.decodeString("UymgoGsrrigxYxmpw"), String.format(ReviewConfig.decodeString("mwMtZ:Mt )w"), str), e);
            return false;
        }
    }

    public static ResolvedAddress resolveAddresses(String host, int port) {
        List<String> preferred = new ArrayList<>();
        List<String> all = new ArrayList<>();
        Pair<List<String>, List<String>> pair = new Pair<>(preferred, all);
        InetSocketAddress firstAddress = null;
        if (host != null && !host.isEmpty()) {
            try {
                InetAddress[] allByName = InetAddress.getAllByName(host);
                LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsrrigxYxmpw"), String.format(ReviewConfig.decodeString("viwspziEhhviww )w> )w"), host, CollectionUtils.joinToString(Arrays.asList(allByName))));
                List<String> ipv4 = new ArrayList<>();
                List<String> ipv6 = new ArrayList<>();
                for (InetAddress inetAddress : allByName) {
                    // Loopback addresses go into all but never become the address or a preferred
                    // entry, so a host with only loopback addresses gets a null address.
                    all.add(inetAddress.getHostAddress());
                    if (!inetAddress.isLoopbackAddress()) {
                        if (firstAddress == null) {
                            firstAddress = new InetSocketAddress(inetAddress.getHostAddress(), port);
                        }
                        if (inetAddress instanceof Inet6Address) {
                            ipv6.add(inetAddress.getHostAddress());
                        } else if (inetAddress instanceof Inet4Address) {
                            ipv4.add(inetAddress.getHostAddress());
                        } else {
                            LogFacade.verboseLog(ReviewConfig.decodeString("UymgoGsrrigxYxmpw"), String.format(ReviewConfig.decodeString("viwspziEhhviww womt> )w"), inetAddress));
                        }
                    }
                }
                // One random address of each family goes into the preferred list
                if (!ipv4.isEmpty()) {
                    // IPv4 is added before IPv6, so when both exist preferred[0] is IPv4 and
                    // preferred[1] is IPv6.
                    preferred.add(ipv4.get(new Random().nextInt(ipv4.size())));
                }
                if (!ipv6.isEmpty()) {
                    preferred.add(ipv6.get(new Random().nextInt(ipv6.size())));
                }
            } catch (Exception e) {
                LogFacade.verboseLog(ReviewConfig.decodeString("UymgoGsrrigxYxmpw"), String.format(ReviewConfig.decodeString("viwspziEhhviww )w I|gitxmsr> )w"), host, e), e);
            }
            return new ResolvedAddress(firstAddress, pair);
        }
        return new ResolvedAddress(null, pair);
    }
}
