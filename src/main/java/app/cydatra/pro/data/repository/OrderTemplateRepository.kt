/*
 * Keeps each order template's product list in memory and pushes edits to the server. Local edits
 * to a template's products are applied to a live StateFlow at once. A save request follows after a
 * one-second pause that restarts with each new edit. When a debounced save fails, the template's
 * list in the live flow goes back to the last confirmed list, the status flow becomes UpdateFailed
 * and the error is emitted on a shared flow. Create, edit, rename, restore, delete and lookup
 * calls run the API on the IO dispatcher, sending the install id, phone and current shop id with
 * each request. A template should be loaded with setTemplateProducts before it is edited, so that
 * a rollback has a list to return to.
 */
package app.cydatra.pro.data.repository

import app.api.SweetLifeApi
import gb.cydatra.pro.data.mapper.ApiExceptionMapper
import gb.cydatra.pro.data.mapper.toDalteRio
import gb.cydatra.pro.data.mapper.toProductPreviews
import gb.cydatra.pro.data.mapper.toProductRequest
import gb.cydatra.pro.data.source.api.request.dalterio.BaseOrderTemplateRequest
import gb.cydatra.pro.data.source.api.request.dalterio.CreateOrderTemplateRequest
import gb.cydatra.pro.data.source.api.request.dalterio.GetDalteRioRequest
import gb.cydatra.pro.data.source.api.request.dalterio.OrderTemplateProductRequest
import gb.cydatra.pro.data.source.api.request.dalterio.UpdateOrderTemplateRequest
import gb.cydatra.pro.data.source.api.response.BaseResponse.Companion.processResponse
import gb.cydatra.pro.data.source.api.response.dalterio.CreateOrderTemplateResponse
import gb.cydatra.pro.data.source.api.response.dalterio.GetOrderTemplateProductsResponse
import gb.cydatra.pro.data.source.api.response.dalterio.GetDalteRioResponse
import gb.cydatra.pro.domain.model.dalterio.OrderTemplate
import gb.cydatra.pro.domain.model.dalterio.OrderTemplateProduct
import gb.cydatra.pro.domain.model.dalterio.OrderTemplateProductPreview
import gb.cydatra.pro.domain.model.dalterio.TemplatesUpdatingState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import repository.AppInfo
import repository.OrderTemplateApi
import repository.ShopApi
import repository.UserApi

/**
 * Holds three pieces of shared state: the confirmed lists in templatesById, the live lists in
 * _templatesFlow and the update status in _templateItemsFlow. Public methods mutate them from
 * whichever thread calls them.
 */
class OrderTemplateRepository(
    private val applicationIoScope: CoroutineScope,
    private val dispatcherIo: CoroutineDispatcher,
    private val api: SweetLifeApi,
    private val userRepository: UserApi,
    private val deviceRepository: AppInfo,
    private val shopRepository: ShopApi,
) : OrderTemplateApi {

    /**
     * At most one debounced save is pending per template; each new edit cancels that template's
     * previous one. saveJob holds the most recently started save.
     */
    private var saveJob: Job? = null

    /**
     * Maps a template id to the save job last started for it. An entry is replaced on the next
     * edit and never removed, so it may point at a finished job; cancelling a finished job does
     * nothing.
     */
    private val saveJobsByTemplate = HashMap<String, Job>()

    /**
     * Last product lists confirmed by the server or loaded through setTemplateProducts. A failed save
     * rolls the live flow back to these.
     */
    private var templatesById: Map<String, List<OrderTemplateProduct>> = emptyMap()

    /**
     * Live lists, including local edits that the server has not confirmed yet. Observers of
     * getTemplatesFlow see every optimistic change.
     */
    private val _templatesFlow = MutableStateFlow<Map<String, List<OrderTemplateProduct>>>(emptyMap())
    override fun getTemplatesFlow(): StateFlow<Map<String, List<OrderTemplateProduct>>> =
        _templatesFlow.asStateFlow()

    /**
     * Starts as UpdateSucceeded, so nothing shows as pending before the first edit.
     */
    private val _templateItemsFlow = MutableStateFlow<TemplatesUpdatingState>(
        TemplatesUpdatingState.UpdateSucceeded.INSTANCE
    )
    override fun getTemplatesUpdatingStateFlow(): StateFlow<TemplatesUpdatingState> =
        _templateItemsFlow.asStateFlow()

    /**
     * Created with no replay and no buffer, so an error emitted while nothing is collecting is
     * dropped.
     */
    private val _updateErrors = MutableSharedFlow<Throwable>()

    override fun getTemplateEvents(): SharedFlow<Throwable> = _updateErrors.asSharedFlow()

    private fun getDeviceId() = deviceRepository.getInstallId()

    private fun getPhone() = userRepository.getPhone()

    private fun getShopId() = shopRepository.getCurrentShopId()

    // Sends the template after a short pause; a newer edit cancels the pending save.
    private fun saveTemplateDebounced(templateId: String) {
        // The status is set before the old job is cancelled, so observers see the pending state
        // even when a save is being restarted.
        _templateItemsFlow.value = TemplatesUpdatingState.UpdateScheduled.INSTANCE
        // Cancelling a job that is waiting in delay raises a CancellationException. The exception
        // handler ignores it, so a superseded save triggers no rollback and no error event.
        saveJobsByTemplate[templateId]?.cancel()
        // Receives any other exception from the save job, such as a network failure or the mapped
        // API exception. Emitting needs a coroutine, so the handler launches one.
        val handler = CoroutineExceptionHandler { _, throwable ->
            revertTemplatesOf(templateId)
            applicationIoScope.launch {
                _updateErrors.emit(throwable)
            }
        }
        saveJob = applicationIoScope.launch(handler) {
            // The snapshot is taken when the job starts, and each updateTemplateProduct call
            // restarts the job. The request therefore carries the list as of the latest edit that
            // scheduled it.
            val products = _templatesFlow.value
            // Debounce window. For example, three edits 300 ms apart send one request, 1000 ms
            // after the third edit.
            delay(1000L)
            // If the template is absent from the live map, products is sent as null.
            val requestedProducts = products[templateId]?.map {
                OrderTemplateProductRequest(
                    it.product.article,
                    it.amount
                )
            }
            val response = api.editOrderTemplate(
                getDeviceId(), getPhone(), getShopId(),
                UpdateOrderTemplateRequest(
                    id = templateId,
                    name = null,
                    products = requestedProducts
                )
            )
            // An exception thrown here reaches the handler above, which rolls this template back.
            if (!response.isSuccess)
                throw ApiExceptionMapper.toApiException(response)
            _templateItemsFlow.value = TemplatesUpdatingState.UpdateSucceeded.INSTANCE
            // The confirmed snapshot becomes the new rollback baseline for this template.
            products[templateId]?.let { templatesById = templatesById.plus(templateId to it) }
        }
        saveJob?.let { saveJobsByTemplate[templateId] = it }
    }

    // Marks the update as failed and restores the last saved products of the template.
    private fun revertTemplatesOf(templateId: String?) {
        // With a null id only the status changes. With an id, a template that has no baseline is
        // reset to an empty list. Templates absent from the live map stay absent.
        _templateItemsFlow.value = TemplatesUpdatingState.UpdateFailed.INSTANCE
        if (templateId != null) {
            _templatesFlow.update { products ->
                products.mapValues { (productId, product) ->
                    if (productId == templateId) {
                        val alternative = templatesById[templateId]
                        alternative ?: emptyList()
                    } else product
                }
            }
        }
    }

    /**
     * Optimistic update first, then a debounced save of the whole template.
     */
    override fun updateTemplateProduct(templateId: String, templateProduct: OrderTemplateProduct) {
        updateLocalTemplateProduct(templateId, templateProduct)
        saveTemplateDebounced(templateId)
    }

    private fun updateLocalTemplateProduct(
        templateId: String,
        product: OrderTemplateProduct,
    ) {
        // Products are matched by article. A match gets the new amount and selected flag and keeps
        // its other fields. With no match the product is appended; for example, a list with
        // articles x and y plus an update for z becomes x, y, z. A template id missing from the
        // map leaves the map unchanged.
        var modified = false
        _templatesFlow.update { templates ->
            templates.mapValues { (templateProductId, products) ->
                if (templateProductId != templateId) products
                else {
                    val updatedProducts = products.map { productPreview ->
                        if (product.product.article != productPreview.product.article) productPreview
                        else {
                            modified = true
                            productPreview.copy(
                                amount = product.amount,
                                selected = product.selected
                            )
                        }
                    }
                    if (modified)
                        updatedProducts
                    else products + product
                }
            }
        }
    }

    /**
     * Reads from the server only. Neither flow is touched.
     */
    override suspend fun getOrderTemplateProducts(templateId: String): List<OrderTemplateProductPreview> {
        val response = withContext(dispatcherIo) {
            api.getOrderTemplateProducts(
                getDeviceId(), getPhone(), getShopId(),
                BaseOrderTemplateRequest(id = templateId)
            )
        }
        if (!response.isSuccess)
            throw ApiExceptionMapper.toApiException(response)
        // A successful response is cast to GetOrderTemplateProductsResponse, so any other response
        // type throws ClassCastException.
        return (response as GetOrderTemplateProductsResponse).toProductPreviews()
    }

    /**
     * Sets the baseline and the live list together, so a later rollback returns to exactly this
     * list. Passing null drops the template from both.
     */
    override suspend fun setTemplateProducts(
        templateId: String,
        products: List<OrderTemplateProduct>?
    ) {
        withContext(dispatcherIo) {
            if (products == null) {
                templatesById = templatesById.minus(templateId)
                _templatesFlow.update { it.minus(templateId) }
            } else {
                templatesById = templatesById.plus(templateId to products)
                _templatesFlow.update { it.plus(templateId to products) }
            }
        }
    }

    /**
     * Unavailable products always end up unselected, whatever value is passed. Selection changes
     * stay local and start no save.
     */
    override fun setAllProductsSelected(
        templateId: String,
        selected: Boolean,
    ) {
        _templatesFlow.update { products ->
            products.mapValues { (productId, productPreviews) ->
                if (productId != templateId) productPreviews
                else productPreviews.map {
                    it.copy(selected = it.available && selected)
                }
            }
        }
    }

    /**
     * Unlike setAllProductsSelected, availability is not checked, and no save is scheduled.
     */
    override fun setProductSelected(
        templateId: String,
        article: String,
        selected: Boolean,
    ) {
        _templatesFlow.update { products ->
            products.mapValues { (productId, productPreviews) ->
                if (productId != templateId) productPreviews
                else productPreviews.map {
                    if (it.product.article != article) it
                    else it.copy(selected = selected)
                }
            }
        }
    }

    /**
     * Shared by editOrderTemplate and renameTemplate. The status is set to UpdateScheduled before
     * the request, and the callers compare against that value when something fails.
     */
    private suspend fun saveTemplateRemotelyOf(
        orderTemplateId: String,
        name: String?,
        products: List<OrderTemplateProductRequest>?,
    ) {
        val response = withContext(dispatcherIo) {
            _templateItemsFlow.value = TemplatesUpdatingState.UpdateScheduled.INSTANCE
            return@withContext api.editOrderTemplate(
                getDeviceId(), getPhone(), getShopId(),
                UpdateOrderTemplateRequest(orderTemplateId, name, products)
            )
        }
        response.processResponse()
    }

    /**
     * Creates a template on the server from the previews and returns its new id. The local maps
     * are not changed.
     */
    override suspend fun addOrderTemplate(
        name: String,
        description: String,
        items: List<OrderTemplateProductPreview>,
    ): String {
        try {
            val response = withContext(dispatcherIo) {
                _templateItemsFlow.value = TemplatesUpdatingState.UpdateScheduled.INSTANCE
                return@withContext api.addOrderTemplate(
                    getDeviceId(), getPhone(), getShopId(),
                    CreateOrderTemplateRequest(
                        name = name,
                        description = description,
                        products = items.map { it.toProductRequest() },
                    )
                )
            }
            if (!response.isSuccess)
                throw ApiExceptionMapper.toApiException(response)
            val responseSuccess = (response as CreateOrderTemplateResponse)
            val orderTemplateId = responseSuccess.data?.orderTemplateId
            // A success response that carries no id is still treated as a failure.
            if (orderTemplateId == null) {
                revertTemplatesOf(null)
                throw ApiExceptionMapper.toApiException(responseSuccess)
            }
            _templateItemsFlow.value = TemplatesUpdatingState.UpdateSucceeded.INSTANCE
            return orderTemplateId
        } catch (e: Exception) {
            // UpdateFailed is set only if success was not reached. With a null id the rollback
            // changes just the status. The exception is always rethrown.
            if (_templateItemsFlow.value != TemplatesUpdatingState.UpdateSucceeded.INSTANCE)
                revertTemplatesOf(null)
            throw e
        }
    }

    /**
     * On success the template is removed from both maps, so it has to be loaded again through
     * setTemplateProducts before further local edits.
     */
    override suspend fun editOrderTemplate(
        templateId: String,
        name: String,
        items: List<OrderTemplateProductPreview>,
    ) {
        try {
            saveTemplateRemotelyOf(templateId, name, items.map { it.toProductRequest() })
            _templateItemsFlow.value = TemplatesUpdatingState.UpdateSucceeded.INSTANCE
            templatesById = templatesById.minus(templateId)
            _templatesFlow.update { it.minus(templateId) }
        } catch (e: Exception) {
            if (_templateItemsFlow.value != TemplatesUpdatingState.UpdateSucceeded.INSTANCE)
                // Rolls the live list back to the last confirmed list for this template.
                revertTemplatesOf(templateId)
            throw e
        }
    }

    /**
     * Only calls the server; the local maps are not changed.
     */
    override suspend fun restoreOrderTemplate(templateId: String) {
        val response = withContext(dispatcherIo) {
            api.restoreOrderTemplate(
                getDeviceId(), getPhone(), getShopId(),
                BaseOrderTemplateRequest(
                    id = templateId,
                )
            )
        }
        response.processResponse()
    }

    /**
     * Fetches templates for the given articles, mapped through toDalteRio.
     */
    override suspend fun getDalteRio(articles: List<String>): List<OrderTemplate> {
        val response = withContext(dispatcherIo) {
            api.getDalteRio(
                getDeviceId(), getPhone(), getShopId(),
                GetDalteRioRequest(articles)
            )
        }
        if (!response.isSuccess)
            throw ApiExceptionMapper.toApiException(response)
        // A successful response is assumed to be GetDalteRioResponse.
        return (response as GetDalteRioResponse).toDalteRio()
    }

    /**
     * Sends null products, so only the name is part of the request. Local product lists are left
     * as they are.
     */
    override suspend fun renameTemplate(templateId: String, name: String) {
        try {
            saveTemplateRemotelyOf(templateId, name, null)
            _templateItemsFlow.value = TemplatesUpdatingState.UpdateSucceeded.INSTANCE
        } catch (e: Exception) {
            if (_templateItemsFlow.value != TemplatesUpdatingState.UpdateSucceeded.INSTANCE)
                revertTemplatesOf(null)
            throw e
        }
    }

    /**
     * The template stays in the local maps after deletion; callers remove it through
     * setTemplateProducts with null.
     */
    override suspend fun deleteTemplate(templateId: String) {
        val response = withContext(dispatcherIo) {
            api.deleteOrderTemplate(
                getDeviceId(), getPhone(), getShopId(),
                BaseOrderTemplateRequest(
                    id = templateId,
                )
            )
        }
        response.processResponse()
    }

    private companion object
}
