/*
 * Interface for an ib.f_2 that can be fused with a context, capacity and overflow setting; the
 * nested helper fills in omitted arguments and then calls the instance fuse.
 */
package app.flow;

public interface FusibleFlow extends ib.f_2 {
    public ib.f_2 fuse(Fa.j_2 context, int capacity, hb.a_2 onBufferOverflow);

    public abstract class FusibleFlowDefaults {
        // this code for support !!! default for Kotlin !!!
        public static ib.f_2 fuse(FusibleFlow fusibleFlow, Fa.j_2 context,
                                 int capacity, hb.a_2 onBufferOverflow,
                                 int mask, Object object) {
            if (object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            }
            // Each mask bit marks an omitted argument: bit 1 gives Fa.k_2.a, bit 2 capacity -3,
            // bit 4 SUSPEND; e.g. mask 6 keeps the context but uses -3 and SUSPEND.
            return fusibleFlow.fuse((mask & 1) != 0 ? Fa.k_2.a : context,
                    (mask & 2) != 0 ? -3 : capacity,
                    (mask & 4) != 0 ? hb.a_2.SUSPEND : onBufferOverflow);
        }
    }
}
