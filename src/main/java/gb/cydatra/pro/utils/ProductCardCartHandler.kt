package gb.cydatra.pro.utils

import app.cart.usecase.SetCartUseCase
import parsing.AmountParser
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import gb.cydatra.pro.ui.model.CarouselUiModel
import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.ui.model.ProductCard.Companion.getQuantum
import gb.cydatra.pro.ui.model.ProductCard.Companion.getTotal
import gb.cydatra.pro.ui.model.mappers.toProductForSetCart
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.ceil

/**
 * Универсальный хэндлер для коллапса карточек товаров с поддержкой корзины
 *
 * Основные функции:
 * - Управление состоянием карточек товаров (счетчик, фокус, редактирование)
 * - Дебаунс изменений с автоматическим коллапсом через 1.5 секунды
 * - Синхронизация с корзиной через setCartUseCase
 * - Восстановление предыдущих значений при ошибках
 *
 * ВАЖНО: При удалении товара из корзины (currentCount = 0) объект продолжает
 * находиться в списке products/carouselItems до получения обновлений через flow.
 * UI должен отображать состояние счетчика из ProductCard.countControlState.
 *
 * Архитектура:
 * - pendingItems: хранит все данные о задержанных изменениях в одном месте
 * - Каждая карточка имеет свой отдельный таймер коллапса
 * - State-driven подход: все изменения проходят через updateProductInList callback
 *
 * @param productCardHandlerAppScope CoroutineScope для синхронизации с сервером
 * @param setCartUseCase Use case для отправки изменений в корзину
 * @param updateProductInList Колбэк для обновления состояния элемента в списке
 * @param setPreviousCounters Колбэк для обновления предыдущих значений
 * @param processCardHandlerError Обработчик ошибок
 */
class ProductCardCartHandler(
    productCardHandlerAppScope: CoroutineScope,
    productCardHandlerScope: CoroutineScope,
    private val setCartUseCase: SetCartUseCase,
    private val keepAtZero: Boolean = true,
    private val updateProductInList: (ProductCard) -> Unit,
    private val setPreviousCounters: (prevCarts: Map<String, ProductCard>) -> Unit,
    private val processCardHandlerError: (Throwable) -> Unit,
    private val onDeleteItemFromCart: (ProductCard) -> Unit = {},
) {
    private val appScope: CoroutineScope = productCardHandlerAppScope
    private val scope = productCardHandlerScope

    /**
     * Единый стейт-холдер для всех данных о задержанных изменениях.
     * Ключ — ProductCard.id, значение — PendingItem.
     * Объединяет: collapseJob, cartSnapshot, pendingText.
     */
    private data class PendingItem(
        val collapseJob: Job? = null,
        val cartSnapshot: ProductCard? = null,
        val pendingText: String? = null,
    )

    // Keyed by ProductCard.id. A key stays only while its record has a non-null field, because
    // updatePendingItem removes empty records.
    private val pendingItems = mutableMapOf<String, PendingItem>()

    /** Отдельный список для Job-ов синхронизации, чтобы не сбрасывать Job-ы дебаунс-коллапса */
    private val launchedJobs = mutableListOf<Job>()

    /**
     * Обновляет запись в pendingItems; пустая запись удаляется из словаря.
     */
    private inline fun updatePendingItem(itemId: String, transform: (PendingItem) -> PendingItem) {
        /**
         * Job equality is by reference, so a record counts as empty only when all three fields are
         * null. Only empty records are dropped, which keeps hasPendingItem true while any timer,
         * snapshot or typed text remains.
         */
        val updated = transform(pendingItems[itemId] ?: PendingItem())
        if (updated == PendingItem()) pendingItems.remove(itemId) else pendingItems[itemId] = updated
    }

    /**
     * Восстанавливает счетчики карточек из корзины по фактическому количеству в корзине,
     * сбрасывает их pending-состояние и передает результат в setPreviousCounters.
     */
    private fun syncPreviousCounters() {
        val cartCards = getCartCards()
        val snapshotMap = mutableMapOf<String, ProductCard>()

        cartCards.forEach { (productId, cartCard) ->
            val actualCount = cartCard.product.countInCart
            val snapshotCard = cartCard.copy(
                countControlState = cartCard.countControlState.copy(
                    isExpanded = false,
                    currentCount = actualCount,
                    currentTotal = cartCard.getTotal(actualCount, cartCard.forBonuses),
                    textValue = NumberFormatter.formatFloatComma(actualCount),
                ),
            )
            snapshotMap[productId] = snapshotCard

            updatePendingItem(productId) { it.copy(collapseJob = null, cartSnapshot = null) }
        }

        setPreviousCounters(snapshotMap.toMap())
    }

    companion object {
        private const val MIN_COUNT_EPSILON = 0.0001f
    }

    /**
     * Немедленная отправка всех pending-изменений в корзину.
     * Использует appScope.
     */

    private fun launchSync(): Job {
        return appScope.launch {
            commitPendingChanges()
        }
    }

    private fun scheduleDelayedCommit(product: ProductCard) {
        // Restarts this card's 1.5 s debounce, so only one collapse timer per card is ever
        // running.
        pendingItems[product.id]?.collapseJob?.cancel()

        val job = scope.launch {
            delay(1500)
            clearPending(product.id)
        }

        // The snapshot is what commitPendingChanges sends. It is replaced on every change, so the
        // last value wins.
        updatePendingItem(product.id) { it.copy(collapseJob = job, cartSnapshot = product) }
    }

    private suspend fun commitPendingChanges() {
        runCatching {
            val cartCards = getCartCards()
            val products = cartCards.values.map { it.toProductForSetCart(it.countControlState.currentCount) }

            if (products.isNotEmpty()) {
                setCartUseCase.execute(products)
            }

            cartCards.forEach { (productId, currentCard) ->
                if (pendingItems[productId]?.cartSnapshot == currentCard) {
                    updatePendingItem(productId) { it.copy(cartSnapshot = null) }
                }
            }
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            // On failure the whole batch is dropped. Every snapshotted card is reset to
            // product.countInCart, and its timer and snapshot are cleared.
            syncPreviousCounters()
            processCardHandlerError(throwable)
        }
    }

    private fun applyCount(product: ProductCard, newCount: Float) {
        // A maxCount of 0 or less means no upper limit.
        val maxCount = product.product.maxCount.takeIf { it > 0f } ?: Float.MAX_VALUE
        var clamped = newCount.coerceIn(0f, maxCount)
        // Repeated float steps can leave a tiny positive remainder, for example 0.3 minus 0.1
        // three times. Anything below 0.0001 is snapped to exactly 0.
        if (clamped < MIN_COUNT_EPSILON) clamped = 0f

        val updatedProduct = product.copy(
            countControlState = product.countControlState.copy(
                currentCount = clamped,
                currentTotal = product.getTotal(clamped, product.forBonuses),
                textValue = NumberFormatter.formatFloatComma(clamped),
            ),
        )

        updateProductInList(updatedProduct)
        scheduleDelayedCommit(updatedProduct)
    }

    private fun applyQuantizedCount(product: ProductCard) {
        val rawValue = product.countControlState.textValue?.toFloatOrNull() ?: 0f
        val quantum = product.getQuantum().takeIf { it > 0f } ?: 1f
        // Rounds up to a whole number of quanta. For example, 1.3 with quantum 0.5 gives ceil(2.6)
        // * 0.5 = 1.5. Unparseable text counts as 0, and a quantum of 0 or less is treated as 1.
        val newCount = ceil(rawValue / quantum) * quantum

        // With keepAtZero off, a zero result is not applied. The card is set to one quantum, and
        // removal is left to onDeleteItemFromCart.
        if (!keepAtZero && newCount < MIN_COUNT_EPSILON) {
            applyCount(product, quantum)
            onDeleteItemFromCart(product)
        } else {
            applyCount(product, newCount)
        }
    }

    /**
     * Сворачивает счетчик одной карточки после истечения таймера коллапса
     * Вызывает updateProductInList для обновления стейта
     * Если таймеров коллапса больше не осталось — отправляет изменения в корзину
     *
     * @param itemId ID карточки
     */
    private fun clearPending(itemId: String) {
        val cartSnapshot = pendingItems[itemId]?.cartSnapshot

        if (cartSnapshot != null) {
            // The card collapses but keeps its snapshot, so its count is still sent by the
            // following commit.
            val unfocusedCard = cartSnapshot.copy(
                countControlState = cartSnapshot.countControlState.copy(isExpanded = false),
            )
            updatePendingItem(itemId) { it.copy(collapseJob = null, cartSnapshot = unfocusedCard) }
            updateProductInList(unfocusedCard)
        } else {
            updatePendingItem(itemId) { it.copy(collapseJob = null) }
        }

        // The cart is written only after the last running timer ends, so edits on several cards go
        // out in one execute call. This card's own timer was nulled just above.
        if (pendingItems.values.none { it.collapseJob != null }) {
            // This job is launched in scope and tracked in launchedJobs so clearAllPending can
            // cancel it. It is removed on completion, including on cancellation.
            val syncJob = scope.launch { commitPendingChanges() }
            launchedJobs.add(syncJob)
            syncJob.invokeOnCompletion { launchedJobs.remove(syncJob) }
        }
    }

    /**
     * Определяет состояние счетчика для карточки: переданное состояние, иначе состояние из снимка корзины
     * (если счетчик в нем обнулен), иначе собственное состояние карточки.
     * @param card — внешняя карточка
     * @param state0 — состояние счетчика из текущего стейта
     * @return Карточка с примененным состоянием счетчика
     */
    fun resolveCountState(card: ProductCard, state0: ProductCard.CountControlState?): ProductCard {
        var state = state0
        if (state == null) {
            // The snapshot state is used only when its count is below MIN_COUNT_EPSILON. A card
            // zeroed locally then keeps showing zero until the flow drops it, instead of taking
            // the external count.
            state = pendingItems[card.id]?.cartSnapshot?.takeIf { it.countControlState.currentCount < MIN_COUNT_EPSILON }?.countControlState ?: card.countControlState
        }
        return state.let { applyPendingState(card, it) }
    }

    /**
     * Извлекает данные корзины из типизированных PendingItem структур
     * @return Мапа корзины с ключом { id товара }, значением { сами карточки для корзины }
     * */
    private fun getCartCards(): Map<String, ProductCard> {
        val result = mutableMapOf<String, ProductCard>()

        pendingItems.forEach { (itemId, pendingItem) ->
            pendingItem.cartSnapshot?.let { result[itemId] = it }
        }
        return result.toMap()
    }

    fun resetPending() {
        // Keys are copied because updatePendingItem can remove entries during the loop.
        pendingItems.keys.toList().forEach { itemId ->
            pendingItems[itemId]?.collapseJob?.cancel()
            // Snapshots are kept on purpose, so that launchSync sends them.
            updatePendingItem(itemId) { it.copy(collapseJob = null, pendingText = null) }
        }
        // This runs in appScope and is not added to launchedJobs, so clearAllPending does not
        // cancel it.
        launchSync()
    }

    fun clearAllPending() {
        // The list is copied because each job's completion handler removes it from launchedJobs.
        launchedJobs.toList().forEach { it.cancel() }
        launchedJobs.clear()

        // The map is copied because updatePendingItem removes entries during the loop. Entries
        // without a snapshot only have their timer cancelled.
        pendingItems.toMutableMap().forEach { (itemId, pendingItem) ->
            pendingItem.collapseJob?.cancel()
            pendingItem.cartSnapshot?.let { cartSnapshot ->
                val unfocusedCard = cartSnapshot.copy(
                    countControlState = cartSnapshot.countControlState.copy(isExpanded = false),
                )
                updatePendingItem(itemId) {
                    it.copy(
                        collapseJob = null,
                        cartSnapshot = null,
                        pendingText = null,
                    )
                }
                // Unsent counts are dropped here. The card is shown collapsed with its snapshot
                // values.
                updateProductInList(unfocusedCard)
            }
        }
    }

    /**
     * Сбрасывает счетчик товара и отправляет обновление в корзину
     *
     * @param item Карточка товара для сброса
     */
    fun resetItem(item: ProductCard) {
        val updatedProduct = item.copy(
            countControlState = ProductCard.CountControlState(),
        )
        scheduleDelayedCommit(updatedProduct)
        updateProductInList(updatedProduct)
    }

    /**
     * Начинает редактирование товара (разворачивает счетчик)
     *
     * Устанавливает количество не меньше одного quantum, обновляет карточку через updateProductInList
     * и запускает отложенный коммит.
     *
     * @param item Карточка товара для редактирования
     */
    fun beginEdit(item: ProductCard) {
        val currentCount = item.countControlState.currentCount
        // A count of 0 or less opens at one quantum. For example, 0 with quantum 0.5 opens at 0.5.
        val quantumCount = currentCount.takeIf { it > 0f } ?: item.getQuantum()
        val updatedProduct = item.copy(
            countControlState = item.countControlState.copy(
                isExpanded = true,
                currentCount = quantumCount,
                currentTotal = item.getTotal(quantumCount, item.forBonuses),
                textValue = NumberFormatter.formatFloatComma(quantumCount),
            ),
        )

        updateProductInList(updatedProduct)
        scheduleDelayedCommit(updatedProduct)
    }

    /**
     * Устанавливает фокус на карточку товара
     *
     * Если фокус теряется — применяет значение:
     * 1. Из pendingText (если пользователь быстро вводит)
     * 2. Иначе из текстового поля (textValue)
     *
     * Округление к quantum происходит всегда при потере фокуса.
     *
     * @param item Карточка товара
     * @param focused true — установить фокус, false — снять
     */
    fun setFocused(item: ProductCard, focused: Boolean) {
        val pendingItem = pendingItems[item.id]
        // Typed text in pendingItems forces the blur path even when the focus flag already
        // matches.
        if (pendingItem?.pendingText == null && item.countControlState.isFocused == focused) return

        if (focused) {
            // Focus stops the collapse timer so the card stays open while typing. The snapshot is
            // kept.
            pendingItem?.collapseJob?.cancel()
            updatePendingItem(item.id) { it.copy(collapseJob = null) }
            val updatedProduct = item.copy(
                countControlState = item.countControlState.copy(isFocused = true),
            )
            updateProductInList(updatedProduct)
        } else {
            // pendingText is preferred because the passed item may carry an older textValue after
            // a re-render.
            val currentText = pendingItem?.pendingText ?: item.countControlState.textValue
            updatePendingItem(item.id) { it.copy(pendingText = null) }
            val productWithText = item.copy(
                countControlState = item.countControlState.copy(
                    textValue = currentText,
                    isFocused = false,
                ),
            )
            applyQuantizedCount(productWithText)
        }
    }

    /**
     * Уменьшает количество товара
     *
     * Если текущее значение <= 0, коллапсит карточку через clearPending.
     * Иначе уменьшает на quantum и отправляет на сервер.
     *
     * Если keepAtZero = false и результат <= 0 — полностью удалять:
     * - сворачивание карточки через updateProductInList
     * - onDeleteItemFromCart для отдельного запроса сервера
     *
     * @param item Карточка товара
     */
    fun decrementItem(item: ProductCard) {
        // A card already at zero only collapses. Its timer is cancelled first so that clearPending
        // can trigger the commit.
        if (item.countControlState.currentCount <= 0f) {
            pendingItems[item.id]?.collapseJob?.cancel()
            updatePendingItem(item.id) { it.copy(collapseJob = null) }
            clearPending(item.id)
        } else {
            val quantum = item.getQuantum()
            val newCount = item.countControlState.currentCount - quantum
            // On the delete path nothing is scheduled and the count is left unchanged. The server
            // request goes through onDeleteItemFromCart.
            if (!keepAtZero && newCount <= 0f) {
                val unfocusedCard = item.copy(
                    countControlState = item.countControlState.copy(isExpanded = false),
                )
                updateProductInList(unfocusedCard)
                onDeleteItemFromCart(unfocusedCard)
            } else {
                // With keepAtZero on, applyCount clamps a negative result to 0.
                applyCount(item, newCount)
            }
        }
    }

    /**
     * Увеличивает количество товара
     *
     * Добавляет quantum и отправляет на сервер.
     *
     * @param item Карточка товара
     */
    fun incrementItem(item: ProductCard) {
        val quantum = item.getQuantum()
        // There is no limit check here; applyCount clamps to maxCount.
        val newCount = item.countControlState.currentCount + quantum
        applyCount(item, newCount)
    }

    /**
     * Устанавливает новый quantum для товара
     *
     * Обновляет структуру и сохраняет изменения через updateProductInList.
     * При наличии pending-изменений в корзине — перезапускает дебаунс отложенный коммит.
     *
     * @param item Карточка товара
     * @param newQuantum Новый QuantumState
     */
    fun setQuantum(item: ProductCard, newQuantum: ProductCard.QuantumState) {
        val updatedProduct = item.copy(quantumState = newQuantum)
        // The debounce restarts only if a snapshot already exists, so changing the quantum alone
        // never writes to the cart.
        if (pendingItems[item.id]?.cartSnapshot != null) {
            scheduleDelayedCommit(updatedProduct)
        }
        updateProductInList(updatedProduct)

        AppMetricaReporter.reportEvent(AnalyticsEvent.QUANTUM_CHANGE)
    }

    /**
     * Парсит текстовое значение и сохраняет его
     *
     * Сохраняет значение парсинга в pendingItems для восстановления при ре-рендере
     * и обновляет текст карточки через updateProductInList.
     *
     * @param item Карточка товара
     * @param newText Новый текст
     */
    fun setTextValue(item: ProductCard, newText: String) {
        val parsed = AmountParser.parse(newText)

        // Stored so that setFocused(false) applies the latest typed text.
        updatePendingItem(item.id) { it.copy(pendingText = parsed.amountString) }

        val updatedProduct = item.copy(
            countControlState = item.countControlState.copy(textValue = parsed.amountString),
        )
        updateProductInList(updatedProduct)
    }

    /**
     * Проверяет, есть ли pending-операция для товара
     *
     * @param itemId ID товара
     * @return true — в pendingItems есть запись для этого товара
     */
    fun hasPendingItem(itemId: String): Boolean = pendingItems.containsKey(itemId)

    /**
     * Объединяет две версии карусели: внешнюю (приоритет) и текущую (стейт)
     *
     * Внешняя карусель (лента) — источник данных.
     * Текущая (стейт) — локальный UI-стейт с pending-изменениями от handler'а.
     *
     * Алгоритм: обходим внешнюю; для карт Product применяем стейт из текущей кэш карты
     * через resolveCountState.
     *
     * @param externalItems Внешние Carousel items (из ленты)
     * @param currentItems Текущие Carousel items (из стейта)
     * @return Объединённые Carousel items с приоритетом внешних и актуальным countControlState
     */

    fun mergeCarousel(
        externalItems: List<CarouselUiModel.CarouselItem>,
        currentItems: List<CarouselUiModel.CarouselItem>,
    ): ImmutableList<CarouselUiModel.CarouselItem> {
        // If ids repeat, associate keeps the last item's state.
        val state = currentItems.filterIsInstance<CarouselUiModel.CarouselItem.Product>().associate { it.item.id to it.item.countControlState }

        return externalItems.map { item ->
            when (item) {
                is CarouselUiModel.CarouselItem.Product -> item.copy(
                    item = resolveCountState(
                        item.item,
                        state[item.item.id],
                    ),
                )
                else -> item
            }
        }.toImmutableList()
    }

    /**
     * Объединяет две версии списка товаров: сохраняет внешние, накладывает локальное состояние
     *
     * Логика:
     * 1. Если элемент есть в обоих — берём external; локальный стейт, если счетчик > 0 или идет таймер коллапса
     * 2. Если элемент есть только в local и для него идет таймер коллапса — сохраняем
     * 3. Если элемент есть только в external — берём без проверок
     *
     * @param externalProducts Внешний список (из ленты)
     * @param currentProducts Текущий локальный список (из стейта)
     * @return Финальный список карточек для отрисовки
     */
    fun mergeProducts(externalProducts: List<ProductCard>, currentProducts: List<ProductCard>): List<ProductCard> {
        val externalById = externalProducts.associateBy { it.id }

        val intersecting = buildList {
            for (local in currentProducts) {
                val external = externalById[local.id]
                // This is true only while a collapse timer is running for the card.
                val hasInCart = pendingItems[local.id]?.collapseJob != null

                when {
                    // Local state wins while the count is above 0 or the timer runs. Otherwise
                    // resolveCountState decides.
                    external != null && (local.countControlState.currentCount > 0f || hasInCart) -> {
                        add(resolveCountState(external, local.countControlState))
                    }
                    external != null -> {
                        add(resolveCountState(external, null))
                    }
                    // A card that disappeared from the external list stays while its timer runs,
                    // so it does not vanish mid-edit. Without a timer it is dropped.
                    hasInCart -> {
                        add(local)
                    }
                }
            }
        }

        val intersectingIds = intersecting.map { it.id }.toSet()
        // The result keeps the order of currentProducts first, followed by new external cards in
        // their own order.
        val onlyInExternal = externalProducts.filter { it.id !in intersectingIds }

        return intersecting + onlyInExternal
    }

    /**
     * Проверяет, есть ли у стейта активные локальные изменения внешнего
     *
     * Если countControlState.isFocused == true — пользователь редактирует, не перезаписываем стейт.
     * Если hasPendingItem == true — есть отложенные изменения, не перезаписываем.
     * Иначе — берём external без изменений.
     *
     * @param externalItem Внешняя карточка (не модифицируется, только читается)
     * @param currentCountControlState Стейт счетчика из локального стейта
     * @return Карточка для результата
     */
    fun applyPendingState(
        externalItem: ProductCard,
        currentCountControlState: ProductCard.CountControlState,
    ): ProductCard {
        // Local state is kept while focused or while any pending record exists for the card.
        val hasPending = currentCountControlState.isFocused || hasPendingItem(externalItem.id)
        if (!hasPending) {
            return externalItem
        } else {
            // UI редактирует — сохраняем стейт локально, не перезаписываем external
            return externalItem.copy(countControlState = currentCountControlState)
        }
    }
}
