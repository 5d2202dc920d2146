package app.goods;

import O4.c_2;
import O4.e_2;

import gb.cydatra.pro.ui.screen.goods.GoodsPayload;
import gb.cydatra.pro.ui.screen.goods.GoodsViewModel;

/**
 * Adapts GoodsScreenComponent to GoodsScreenFactory. Every create call returns a new view model
 * from the same component.
 */
public final class GoodsScreenFactoryImpl implements GoodsScreenFactory {
    private final GoodsScreenComponent component;

    GoodsScreenFactoryImpl(GoodsScreenComponent goodsScreenComponent) {
        this.component = goodsScreenComponent;
    }

    public static e_2 provide(GoodsScreenComponent goodsScreenComponent) {
        return c_2.a(new GoodsScreenFactoryImpl(goodsScreenComponent));
    }

    @Override // app.goods.GoodsScreenFactory
    public GoodsViewModel create(GoodsPayload goodsPayload) {
        return this.component.newScreen(goodsPayload);
    }
}
