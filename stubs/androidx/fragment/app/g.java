/*
 * Stand-in for androidx.fragment.app.g, the shrunk name of the fragment transaction (BackStackRecord)
 * that the project's code opens on a FragmentManager; no fragment artifact has it under this name. It
 * hands each renamed step on to a transaction of the served library: eI adds, cN replaces, kJ shows,
 * nu removes, aK adds a fragment made from its class, dx makes a fragment; jY commits, kg and i5
 * commit allowing state loss (i5 returns the commit id).
 */
package androidx.fragment.app;

import android.os.Bundle;

public final class g {
    private final FragmentManager manager;
    private final FragmentTransaction transaction;

    public g(FragmentManager manager) {
        this.manager = manager;
        this.transaction = manager.beginTransaction();
    }

    /** Runs the operation opCode (1: add) for fragment in the container (0: none) under tag. */
    public void eI(int containerViewId, Fragment fragment, String tag, int opCode) {
        transaction.doAddOp(containerViewId, fragment, tag, opCode);
    }

    /** Replaces the fragments in the container with fragment. */
    public g cN(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    /** Adds a fragment of the given class with the arguments to the container. */
    public g aK(int containerViewId, Class<? extends Fragment> fragmentClass, Bundle args, String tag) {
        transaction.add(containerViewId, fragmentClass, args, tag);
        return this;
    }

    /** A new fragment of the given class, with the arguments set. */
    public Fragment dx(Bundle args, Class<? extends Fragment> fragmentClass) {
        Fragment fragment = manager.getFragmentFactory().instantiate(fragmentClass.getClassLoader(), fragmentClass.getName());
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /** Shows a hidden fragment. */
    public g kJ(Fragment fragment) {
        transaction.show(fragment);
        return this;
    }

    /** Removes the fragment. */
    public g nu(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    /** Commits the transaction. */
    public int jY() {
        return transaction.commit();
    }

    /** Commits the transaction, allowing the state to be lost. */
    public int kg() {
        return transaction.commitAllowingStateLoss();
    }

    /** Commits the transaction, allowing the state to be lost; returns the commit id. */
    public int i5(boolean allowStateLoss, boolean unused) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
