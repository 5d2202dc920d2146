package repository;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.domain.model.dalterio.OrderTemplateProduct;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import java.util.List;

/**
 * The flow and event getters, setTemplateArchived, setTemplateDefault and updateTemplateProduct
 * are synchronous. The rest suspend and return their result or COROUTINE_SUSPENDED.
 */
public interface OrderTemplateApi {
    Object addTemplateItems(String templateId, List<OrderTemplateProduct> items, Continuation continuation);

    Object createTemplate(String name, String comment, Continuation continuation);

    Object deleteTemplate(String templateId, Continuation continuation);

    /**
     * templateIds is a raw List, so its contents are unchecked.
     */
    Object deleteTemplates(List<String> templateIds, Continuation<? super List<gb.cydatra.pro.domain.model.dalterio.OrderTemplate>> continuation);

    Object duplicateTemplate(String templateId, String name, List<gb.cydatra.pro.domain.model.dalterio.OrderTemplateProductPreview> items, Continuation continuation);

    SharedFlow<Throwable> getTemplateEvents();

    StateFlow<gb.cydatra.pro.domain.model.dalterio.TemplatesUpdatingState> getTemplateItemsFlow();

    StateFlow<java.util.Map<String, List<OrderTemplateProduct>>> getTemplatesFlow();

    Object loadTemplate(String templateId, Continuation continuation);

    Object removeTemplateProduct(String article, Continuation<? super List<gb.cydatra.pro.domain.model.dalterio.OrderTemplateProductPreview>> continuation);

    void setTemplateArchived(String templateId, boolean archived);

    void setTemplateDefault(String templateId, String name, boolean isDefault);

    Object updateTemplate(String templateId, String name, List<gb.cydatra.pro.domain.model.dalterio.OrderTemplateProductPreview> items, Continuation<? super String> continuation);

    void updateTemplateProduct(String templateId, OrderTemplateProduct product);
}
