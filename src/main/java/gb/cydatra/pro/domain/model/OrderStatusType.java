/*
 * Closed set of seven order statuses. The interface is sealed with no permits clause, so only the
 * classes nested here may implement it. Each status is a final class whose private constructor
 * leaves INSTANCE as its sole object. equals accepts any object of the same class, hashCode
 * returns a fixed per-class constant, and toString gives the class name, so statuses compare, hash
 * and log by kind.
 */
package gb.cydatra.pro.domain.model;

public sealed interface OrderStatusType {
    /** Заказ оформлен.  */
    public static final class Ordered implements OrderStatusType {
        /**
         * Created once when the class loads; code refers to this status through this field.
         */
        public static final Ordered INSTANCE = new Ordered();

        private Ordered() {}

        @Override
        public boolean equals(Object o) {
            // instanceof is false for null, so equals(null) returns false.
            return this == o || o instanceof Ordered;
        }

        @Override
        public int hashCode() {
            // Any constant keeps hashCode consistent with equals, because every Ordered equals
            // every other.
            return 1332962135;
        }

        @Override
        public String toString() {
            return "Ordered";
        }
    };

    /**
     * Same singleton pattern as Ordered; only the hash constant and the name differ.
     */
    public static final class Shipping implements OrderStatusType{
        public static final Shipping INSTANCE = new Shipping();

        private Shipping() {}

        @Override
        public boolean equals(Object o) {
            return this == o || o instanceof Shipping;
        }

        @Override
        public int hashCode() {
            return 916574212;
        }

        @Override
        public String toString() {
            return "Shipping";
        }
    };

    public static final class Shipped implements OrderStatusType{
        public static final Shipped INSTANCE = new Shipped();

        private Shipped() {}

        @Override
        public boolean equals(Object o) {
            return this == o || o instanceof Shipped;
        }

        @Override
        public int hashCode() {
            return 306661437;
        }

        @Override
        public String toString() {
            return "Shipped";
        }
    };

    /** заказ не собран */
    public static final class NotCollected implements OrderStatusType{
        public static final NotCollected INSTANCE = new NotCollected();

        private NotCollected() {}

        @Override
        public boolean equals(Object o) {
            return this == o || o instanceof NotCollected;
        }

        @Override
        public int hashCode() {
            return -2779892;
        }

        @Override
        public String toString() {
            return "NotCollected";
        }
    };

    /** заказ собран */
    public static final class Collected implements OrderStatusType{
        /**
         * Distinct from NotCollected: equals tests the class, so the two never match.
         */
        public static final Collected INSTANCE = new Collected();

        private Collected() {}

        @Override
        public boolean equals(Object o) {
            return this == o || o instanceof Collected;
        }

        @Override
        public int hashCode() {
            return -944036941;
        }

        @Override
        public String toString() {
            return "Collected";
        }
    };

    /**
     * Same singleton pattern; equals matches only Cancelled instances.
     */
    public static final class Cancelled implements OrderStatusType{
        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {}

        @Override
        public boolean equals(Object o) {
            return this == o || o instanceof Cancelled;
        }

        @Override
        public int hashCode() {
            return 1944027579;
        }

        @Override
        public String toString() {
            return "Cancelled";
        }
    };

    /**
     * Also a singleton; its toString returns the plain name Unknown.
     */
    public static final class Unknown implements OrderStatusType{
        public static final Unknown INSTANCE = new Unknown();

        private Unknown() {}

        @Override
        public boolean equals(Object o) {
            return this == o || o instanceof Unknown;
        }

        @Override
        public int hashCode() {
            return -2039736524;
        }

        @Override
        public String toString() {
            return "Unknown";
        }
    };
}
