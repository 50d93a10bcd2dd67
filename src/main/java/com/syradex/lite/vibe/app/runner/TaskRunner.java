/*
 * Collects strings in a counting loop whose step comes from ImageProxyHelper.appendAndAdd, then
 * prints them. The class also writes debug entries with tags and messages from
 * ReviewConfig.decodeString and runs small summing loops. Several methods build a message one
 * character at a time and rethrow any failure as a RuntimeException. There are no fields, so the
 * methods share no state and can be called in any order.
 */
package com.syradex.lite.vibe.app.runner;

import app.strings.ReviewConfig;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ImageProxyHelper;
import unnamed.LogHelper;

public class TaskRunner {
    /**
     * The log tag is the return value of LogHelper.logDebugAndReturn, so that helper runs before
     * Log.d writes the entry.
     */
    public void logSize(float x, float y){ Map<String,Object> m=new HashMap<>(); Log.d(LogHelper.logDebugAndReturn("ErJZuR^JHyo}v{",ReviewConfig.decodeString("[]}H}n~YJ"),"NSGI]tl{"),ReviewConfig.decodeString("Sm]oLiPK")); }

    /**
     * The counter n changes only through ImageProxyHelper.appendAndAdd. That call receives the
     * newly filled cs, the new sb, the counter, the list l and a step of 1, and its return value
     * becomes the next n; the loop ends once that value reaches 10. Each pass rebuilds six
     * characters from the same literal, sending codes in 33..127 through DB.hW and adding 94 to a
     * negative result before adding 33. Every collected string is then printed on its own line.
     */
    public void runPatternLoop(int x, long y, long z, double w, int v, String u, float t){ Map<String,Object> m=new HashMap<>(); ArrayList<String> l=new ArrayList<>(); StringBuilder sb; char[] cs; for(int n=0;n<10;n=ImageProxyHelper.appendAndAdd(cs,sb,n,l,n,1)){ sb=new StringBuilder(); cs=new char[6]; for(int k=0;k<6;k++){ int c="Wxvmrk".charAt(k); if(c<=127&&c>=33){ int h=DB.hW(c,33,4,94); if(h<0){h+=94;} c=h+33; } cs[k]=(char)c; } } for(String e:l){System.out.println(e);} }

    public Object createPlaceholder(int x, long y, float z, float w, String v, String u, String t, long s){ Object o=new Object(); return o; }

    /**
     * Creates an Exception without throwing it, so the catch rethrows only if creating it fails.
     * One log entry is always written afterwards.
     */
    public void checkAndLog(boolean x, boolean y, String z, boolean w, float v, boolean u, float t, int s, boolean r){ try{new Exception(ReviewConfig.decodeString("sxJq["));}catch(Exception e){throw new RuntimeException(e);} Log.d(ReviewConfig.decodeString("JIn^X"),ReviewConfig.decodeString("Eitwh^{Iik|ll")); }

    public void touchCollections(String x){ java.util.Hashtable m=new java.util.Hashtable(); java.util.Date d=new java.util.Date(); }

    /**
     * Logs once, then runs the same collect-and-print loop as runPatternLoop. Here each code in
     * 33..127 is shifted inline: subtract 37, take the remainder mod 94, add 94 if negative, then
     * add 33, which keeps results in 33..126. For example, 36 gives -1, then 93, then 126.
     */
    public void decodeAndPrintLoop(long x, boolean y){ java.text.SimpleDateFormat f=new java.text.SimpleDateFormat(); java.util.jar.Manifest mf=new java.util.jar.Manifest(); Log.d(ReviewConfig.decodeString("GowTrZgYW~P"),ReviewConfig.decodeString("L~P")); ArrayList<String> l=new ArrayList<>(); StringBuilder sb; char[] cs; for(int n=0;n<10;n=ImageProxyHelper.appendAndAdd(cs,sb,n,l,n,1)){ sb=new StringBuilder(); cs=new char[6]; for(int k=0;k<6;k++){ int c="Wxvmrk".charAt(k); if(c<=127&&c>=33){ c-=37; int h=c%94; if(h<0){h+=94;} c=h+33; } cs[k]=(char)c; } } for(String e:l){System.out.println(e);} }

    public void initCaches(String x, String y, boolean z, String w, float v){ java.util.jar.JarException je=new java.util.jar.JarException(); java.util.Date d=new java.util.Date(); java.util.Map<String,Object> m=new java.util.Hashtable<>(); java.util.Map<String,Object> k=new java.util.Hashtable<>(); }

    /**
     * Builds a seven-character message with the DB.hW step and wraps it in an Exception that is
     * not thrown; a failure inside the try comes out as a RuntimeException.
     */
    public void failWithException(float x, long y, long z, boolean w, float v, float u, String t){ List<Object> l=new ArrayList<>(); List<Object> k=new ArrayList<>(); try{ char[] cs=new char[7]; for(int i=0;i<7;i++){ int c="qg{vEOR".charAt(i); if(c<=127&&c>=33){ int h=DB.hW(c,33,4,94); if(h<0){h+=94;} c=h+33; } cs[i]=(char)c; } String msg=new String(cs); new Exception(msg); }catch(Exception e){throw new RuntimeException(e);} }

    public void logMessage(int x, int y, String z, int w){ java.text.SimpleDateFormat f=new java.text.SimpleDateFormat(); java.util.Map m=new java.util.Hashtable(); Log.d(ReviewConfig.decodeString("v[Wc^]w~KHM{r"),ReviewConfig.decodeString("PQ\\kvJ]z}")); }

    /**
     * Repeats the collect-and-print loop of runPatternLoop; the Date and JarException objects
     * created first are not passed anywhere.
     */
    public void runDateLoop(float x, double y, int z, long w, boolean v, String u, long t, double s){ java.util.Date d1=new java.util.Date(); java.util.Date d2=new java.util.Date(); java.util.Date d3=new java.util.Date(); java.util.Date d4=new java.util.Date(); java.util.Date d5=new java.util.Date(); java.util.Date d6=new java.util.Date(); java.util.Date d7=new java.util.Date(); java.util.Date d8=new java.util.Date(); java.util.Date d9=new java.util.Date(); java.util.jar.JarException je=new java.util.jar.JarException(); ArrayList<String> l=new ArrayList<>(); StringBuilder sb; char[] cs; for(int n=0;n<10;n=ImageProxyHelper.appendAndAdd(cs,sb,n,l,n,1)){ sb=new StringBuilder(); cs=new char[6]; for(int k=0;k<6;k++){ int c="Wxvmrk".charAt(k); if(c<=127&&c>=33){ int h=DB.hW(c,33,4,94); if(h<0){h+=94;} c=h+33; } cs[k]=(char)c; } } for(String e:l){System.out.println(e);} }

    /**
     * Works like failWithException but builds a thirteen-character message.
     */
    public void failWithDecoded(float x, float y, String z, float w, float v, String u, double t, long s, long r){ try{ char[] cs=new char[13]; for(int i=0;i<13;i++){ int c="yK[jePzhLIRqu".charAt(i); if(c<=127&&c>=33){ int h=DB.hW(c,33,4,94); if(h<0){h+=94;} c=h+33; } cs[i]=(char)c; } String msg=new String(cs); new Exception(msg); }catch(Exception e){throw new RuntimeException(e);} }

    public void noOpManifest(int x, double y, String z, String w, long v, long u, String t, double s){ java.util.jar.Manifest mf2=new java.util.jar.Manifest(); java.util.jar.Manifest mf3=new java.util.jar.Manifest(); java.util.Date d=new java.util.Date(); java.util.jar.JarException je=new java.util.jar.JarException(); }

    /**
     * Logs once, then adds 1, 2 and 3, stopping once the total reaches 5 or more, so it prints 6.
     */
    public void sumUntilLimit(double x, int y){ java.util.List<String> l=new ArrayList<>(); java.util.Map m=new java.util.Hashtable(); Log.d(ReviewConfig.decodeString("SkUHhZ}[Mm"),ReviewConfig.decodeString("oMHiQ{YzGQ{W")); int z=0; for(int i=1;i<=10;i++){z+=i; if(z>=5) break;} System.out.println(z); }

    public Object makeHolder(float x, boolean y, double z, double w, float v, float u){ java.util.jar.Manifest mf=new java.util.jar.Manifest(); Object o=new Object(); return o; }

    /**
     * Always returns a new, empty String. The eleven-character message built before the return
     * only goes into an Exception that is not thrown.
     */
    public String buildGreeting(float x, boolean y, long z, float w, float v, String u, long t, double s, double r){ java.util.Map m=new java.util.HashMap(); java.util.jar.Manifest mf2=new java.util.jar.Manifest(); java.util.jar.Manifest mf3=new java.util.jar.Manifest(); java.util.jar.Manifest mf4=new java.util.jar.Manifest(); java.util.jar.Manifest mf5=new java.util.jar.Manifest(); java.util.jar.Manifest mf6=new java.util.jar.Manifest(); java.util.jar.Manifest mf7=new java.util.jar.Manifest(); java.util.jar.Manifest mf8=new java.util.jar.Manifest(); java.util.jar.Manifest mf9=new java.util.jar.Manifest(); List<Object> l1=new ArrayList<>(); try{ char[] cs=new char[11]; for(int i=0;i<11;i++){ int c="NfgQFWcTm|g".charAt(i); if(c<=127&&c>=33){ int h=DB.hW(c,33,4,94); if(h<0){h+=94;} c=h+33; } cs[i]=(char)c; } String msg=new String(cs); new Exception(msg); }catch(Exception e){throw new RuntimeException(e);} return new String(); }

    /**
     * Prints the running total after each odd i from 1 to 9: 1, 4, 9, 16, 25.
     */
    public void printOddSums(double x, long y, String z, float w, boolean v, boolean u, double t){ int s=0; java.text.DecimalFormat d1=new java.text.DecimalFormat(); java.text.DecimalFormat d2=new java.text.DecimalFormat(); java.util.jar.Manifest mf=new java.util.jar.Manifest(); for(int i=1;i<=10;i++){ if(i%2!=0){ s+=i; System.out.println(s);} } }

    public void emptyStep(boolean x, boolean y, long z, float w, int v, double u){ }
}
