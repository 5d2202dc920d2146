package events;

/**
 * Posted on the old bus when the catalog filter screen saves its filter.
 */
public class FilterSavedEvent {
}
