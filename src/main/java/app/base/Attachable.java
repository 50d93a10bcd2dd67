/*
 * Lets a view receive its LifecycleObserver presenter through setPresenter.
 */
package app.base;

public interface Attachable<K extends LifecycleObserver> {
    void setPresenter(LifecycleObserver presenter);
}
