/*
 * Abstract factory: subclasses implement build to create one component object.
 */
package app.component;

public abstract class ComponentBuilder {

    public abstract Object build();

}
