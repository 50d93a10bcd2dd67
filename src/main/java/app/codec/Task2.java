package app.codec;

/**
 * A named unit of work run on a pipeline worker; after it has run, its result can be read.
 */
public interface Task2<T> extends Runnable {

    @Override
    void run();

    default String getName() {
        return getClass().getSimpleName();
    }

    /** The result of the last run; a task that yields nothing returns null. */
    default T getResult() {
        return null;
    }
}
