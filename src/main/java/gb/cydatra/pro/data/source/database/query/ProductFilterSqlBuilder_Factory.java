/*
 * Dagger factory for ProductFilterSqlBuilder: create() hands out one shared factory, built lazily
 * on first use through the nested holder class, while get() constructs a new builder on every
 * call.
 */
package gb.cydatra.pro.data.source.database.query;

import dagger.internal.Factory;

public final class ProductFilterSqlBuilder_Factory implements Factory {

    private static final class InstanceHolder {
        static final ProductFilterSqlBuilder_Factory INSTANCE = new ProductFilterSqlBuilder_Factory();
    }

    public static ProductFilterSqlBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ProductFilterSqlBuilder newInstance() {
        return new ProductFilterSqlBuilder();
    }

    @Override
    public ProductFilterSqlBuilder get() {
        return newInstance();
    }
}
