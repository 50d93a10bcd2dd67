/*
 * Runs a background network diagnosis. It gathers a list of server hosts, probes each one with an
 * external command, parses the command output into JSON metrics, and logs a summary with the
 * network type and availability flags. startTest prevents concurrent runs through a static
 * AtomicBoolean shared by all instances and launches a ProbeTask, whose doInBackground walks the
 * host list. When the external command exits unsuccessfully, runProbe falls back to a socket
 * connect and records only success or failure. parseOutput turns that line into a result field
 * instead of timing figures.
 */
package com.netease.nimlib.util;

import strings.StringDecoder;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.config.ServerAddressConfig;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.dns.cache.AddressIpcClient;
import com.netease.nimlib.sdk.ServerAddresses;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetworkDiagnoser {

    /**
     * Process-wide flag shared by every instance. It is set after a task is launched and cleared
     * by the task once a non-empty host list has been probed.
     */
    private static AtomicBoolean running;
    /**
     * Each instance launches at most one task: startTest starts a task only while this is null,
     * and nothing resets it.
     */
    private ProbeTask task;

    static {
        running = new AtomicBoolean(false);
    }

    private NetworkDiagnoser() {
        this.task = null;
    }

    /**
     * Static entry points that let ProbeTask reach the private probe and parse steps.
     */
    public static String probeHost(String str) {
        return NetworkDiagnoser.runProbe(str);
    }

    public static JSONObject parseProbeOutput(String str) {
        return NetworkDiagnoser.parseOutput(str);
    }

    /**
     * Logs the network type and both availability checks in one line. An exception while gathering
     * them is printed and swallowed.
     */
    public static void logNetworkInfo() {
        try {
            LogFacade.debugLog(StringDecoder.decodeString("RixTmrk"), StringDecoder.decodeString("rix{svo mrjs> ") + (StringDecoder.decodeString("rixcx}tiA") + NetworkDiagnoser.resolveNetworkType() + StringDecoder.decodeString("0 ") + StringDecoder.decodeString("rixcezempefpiA") + NetworkHelper.isNetworkAvailable(SdkContext.getContext()) + StringDecoder.decodeString("0 ") + StringDecoder.decodeString("rixcgsrrigxihA") + NetworkHelper.isInternetAvailable(SdkContext.getContext())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List getServerAddresses() {
        return collectServers();
    }

    public static String getNetworkType() {
        return resolveNetworkType();
    }

    /**
     * Builds the host list. Addresses from AddressIpcClient come first, with their ports stripped
     * and duplicates dropped. Upload and download hosts follow: the ServerAddressConfig defaults
     * plus one decoded host when no ServerAddresses are configured, otherwise only the non-empty
     * configured ones. Only the first group is de-duplicated, so a host that appears in both
     * groups is probed twice.
     */
    private static List<String> collectServers() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (String str : AddressIpcClient.getInstance().getAddresses()) {
            String dropPort = stripPort(str);
            if (!arrayList.contains(dropPort)) {
                arrayList.add(dropPort);
            }
        }
        ServerAddresses serverAddresses = SdkContext.getServerAddresses();
        if (serverAddresses == null) {
            arrayList.add(stripPort(ServerAddressConfig.getNosUpload()));
            arrayList.add(stripPort(ServerAddressConfig.getNosDownload()));
            // Decode the obfuscated literal character by character
            char[] host = new char[11];
            for (int i = 0; i < 11; i++) {
                int c = "{{{25:72gsq".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                host[i] = (char) c;
            }
            arrayList.add(stripPort(new String(host)));
        } else {
            if (!TextUtils.isEmpty(serverAddresses.nosUpload)) {
                arrayList.add(stripPort(serverAddresses.nosUpload));
            }
            if (!TextUtils.isEmpty(serverAddresses.nosDownload)) {
                arrayList.add(stripPort(serverAddresses.nosDownload));
            }
        }
        return arrayList;
    }

    /**
     * Maps the number from NetworkHelper.getNetworkType to a decoded label. The values 1, 2, 3 and
     * 10 each have their own label, and any other value gets the fallback label.
     */
    private static String resolveNetworkType() {
        int networkClass = NetworkHelper.getNetworkType(SdkContext.getContext());
        if (networkClass == 1) {
            char[] name = new char[2];
            for (int i = 0; i < 2; i++) {
                int c = "6k".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                name[i] = (char) c;
            }
            return new String(name);
        }
        if (networkClass == 2) {
            char[] name = new char[2];
            for (int i = 0; i < 2; i++) {
                int c = "7k".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                name[i] = (char) c;
            }
            return new String(name);
        }
        if (networkClass == 3) {
            char[] name = new char[2];
            for (int i = 0; i < 2; i++) {
                int c = "8k".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                name[i] = (char) c;
            }
            return new String(name);
        }
        if (networkClass == 10) {
            char[] name = new char[4];
            for (int i = 0; i < 4; i++) {
                int c = "{mjm".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                name[i] = (char) c;
            }
            return new String(name);
        }
        char[] name = new char[7];
        for (int i = 0; i < 7; i++) {
            int c = "yrors{r".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            name[i] = (char) c;
        }
        return new String(name);
    }

    public static NetworkDiagnoser newInstance() {
        return new NetworkDiagnoser();
    }

    // Runs an external probe against the host; falls back to a plain socket connect when it fails
    private static String runProbe(String str) {
        String str2;
        // Collects either a success header plus every output line of the command, or a single
        // connect-result line. If the process cannot be started, the throwable is logged and
        // whatever was appended so far, possibly nothing, is returned.
        StringBuilder sb = new StringBuilder();
        try {
            // The command runs with fixed decoded arguments followed by the host. waitFor blocks
            // until it exits, and only exit code 0 counts as success.
            Process process = new ProcessBuilder(StringDecoder.decodeString("3w}wxiq3fmr3tmrk"), StringDecoder.decodeString("1g"), StringDecoder.decodeString("7"), StringDecoder.decodeString("1{"), StringDecoder.decodeString("59"), str).start();
            if (process.waitFor() == 0) {
                sb.append(StringDecoder.decodeString("tmrk ") + str + StringDecoder.decodeString(" wyggiww\n"));
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    // The inline decode leaves '\n' (code 10) unchanged because it is below 33, so
                    // each output line is appended followed by a newline.
                    char[] lineEnd = new char[1];
                    int c = "\n".charAt(0);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    lineEnd[0] = (char) c;
                    sb.append(readLine + new String(lineEnd));
                }
            } else {
                String decodeString = StringDecoder.decodeString("RixTmrk");
                LogFacade.debugLog(decodeString, StringDecoder.decodeString("yrefpi xs tmrk lswx0 xv} wsgoix gsrrigx222"));
                // Port 0 makes isHostReachable use its default port of 80.
                boolean isHostReachable = isHostReachable(str, 0);
                StringBuilder append = new StringBuilder().append(StringDecoder.decodeString("gsrrigx "));
                if (isHostReachable) {
                    str2 = StringDecoder.decodeString("wyggiww");
                } else {
                    str2 = StringDecoder.decodeString("jempih");
                }
                sb.append(append.append(str2).append(StringDecoder.decodeString("\n")).toString());
            }
        } catch (Throwable th) {
            LogFacade.verboseLog(StringDecoder.decodeString("RixTmrk"), StringDecoder.decodeString("tmrk lswx ivvsv"), th);
        }
        return sb.toString();
    }

    /**
     * Branches are tested in order and the first match wins. The first branch records loss 0, the
     * second records 100, and the third parses the loss figure from the text. The last two
     * branches match the connect-fallback line from runProbe.
     */
    private static JSONObject parseOutput(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            if (str.contains(StringDecoder.decodeString("4) tegoix psww"))) {
                // The timing figures sit between a start marker and an end marker. The slice
                // begins 8 characters after the start marker's position and must split into
                // exactly four numbers, which are stored in order under four decoded keys. A
                // missing marker or a wrong count returns null rather than an empty object.
                int indexOf = str.indexOf(StringDecoder.decodeString("3qhiz A "));
                if (indexOf == -1) {
                    return null;
                }
                int indexOf2 = str.indexOf(StringDecoder.decodeString(" qw\n"), indexOf);
                if (indexOf2 == -1) {
                    return null;
                }
                String[] split = str.substring(indexOf + 8, indexOf2).split(StringDecoder.decodeString("3"));
                if (split.length != 4) {
                    return null;
                }
                // Double.valueOf throws NumberFormatException on a non-numeric piece. The catch
                // below then returns the partly filled object.
                jSONObject.put(StringDecoder.decodeString("qmr"), Double.valueOf(split[0]));
                jSONObject.put(StringDecoder.decodeString("ezk"), Double.valueOf(split[1]));
                jSONObject.put(StringDecoder.decodeString("qe|"), Double.valueOf(split[2]));
                jSONObject.put(StringDecoder.decodeString("qhiz"), Double.valueOf(split[3]));
                jSONObject.put(StringDecoder.decodeString("psww"), 0);
            } else if (str.contains(StringDecoder.decodeString("544) tegoix psww"))) {
                jSONObject.put(StringDecoder.decodeString("psww"), 100);
            } else if (str.contains(StringDecoder.decodeString(") tegoix psww"))) {
                int indexOf3 = str.indexOf(StringDecoder.decodeString("3qhiz A "));
                if (indexOf3 == -1) {
                    return null;
                }
                int indexOf4 = str.indexOf(StringDecoder.decodeString(" qw\n"), indexOf3);
                if (indexOf4 == -1) {
                    return null;
                }
                // The loss figure is searched for inside this timing slice. It is taken from 10
                // characters past one marker up to the loss marker, trimmed, and parsed with
                // Integer.valueOf, so any marker missing from the slice returns null.
                String substring = str.substring(indexOf3 + 8, indexOf4);
                String[] split2 = substring.split(StringDecoder.decodeString("3"));
                if (split2.length != 4) {
                    return null;
                }
                int indexOf5 = substring.indexOf(StringDecoder.decodeString(") tegoix psww"));
                int indexOf6 = substring.indexOf(StringDecoder.decodeString("vigimzih"));
                if (indexOf5 == -1 || indexOf6 == -1) {
                    return null;
                }
                String trim = substring.substring(indexOf6 + 10, indexOf5).trim();
                jSONObject.put(StringDecoder.decodeString("qmr"), Double.valueOf(split2[0]));
                jSONObject.put(StringDecoder.decodeString("ezk"), Double.valueOf(split2[1]));
                jSONObject.put(StringDecoder.decodeString("qe|"), Double.valueOf(split2[2]));
                jSONObject.put(StringDecoder.decodeString("qhiz"), Double.valueOf(split2[3]));
                jSONObject.put(StringDecoder.decodeString("psww"), Integer.valueOf(trim));
            } else if (str.contains(StringDecoder.decodeString("gsrrigx")) && str.contains(StringDecoder.decodeString("wyggiww"))) {
                jSONObject.put(StringDecoder.decodeString("viwypx"), StringDecoder.decodeString("gsrrigx wyggiww"));
            } else if (str.contains(StringDecoder.decodeString("jempih"))) {
                jSONObject.put(StringDecoder.decodeString("viwypx"), StringDecoder.decodeString("jempih"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogFacade.verboseLog(StringDecoder.decodeString("RixTmrk"), StringDecoder.decodeString("kixTmrkWxexyw ivvsv"), e);
        }
        return jSONObject;
    }

    /**
     * Starts a run only when the network is available, no run is active in any instance, and this
     * instance has not started one before. The first two refusals are logged, and the third does
     * nothing.
     */
    public void startTest() {
        if (!NetworkHelper.isNetworkAvailable(SdkContext.getContext())) {
            LogFacade.debugLog(StringDecoder.decodeString("RixTmrk"), StringDecoder.decodeString("yrefpi xs wxevx tmrk0 ew rix{svo mw yrezempefpi"));
        } else if (running.get()) {
            LogFacade.debugLog(StringDecoder.decodeString("RixTmrk"), StringDecoder.decodeString("gergip wxevx tmrk0 ew rix tmrk mw vyrrmrk222"));
        } else if (this.task == null) {
            this.task = new ProbeTask();
            this.task.execute(new Void[0]);
            running.set(true);
        }
    }

    private static boolean isHostReachable(String str, int i) {
        // Port 0 is replaced with 80.
        if (i == 0) {
            i = 80;
        }
        Socket socket = new Socket();
        boolean z;
        try {
            // The timeout is 15000 ms. An unresolvable host, a refused connection or a timeout
            // throws IOException and yields false, and the socket is closed in every case.
            socket.connect(new InetSocketAddress(str, i), 15000);
            z = socket.isConnected();
        } catch (IOException e) {
            e.printStackTrace();
            z = false;
        } finally {
            try {
                socket.close();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decodeString("wsgoix gsrrigx ")).append(str).append(z ? StringDecoder.decodeString(" wyggiww") : StringDecoder.decodeString(" jempih%%%"));
        LogFacade.debugLog(StringDecoder.decodeString("RixTmrk"), sb.toString());
        return z;
    }

    // Drops everything from the last ':' on
    private static String stripPort(String str) {
        int lastIndexOf = str.lastIndexOf(58);
        // lastIndexOf must be greater than 0, so a string with no ':' or starting with ':' is
        // returned whole. For example "host:8080" gives "host", and an IPv6 literal loses its last
        // group.
        if (lastIndexOf > 0) {
            return str.substring(0, lastIndexOf);
        }
        return str;
    }

    /**
     * Lets ProbeTask clear the flag that startTest checks.
     */
    public static AtomicBoolean getRunningFlag() {
        return running;
    }

    /**
     * Runs the whole probe pass off the main thread. It returns nothing, and its results go only
     * to the log.
     */
    public static class ProbeTask extends AsyncTask<Void, Void, Void> {
        private ProbeTask() {
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            List serverAddresses = NetworkDiagnoser.getServerAddresses();
            // With a null or empty host list, the method returns at once without clearing the
            // running flag.
            if (serverAddresses != null && serverAddresses.size() != 0) {
                LogFacade.debugLog(StringDecoder.decodeString("RixTmrk"), StringDecoder.decodeString("..... Rix tmrk wxevx0 lswx pmwx wm~iA") + serverAddresses.size() + StringDecoder.decodeString(" ....."));
                JSONObject jSONObject = new JSONObject();
                JSONArray jSONArray = new JSONArray();
                Iterator it = serverAddresses.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    LogFacade.debugLog(StringDecoder.decodeString("RixTmrk"), StringDecoder.decodeString("tmrk lswx ") + str);
                    // Hosts are probed one after another, each blocking until its command or
                    // connect finishes. A null parse result is logged but left out of the array.
                    // Each kept result gets its host added under a decoded key.
                    JSONObject probeResult = NetworkDiagnoser.parseProbeOutput(NetworkDiagnoser.probeHost(str));
                    if (probeResult != null) {
                        try {
                            probeResult.put(StringDecoder.decodeString("mt"), str);
                            jSONArray.put(probeResult);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    LogFacade.debugLog(StringDecoder.decodeString("RixTmrk"), StringDecoder.decodeString("tmrk lswx viwypxA") + probeResult);
                }
                try {
                    // The summary holds the network type, two availability strings and the array
                    // of per-host results, and it is only logged.
                    jSONObject.put(StringDecoder.decodeString("rixcx}ti"), NetworkDiagnoser.getNetworkType());
                    jSONObject.put(StringDecoder.decodeString("rixcezempefpi"), NetworkHelper.isNetworkAvailable(SdkContext.getContext()) ? StringDecoder.decodeString("xvyi") : StringDecoder.decodeString("jepwi"));
                    jSONObject.put(StringDecoder.decodeString("rixcgsrrigxih"), NetworkHelper.isInternetAvailable(SdkContext.getContext()) ? StringDecoder.decodeString("xvyi") : StringDecoder.decodeString("jepwi"));
                    jSONObject.put(StringDecoder.decodeString("viwypx"), jSONArray);
                    LogFacade.debugLog(StringDecoder.decodeString("RixTmrk"), StringDecoder.decodeString("..... Rix tmrk irh0 xsxep viwypxA") + jSONObject.toString() + StringDecoder.decodeString(" ..... "));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    LogFacade.verboseLog(StringDecoder.decodeString("RixTmrk"), StringDecoder.decodeString("RixTmrk kix rix{svo wxexyw ivvsv"), e2);
                }
                // Cleared after the summary even if building it threw, so a later startTest can
                // launch a new run.
                NetworkDiagnoser.getRunningFlag().set(false);
                return null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
