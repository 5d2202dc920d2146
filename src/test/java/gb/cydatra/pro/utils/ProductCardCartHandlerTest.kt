/*
 * Drives ProductCardCartHandler on runTest's virtual clock with a proxy CartApi, checking that
 * count changes show on the card at once but reach the cart only after a pause, in one batch. Each
 * handler gets the test scope twice and a SetCartUseCase whose StandardTestDispatcher shares the
 * test scheduler. That is why advanceTimeBy and advanceUntilIdle decide when setCart runs. The
 * updateProductInList callback collects every card the handler shows, and its last entry is the
 * current state.
 */
package gb.cydatra.pro.utils

import app.cart.usecase.SetCartUseCase
import gb.cydatra.pro.domain.model.cart.ProductForSetCart
import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.ui.model.mappers.toProductCard
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import repository.CartApi
import java.lang.reflect.Proxy

@OptIn(ExperimentalCoroutinesApi::class)
class ProductCardCartHandlerTest {
    /**
     * Each setCart call appends its list here. JUnit creates a new instance for each test, so the
     * list starts empty in both tests.
     */
    private val sent = mutableListOf<List<ProductForSetCart>>()

    // The cart repository records what the cart handler sends it.
    private val cartApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CartApi::class.java)) { _, method, args ->
        @Suppress("UNCHECKED_CAST")
        if (method.name == "setCart") sent += args[0] as List<ProductForSetCart>
        // Every CartApi method answers Unit through this proxy; only setCart's first argument is
        // kept.
        Unit
    } as CartApi

    /**
     * With countInCart at zero the first step starts from nothing, and quantum 0.5 makes each step
     * half a unit.
     */
    private val card = Product.testItem.copy(countInCart = 0f, quantum = 0.5f, maxCount = 0f).toProductCard(forBonuses = false)

    @Test
    fun stepsOnACardReachTheCartOnceAfterThePause() = runTest {
        val shown = mutableListOf<ProductCard>()
        val handler = ProductCardCartHandler(this, this, SetCartUseCase(StandardTestDispatcher(testScheduler), cartApi),
            updateProductInList = { shown += it }, setPreviousCounters = {}, processCardHandlerError = { throw it })

        handler.incrementItem(card)
        // The second step is taken on the card the handler last showed, because the handler works
        // from the card it is given: 0 + 0.5 + 0.5 = 1.
        handler.incrementItem(shown.last())
        assertEquals(1f, shown.last().countControlState.currentCount)
        advanceTimeBy(1000)
        assertTrue(sent.isEmpty()) // still within the 1.5 s pause
        advanceUntilIdle()
        // A single setCart call carries the total of 1, not two calls of 0.5 each.
        assertEquals(listOf(card.product.article to 1f), sent.single().map { it.article to it.count })
        // Once the count has been sent, the card's count control is no longer expanded.
        assertEquals(false, shown.last().countControlState.isExpanded)
    }

    @Test
    fun typedAmountsRoundUpToWholeQuanta() = runTest {
        val shown = mutableListOf<ProductCard>()
        val handler = ProductCardCartHandler(this, this, SetCartUseCase(StandardTestDispatcher(testScheduler), cartApi),
            updateProductInList = { shown += it }, setPreviousCounters = {}, processCardHandlerError = { throw it })

        // A comma decimal and a trailing unit are accepted, and the text shown is normalised to
        // "1.3".
        handler.setTextValue(card, "1,3 кг")
        assertEquals("1.3", shown.last().countControlState.textValue)
        // Losing focus (false) commits the typed text: 1.3 / 0.5 = 2.6 quanta, which rounds up to
        // 3 quanta, or 1.5.
        handler.setFocused(shown.last().copy(countControlState = shown.last().countControlState.copy(isFocused = true)), false)
        assertEquals(1.5f, shown.last().countControlState.currentCount)
        advanceUntilIdle()
        // The cart receives the rounded count, not the typed one.
        assertEquals(1.5f, sent.single().single().count)
    }
}
