package events;

/**
 * A change of the catalog or cart filter, sent to CatalogFilterInteractor's listeners; applied is
 * true when the change comes from applying the filter screen.
 */
public class FilterChangeEvent {
    private final boolean applied;

    public FilterChangeEvent() {
        this(false);
    }

    public FilterChangeEvent(boolean applied) {
        this.applied = applied;
    }
}
