package events;

/**
 * Posted on the old bus when the catalog filter screen has applied its filter.
 */
public class FilterAppliedEvent {
}
