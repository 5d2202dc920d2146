/*
 * Declares order template operations. Suspending calls create, rename, edit, delete, restore and
 * fill templates. Synchronous calls change product selection and update single products. Template
 * state is exposed through a StateFlow of products per String key, a StateFlow of updating state,
 * and a SharedFlow of Throwable events.
 */
package repository;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.domain.model.dalterio.OrderTemplateProduct;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import java.util.List;

/**
 * The flow and event getters, setAllProductsSelected, setProductSelected and updateTemplateProduct
 * are synchronous. The rest suspend and return their result or COROUTINE_SUSPENDED.
 */
public interface OrderTemplateApi {
    /**
     * Takes full OrderTemplateProduct items, while addOrderTemplate and editOrderTemplate take
     * OrderTemplateProductPreview items.
     */
    Object setTemplateProducts(String templateId, List<OrderTemplateProduct> products, Continuation continuation);

    Object renameTemplate(String templateId, String name, Continuation continuation);

    Object deleteTemplate(String templateId, Continuation continuation);

    /**
     * articles is a raw List, so its contents are unchecked.
     */
    Object getDalteRio(List<String> articles, Continuation<? super List<gb.cydatra.pro.domain.model.dalterio.OrderTemplate>> continuation);

    /**
     * Changes name and items together in one call, unlike renameTemplate.
     */
    Object editOrderTemplate(String templateId, String name, List<gb.cydatra.pro.domain.model.dalterio.OrderTemplateProductPreview> items, Continuation continuation);

    /**
     * Emits Throwable values; a SharedFlow keeps no current value, so only active collectors
     * receive them.
     */
    SharedFlow<Throwable> getTemplateEvents();

    StateFlow<gb.cydatra.pro.domain.model.dalterio.TemplatesUpdatingState> getTemplatesUpdatingStateFlow();

    /**
     * A StateFlow always holds a value, so collectors see the current map at once.
     */
    StateFlow<java.util.Map<String, List<OrderTemplateProduct>>> getTemplatesFlow();

    Object restoreOrderTemplate(String templateId, Continuation continuation);

    Object getOrderTemplateProducts(String templateId, Continuation<? super List<gb.cydatra.pro.domain.model.dalterio.OrderTemplateProductPreview>> continuation);

    /**
     * Synchronous; selected applies to every product of the template.
     */
    void setAllProductsSelected(String templateId, boolean selected);

    /**
     * Picks one product within the template by its article string.
     */
    void setProductSelected(String templateId, String article, boolean selected);

    /**
     * Resumes with a String.
     */
    Object addOrderTemplate(String name, String description, List<gb.cydatra.pro.domain.model.dalterio.OrderTemplateProductPreview> items, Continuation<? super String> continuation);

    /**
     * Synchronous; replaces nothing by id alone but takes the whole OrderTemplateProduct.
     */
    void updateTemplateProduct(String templateId, OrderTemplateProduct product);
}
