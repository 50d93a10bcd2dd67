/*
 * An Lx subclass exposing one public, mutable map from integer keys to BoundedQueue instances of
 * StateHolder.
 */
package app.debug3;

import androidx.lifecycle.Lx;

import java.util.HashMap;

import app.live.model2.StateHolder;
import app.ui6.BoundedQueue;

public final class ResultViewModel extends Lx {
    public final HashMap<Integer, BoundedQueue<StateHolder>> pendingResults
            = new HashMap<>();
}
