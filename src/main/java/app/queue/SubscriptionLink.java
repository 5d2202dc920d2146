/*
 * Marker interface combining QueueBase and Tb.c_2 without adding any methods.
 */
package app.queue;

public interface SubscriptionLink extends QueueBase, Tb.c_2 {
}
