/*
 * Single action with no arguments or result; FinishCallback implements it.
 */
package payment2;

public interface ActionCallback {
    void run();
}
