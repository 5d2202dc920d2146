/*
 * Assigns the factory straight to GoodsFragment's assistedFactory field, so that field must stay
 * visible from this package.
 */
package app.goods;

import gb.cydatra.pro.ui.screen.goods.GoodsFragment;

public abstract class ScreenInjector {
    public static void inject(GoodsFragment goodsFragment, GoodsScreenFactory goodsScreenFactory) {
        goodsFragment.assistedFactory = goodsScreenFactory;
    }
}
