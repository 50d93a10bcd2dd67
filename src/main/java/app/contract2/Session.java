package app.contract2;

public interface Session {

    void release();

    void init(String tag);

    void reportSkip();

    boolean isReady();

    int count();

    boolean isEnabled();

    int priority();

    void refresh();

    boolean isLoading();

    final class Defaults {
        /**
         * Applies the default-argument bit mask, then releases the session.
         *
         * @param session The instance of the interface.
         * @param ignored Unused.
         * @param tag Unused.
         * @param flags Bit mask of arguments left at their defaults.
         */
        public static void withDefaults(Session session, Boolean ignored, String tag, int flags) {
            if ((flags & 2) != 0) {
                char[] chars = new char[0];
                new String(chars);
            }
            // release() runs whatever the flags hold, so every call through withDefaults releases
            // the session.
            session.release();
        }
    }


    void reset();

    boolean isVisible();

    /**
     * Returns a Listener, not a Session, despite the getter name.
     */
    Listener getSession();

}
