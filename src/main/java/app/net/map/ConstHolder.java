/*
 * Exposes one shared Holder, created when Holder is loaded, as an interface constant.
 */
package app.net.map;

public interface ConstHolder {
    public static final Holder instance = Holder.DEFAULT;

    static final class Holder {
        public static final Holder DEFAULT = new Holder();
    }

}
