/*
 * Models the outcome of a templates update as three stateless singletons: scheduled, succeeded and
 * failed. Each class has a private constructor and a public INSTANCE, so callers tell states apart
 * by identity or by instanceof. Equality goes by type, so any two objects of the same class are
 * equal. Each class also returns one fixed hash code and its own simple name from toString.
 */
package gb.cydatra.pro.domain.model.dalterio;

public interface TemplatesUpdatingState {

    public static final class UpdateFailed implements TemplatesUpdatingState {
        public static final int $stable = 0;
        public static final UpdateFailed INSTANCE = new UpdateFailed();

        private UpdateFailed() {
        }

        /**
         * Any object of this class is equal; with the private constructor that is normally only
         * INSTANCE.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateFailed)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Fixed constant, so it stays consistent with equals because every object of this
            // class compares equal.
            return 30788673;
        }

        public String toString() {
            return "UpdateFailed";
        }
    }

    public static final class UpdateScheduled implements TemplatesUpdatingState {
        public static final int $stable = 0;
        public static final UpdateScheduled INSTANCE = new UpdateScheduled();

        private UpdateScheduled() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateScheduled)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -1522312663;
        }

        public String toString() {
            return "UpdateScheduled";
        }
    }

    public static final class UpdateSucceeded implements TemplatesUpdatingState {
        public static final int $stable = 0;
        public static final UpdateSucceeded INSTANCE = new UpdateSucceeded();

        private UpdateSucceeded() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateSucceeded)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -415867939;
        }

        public String toString() {
            return "UpdateSucceeded";
        }
    }
}
