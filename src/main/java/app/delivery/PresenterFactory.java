/*
 * Builds a DeliveryTrackingViewModel for one given DeliveryPayload.
 */
package app.delivery;

import gb.cydatra.pro.ui.screen.delivery.DeliveryPayload;

public interface PresenterFactory {
    DeliveryTrackingViewModel create(DeliveryPayload payload);
}
