/*
 * View states that are also state markers. Delay holds a long value, and Loaded and Retry each
 * hold a Delay that is fixed at construction.
 */
package app.chat;

public interface ViewState extends StateMarker {

    public static final class Delay implements ViewState {

        public final long value;

        public Delay(long value) {
            this.value = value;
        }
    }

    public static final class Loaded implements ViewState {

        public final Delay delay;

        public Loaded(Delay delay) {
            this.delay = delay;
        }
    }

    public static final class Retry implements ViewState {

        public final Delay delay;

        public Retry(Delay delay) {
            this.delay = delay;
        }
    }
}
