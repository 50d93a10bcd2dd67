/*
 * Combines four inputs, a list and three flags, into one boolean and logs all four. fR builds a
 * fresh instance per call, stores the inputs in its fields and evaluates at once, so no inputs
 * carry over between calls.
 */
package app.chat7;

import logging.Logger;
import strings.StringTable;
import unnamed.LogHelper;

import java.util.List;

public final class LoadStateCheck extends quN.g2 implements qFu.oY {
    /**
     * These three fields hold the flags in input order between fR and invokeSuspend.
     */
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;
    public List L$0;

    public LoadStateCheck(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object fR(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        List list = (List) obj;
        boolean z = (Boolean) obj2;
        boolean z2 = (Boolean) obj3;
        boolean z3 = (Boolean) obj4;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj5;
        LoadStateCheck loadStateCheck = new LoadStateCheck(5, continuation);
        loadStateCheck.L$0 = list;
        loadStateCheck.Z$0 = z;
        loadStateCheck.Z$1 = z2;
        loadStateCheck.Z$2 = z3;
        return loadStateCheck.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        List first = this.L$0;
        boolean z = this.Z$0;
        boolean z2 = this.Z$1;
        boolean z3 = this.Z$2;
        Logger.INSTANCE.debug(StringTable.decodeString("GlexJvekqirx"), LogHelper.buildFlagString("0 psgoZmwmfpi ", new StringBuilder().append(StringTable.decodeString("uymgoQwkHexe mwIqtx}0 ")).append(first.isEmpty()).append(StringTable.decodeString("0 uymgoQwkZmwmfpi ")).append(z), z2, "0 mwWe}LmZmwmfpi ", z3));
        // True only for a non-empty list with the first flag set and the other two clear: ([a],
        // true, false, false) gives true, while an empty list or any other flag pattern gives
        // false.
        return !first.isEmpty() && z && !z2 && !z3;
    }
}
