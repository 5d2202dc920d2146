/*
 * Lazily creates one component from its builder and returns that same instance from every acquire,
 * counting each call; peek reads it without building or counting, so it gives null before the
 * first acquire.
 */
package app.component;

import logging.LogPlatform;

public class ComponentHolder {

    private ComponentBuilder builder;
    private Object component;
    private int ownerCount = 0;

    public ComponentHolder(ComponentBuilder builder) {
        this.builder = builder;
    }

    /**
     * Throws before the count changes when the builder is null; the builder runs only while no
     * component is held.
     */
    public Object acquire() throws ComponentException {
        if (builder == null)
            throw new ComponentException("Unable to create component. ComponentBuilder is null");

        if (component == null) {
            component = builder.build();
            LogPlatform.debug("Component %s created", component.getClass().getSimpleName());
        }

        ownerCount++;
        LogPlatform.debug("Component %s owner count %d", component.getClass().getSimpleName(), ownerCount);
        return component;
    }

    public Object peek() {
        return component;
    }

}
