/*
 * WebBridge subclass that adds nothing and forwards the host activity and callback to its
 * superclass.
 */
package app.viewmodel2;

import kotlin.jvm.functions.Function1;

public final class FragmentDelegateImpl extends WebBridge {
    public FragmentDelegateImpl(androidx.fragment.app.FragmentActivity host, Function1 callback) {
        super(host, callback);
    }
}
