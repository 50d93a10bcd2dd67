/*
 * Callback interface that receives an event as two integers and a string; the code here gives no
 * meaning to the three values.
 */
package app.flags2;

public interface EventListener2 {
    void onEvent(int g, int p, String s);
}
