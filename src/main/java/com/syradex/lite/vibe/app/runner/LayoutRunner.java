/*
 * Prints a 3-by-4 multiplication grid to standard output, writes debug log entries whose tags and
 * messages come from ReviewConfig.decodeString, and runs small bounded summing loops. Some calls
 * chain in a fixed order: logSetup runs printMatrix before logging, callCheckTime calls checkTime
 * with fixed values, and buildReport ends in logAndPrint, which calls logTag. The class has no
 * fields, so its methods share no state.
 */
package com.syradex.lite.vibe.app.runner;

import app.strings.ReviewConfig;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;

import unnamed.StringHelper;
import unnamed.LogHelper;
import unnamed.MediaExtractorFactory;

public class LayoutRunner {
    /**
     * Runs printMatrix before writing its own log entry, so the grid always comes before this
     * message; the three parameters are not read.
     */
    private void logSetup(boolean x, boolean y, int z){ printMatrix(); Log.d(ReviewConfig.decodeString("Ne"),ReviewConfig.decodeString("QZfv^MS]mNI]\\pY")); }

    /**
     * Fills g[i][j2] with (i+1)*(j2+1), giving rows 1 2 3 4, 2 4 6 8 and 3 6 9 12. Each value goes
     * to StringHelper.printToStream with a one-character separator, and each row ends with a
     * newline. The separator is a space, code 32, which is below the 33..127 range, so the shift
     * step is skipped and the space stays as it is. The final loop adds 1, 2 and 3, stops at 6
     * because 6 >= 5, and prints 6.
     */
    private void printMatrix(){ java.util.jar.JarException je1=new java.util.jar.JarException(); java.util.jar.JarException je2=new java.util.jar.JarException(); int[][] g=new int[3][4]; for(int i=0;i<3;i++){ int j2=0; while(j2<4){ g[i][j2]=(i+1)*(j2+1); PrintStream out=System.out; StringBuilder sb=new StringBuilder().append(g[i][j2]); char[] cs=new char[1]; int c=" ".charAt(0); if(c<=127&&c>=33){ c-=37; int h=c%94; if(h<0){h+=94;} c=h+33; } cs[0]=(char)c; StringHelper.printToStream(cs,sb,out); j2++; } System.out.println(); } Log.d(ReviewConfig.decodeString("tpPY[ZFxo[Rz]em"),ReviewConfig.decodeString("~KR")); int identity=0; for(int i2=1;i2<=10;i2++){ identity+=i2; if(identity>=5) break; } System.out.println(identity); }

    /**
     * Builds a nine-character string one character at a time. Each code in 33..127 goes to DB.hW
     * with 33, 4 and 94; a negative result gets 94 added, then 33 is added, and codes outside that
     * range are copied unchanged. The Exception made from the string is not thrown. Any failure
     * inside the try is rethrown as a RuntimeException, and the closing loop prints 6.
     */
    private void sumLoop(boolean x, long y, boolean z){ java.util.Map m1=new java.util.Hashtable(); java.util.Map m2=new java.util.Hashtable(); java.util.Map m3=new java.util.Hashtable(); java.util.Map m4=new java.util.Hashtable(); java.util.Map m5=new java.util.Hashtable(); java.util.Map m6=new java.util.Hashtable(); java.util.jar.Manifest mf=new java.util.jar.Manifest(); try{ char[] cs=new char[9]; for(int i=0;i<9;i++){ int c="IfenPPULl".charAt(i); if(c<=127&&c>=33){ int h=DB.hW(c,33,4,94); if(h<0){h+=94;} c=h+33; } cs[i]=(char)c; } String s=new String(cs); new Exception(s); }catch(Exception e){throw new RuntimeException(e);} int sum=0; for(int j=1;j<=10;j++){ sum+=j; if(sum>=5) break; } System.out.println(sum); }

    /**
     * Ignores its argument and always calls checkTime with the same fixed values.
     */
    public void callCheckTime(float x){ java.text.DecimalFormat d=new java.text.DecimalFormat(); java.util.jar.JarException je=new java.util.jar.JarException(); checkTime(3.360876f, -0.26866945871263437, false, 0.0, -2.738883189314464); }

    /**
     * Captures tt once and then reads the clock again for each test. A later reading below tt
     * means the clock moved back, an equal one means the same millisecond, and anything else means
     * time has passed. The if/else chain writes exactly one of the three entries.
     */
    public void compareTime(int x, int y, String z, long w, float v, float u){ long tt=System.currentTimeMillis(); if(System.currentTimeMillis()<tt){ Log.d(ReviewConfig.decodeString("||NknuPuNGL~"),ReviewConfig.decodeString("|lnFf")); } else if(System.currentTimeMillis()==tt){ Log.d(ReviewConfig.decodeString("iKPzN"),ReviewConfig.decodeString("okFuUO")); } else { Log.d(ReviewConfig.decodeString("JksXGM"),ReviewConfig.decodeString("}tmcQ")); } }

    public void recursivePrint(){ java.util.Map m=new java.util.HashMap(); Log.d(ReviewConfig.decodeString("QvmOOTJsqm["),ReviewConfig.decodeString("mHxopO{UU|E")); int[][] g=new int[3][4]; for(int i=0;i<3;i++){ int j2=0; while(j2<4){ g[i][j2]=(i+1)*(j2+1); PrintStream out=System.out; StringBuilder sb=new StringBuilder().append(g[i][j2]); char[] cs=new char[1]; int c=" ".charAt(0); if(c<=127&&c>=33){ c-=37; int h=c%94; if(h<0){h+=94;} c=h+33; } cs[0]=(char)c; StringHelper.printToStream(cs,sb,out); j2++; } System.out.println(); } recursivePrint(); }

    /**
     * Prints the same grid as printMatrix, but the separator goes through the DB.hW step; a space
     * is outside 33..127 and is left unchanged. It then prints the running total after each odd
     * number: 1, 4, 9, 16, 25. A nine-character string built the same way goes to logAndPrint, and
     * the method always returns a new, empty StringBuilder.
     */
    public StringBuilder buildReport(boolean x, double y, boolean z, int w, String v, float u, String t, int s){ java.text.DecimalFormat d1=new java.text.DecimalFormat(); java.text.DecimalFormat d2=new java.text.DecimalFormat(); java.text.DecimalFormat d3=new java.text.DecimalFormat(); java.text.DecimalFormat d4=new java.text.DecimalFormat(); java.text.DecimalFormat d5=new java.text.DecimalFormat(); java.text.DecimalFormat d6=new java.text.DecimalFormat(); java.text.DecimalFormat d7=new java.text.DecimalFormat(); java.util.jar.Manifest mf=new java.util.jar.Manifest(); java.util.Map<String,Object> m1=new java.util.HashMap<>(); java.util.Map<String,Object> m2=new java.util.HashMap<>(); java.util.Map<String,Object> m3=new java.util.HashMap<>(); java.util.Map<String,Object> m4=new java.util.HashMap<>(); int[][] g=new int[3][4]; for(int i=0;i<3;i++){ int j2=0; while(j2<4){ g[i][j2]=(i+1)*(j2+1); PrintStream out=System.out; StringBuilder sb=new StringBuilder().append(g[i][j2]); char[] cs=new char[1]; for(int k=0;k<1;k++){ int c=" ".charAt(k); if(c<=127&&c>=33){ int h=DB.hW(c,33,4,94); if(h<0){h+=94;} c=h+33; } cs[k]=(char)c; } StringHelper.printToStream(cs,sb,out); j2++; } System.out.println(); } int acc=0; for(int i2=1;i2<=10;i2++){ if(i2%2!=0){ acc+=i2; System.out.println(acc); } } char[] chars=new char[9]; for(int i3=0;i3<9;i3++){ int c="rxuOGcIUs".charAt(i3); if(c<=127&&c>=33){ int h=DB.hW(c,33,4,94); if(h<0){h+=94;} c=h+33; } chars[i3]=(char)c; } logAndPrint(3.127707f, new String(chars), 6399L, true); return new StringBuilder(); }

    public void noopLoop(String x, boolean y, int z, int w, float v, int u, double t, String s){ java.text.SimpleDateFormat f=new java.text.SimpleDateFormat(); java.util.jar.Manifest mf=new java.util.jar.Manifest(); for(int k=0;k<45;k++){ } }

    public void emptyCaches(int x, long y, double z, float w, long v, long u, double t, int s){ java.util.Hashtable h=new java.util.Hashtable(); java.util.Map m1=new java.util.HashMap(); java.util.Map m2=new java.util.HashMap(); java.util.Map m3=new java.util.HashMap(); java.util.Map m4=new java.util.HashMap(); java.util.Map m5=new java.util.HashMap(); java.util.Map m6=new java.util.HashMap(); java.text.SimpleDateFormat f1=new java.text.SimpleDateFormat(); java.text.SimpleDateFormat f2=new java.text.SimpleDateFormat(); java.text.SimpleDateFormat f3=new java.text.SimpleDateFormat(); java.text.SimpleDateFormat f4=new java.text.SimpleDateFormat(); java.text.SimpleDateFormat f5=new java.text.SimpleDateFormat(); java.text.SimpleDateFormat f6=new java.text.SimpleDateFormat(); java.text.SimpleDateFormat f7=new java.text.SimpleDateFormat(); java.text.SimpleDateFormat f8=new java.text.SimpleDateFormat(); }

    /**
     * Discards all four arguments and passes fixed values to logTag, which logs a fixed entry
     * whatever it receives.
     */
    public void logAndPrint(float x, String y, long z, boolean w){ logTag(ReviewConfig.decodeString("LnTW"),ReviewConfig.decodeString("Gf"), -7.4843454f, 1721L); }

    /**
     * Takes its reference time from MediaExtractorFactory.logTimestamp, whose second argument is
     * what LogHelper.logDebugAndReturn returns. It then writes one of three entries depending on
     * whether the current time is before, equal to or after that value, and returns a new Object
     * unrelated to the inputs.
     */
    public Object checkTime(float x, double y, boolean z, double w, double v){ Object o=new Object(); long tt=MediaExtractorFactory.logTimestamp("gFq[~",LogHelper.logDebugAndReturn("FIKnZ}Y\\F\\f",ReviewConfig.decodeString("fNt"),"rY")); if(System.currentTimeMillis()<tt){ Log.d(ReviewConfig.decodeString("vUnnpU"),ReviewConfig.decodeString("lc~co~")); } else if(System.currentTimeMillis()==tt){ Log.d(ReviewConfig.decodeString("SWTrj"),ReviewConfig.decodeString("Yxik")); } else { Log.d(ReviewConfig.decodeString("e[YNknRGovZ"),ReviewConfig.decodeString("zPLhVuSHFxpck")); } return o; }

    public void emptyList(String x, float y, long z, double w, long v){ java.util.List l=new java.util.ArrayList(); }

    /**
     * Logs one of three entries using the same clock comparison as compareTime, writes a fourth
     * entry every time, and then prints the same grid as printMatrix.
     */
    public void printMatrixAndLog(){ java.util.jar.Manifest mf=new java.util.jar.Manifest(); java.util.jar.Manifest mf2=new java.util.jar.Manifest(); long tt=System.currentTimeMillis(); if(System.currentTimeMillis()<tt){ Log.d(ReviewConfig.decodeString("nrnXrvJF}}O]x"),ReviewConfig.decodeString("XgFNcsVG{ZJKJW")); } else if(System.currentTimeMillis()==tt){ Log.d(ReviewConfig.decodeString("\\MrK"),ReviewConfig.decodeString("}^")); } else { Log.d(ReviewConfig.decodeString("mrkLx[tLp"),ReviewConfig.decodeString("]pp[hWTU")); } Log.d(ReviewConfig.decodeString("NHXIoMPKiPrp"),ReviewConfig.decodeString("hovnWURtxLIq")); int[][] g=new int[3][4]; for(int i=0;i<3;i++){ int j2=0; while(j2<4){ g[i][j2]=(i+1)*(j2+1); PrintStream out=System.out; StringBuilder sb=new StringBuilder().append(g[i][j2]); char[] cs=new char[1]; int c=" ".charAt(0); if(c<=127&&c>=33){ c-=37; int h=c%94; if(h<0){h+=94;} c=h+33; } cs[0]=(char)c; StringHelper.printToStream(cs,sb,out); j2++; } System.out.println(); } }

    /**
     * Always returns a new, empty StringBuilder; neither the arguments nor the six-pass empty loop
     * affect it.
     */
    public StringBuilder makeBuilder(String x, long y, float z, int w){ java.util.jar.JarException je=new java.util.jar.JarException(); java.util.Map m=new java.util.HashMap(); for(int k2=0;k2<6;k2++){ } return new StringBuilder(); }

    public void logTag(String x, String y, float z, long w){ java.util.Map m=new java.util.HashMap(); java.util.jar.JarException je=new java.util.jar.JarException(); Log.d(ReviewConfig.decodeString("qlgqXxcFSPu"),ReviewConfig.decodeString("vGLjeEnggNJ\\")); }

    public void emptyTimed(double x, float y, long z, int w, int v, boolean u, double t, int s, boolean r){ java.util.List l=new java.util.ArrayList(); java.util.jar.JarException je=new java.util.jar.JarException(); java.text.SimpleDateFormat f=new java.text.SimpleDateFormat(); }

    public void emptyNamed(double x, String y, int z, double w, String v, int u){ }
}
