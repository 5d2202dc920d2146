/*
 * Implements GoodsScreenFactory by forwarding each payload to a single GoodsScreenComponent, which
 * supplies every other view model dependency. provide wraps one instance in an InstanceFactory, so
 * each get on the returned provider yields that same factory object.
 */
package app.goods;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import gb.cydatra.pro.ui.screen.goods.GoodsPayload;
import gb.cydatra.pro.ui.screen.goods.GoodsViewModel;

public final class GoodsScreenFactoryImpl implements GoodsScreenFactory {
    private final GoodsScreenComponent component;

    GoodsScreenFactoryImpl(GoodsScreenComponent goodsScreenComponent) {
        this.component = goodsScreenComponent;
    }

    public static Provider provide(GoodsScreenComponent goodsScreenComponent) {
        return InstanceFactory.create(new GoodsScreenFactoryImpl(goodsScreenComponent));
    }

    @Override // app.goods.GoodsScreenFactory
    public GoodsViewModel create(GoodsPayload goodsPayload) {
        return this.component.newScreen(goodsPayload);
    }
}
