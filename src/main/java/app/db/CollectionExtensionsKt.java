/*
 * Static entry points that pass collection iteration calls, with every argument unchanged, to
 * BelviDorRequestsState and BelviDorRequestsEffect.
 */
package app.db;

import androidx.collection.x_2;

public abstract class CollectionExtensionsKt {
    public static final void forEachEntry(androidx.collection.a_2 collection, boolean loopElseBranch, Oa.l_2 action) {
        BelviDorRequestsState.forEachEntry(collection, loopElseBranch, action);
    }

    public static final void forEachIndex(x_2 collection, boolean loopElseBranch, Oa.l_2 action) {
        BelviDorRequestsEffect.forEachIndex(collection, loopElseBranch, action);
    }
}
