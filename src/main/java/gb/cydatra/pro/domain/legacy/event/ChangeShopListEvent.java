package gb.cydatra.pro.domain.legacy.event;

/**
 * Subscribers react to the type alone, so any two instances are interchangeable.
 */
public class ChangeShopListEvent {

	public ChangeShopListEvent() {
		/* здесь нет значимой информации так как это всего лишь событие */
	}
}
