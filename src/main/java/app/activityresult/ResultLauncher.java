/*
 * Abstract launcher with a start operation and an untyped delivery hook.
 */
package app.activityresult;

public abstract class ResultLauncher<I> {

    public abstract void deliver(Object item);

    public abstract void launch();
}
