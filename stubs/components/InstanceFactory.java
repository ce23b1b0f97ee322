package components;

/** Stand-in for Firebase (not served by any registry): ComponentFactory; builds a component from the container. */
public interface InstanceFactory {
    Object create(ComponentLookup lookup);
}
