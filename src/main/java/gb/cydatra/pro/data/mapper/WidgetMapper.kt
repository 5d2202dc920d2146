/*
 * Builds contract-limit and special-offer widget models from widget responses, with missing
 * strings defaulting to empty and a missing percent to 0.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.GetSpecialOfferResponse
import gb.cydatra.pro.data.source.api.response.GetWidgetResponse
import gb.cydatra.pro.domain.model.ContractLimits
import gb.cydatra.pro.domain.model.garleren.AvocadoWidget
import gb.cydatra.pro.domain.model.garleren.AvocadoWidgetType
import util.NumberConverter

/**
 * singleOrNull gives a result only when exactly one widget is present: zero widgets, two widgets
 * or a missing list all give null.
 */
fun GetWidgetResponse.toContractLimits(): ContractLimits? =
    data?.widgets?.map(GetWidgetResponse.Widget::toContractLimit)?.singleOrNull()

private fun GetWidgetResponse.Widget.toContractLimit() = ContractLimits(
    data = data?.map(GetWidgetResponse.WidgetData::toContractLimitsData).orEmpty(),
    reportUrl = reportUrl.orEmpty()
)

private fun GetWidgetResponse.WidgetData.toContractLimitsData() = ContractLimits.Data(
    name = name.orEmpty(),
    percent = percent?.toInt() ?: 0,
    limit = limit.orEmpty(),
    availableSum = availableSum.orEmpty(),
    dataPresentation = dataPresentation.orEmpty(),
    availableTitle = availableTitle.orEmpty(),
    limitTitle = limitTitle.orEmpty()
)

/**
 * Widgets map one-to-one, and each widget's type is resolved by AvocadoWidgetType.fromServerValue.
 */
fun GetSpecialOfferResponse.toAvocadoWidgets(): List<AvocadoWidget> =
    data?.widgets?.map(GetSpecialOfferResponse.Widget::toAvocadoWidget).orEmpty()

private fun GetSpecialOfferResponse.Widget.toAvocadoWidget() = AvocadoWidget(
    type = AvocadoWidgetType.fromServerValue(type),
    title = title.orEmpty(),
    percent = percent?.toInt() ?: 0,
    dataPresentation = dataPresentation.orEmpty(),
    reportUrl = reportUrl.orEmpty(),
    data = data?.let {
        // A widget without data keeps data null rather than getting an empty Data; plan and fact
        // both go through NumberConverter.
        AvocadoWidget.Data(
            plan = NumberConverter.convert(it.plan),
            fact = NumberConverter.convert(it.fact)
        )
    }
)
