/*
 * Empty class whose type is its only content.
 */
package gb.cydatra.pro.domain.legacy.event;

public final class GetChatMessageEvent {
}
