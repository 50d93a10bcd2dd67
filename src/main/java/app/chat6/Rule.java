/*
 * Marker interface with no methods; each of its two nested implementations exposes one shared
 * singleton instance.
 */
package app.chat6;

public interface Rule {
    public static final class CancelRule implements Rule {

        public static final CancelRule INSTANCE = new CancelRule();
    }


    public static final class ResumeRule implements Rule {
        public static final ResumeRule INSTANCE = new ResumeRule();
    }

}
