/*
 * ResourceSource declares no methods. Its nested RawRes wraps one int resource id and is built
 * through of; its equality, hash and text depend on resId alone, and the static Impl methods
 * compute the same results from a bare int.
 */
package app.lottie;

public interface ResourceSource {
    public static final class RawRes implements ResourceSource {
        private final int resId;

        private RawRes(int resId) {
            this.resId = resId;
        }

        public final int getResId() {
            return resId;
        }

        public static final RawRes of(int resId) {
            return new RawRes(resId);
        }

        /**
         * Returns its argument unchanged; of does not call it.
         */
        public static int constructorImpl(int resId) {
            return resId;
        }

        /**
         * Runs the same test as equals but against a bare id; any argument that is not a RawRes,
         * null included, gives false.
         */
        public static boolean equalsImpl(int resId, Object obj) {
            if (!(obj instanceof RawRes)) {
                return false;
            }

            return resId == ((RawRes) obj).getResId();
        }

        public static int hashCodeImpl(int resId) {
            return Integer.hashCode(resId);
        }

        public static String toStringImpl(int resId) {
            return "RawRes(resId=" + resId + ")";
        }

        /**
         * Equal RawRes values share Integer.hashCode(resId). Example: of(7) equals of(7) but not
         * of(8).
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof RawRes)) {
                return false;
            }

            return resId == ((RawRes) obj).getResId();
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(resId);
        }

        @Override
        public String toString() {
            return "RawRes(resId=" + resId + ")";
        }
    }
}
