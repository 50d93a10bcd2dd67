/*
 * Single-method callback with no arguments and no result; Session keeps instances of it in its
 * deque.
 */
package callbacks2;

public interface Callback2 {
    void onEvent();
}
