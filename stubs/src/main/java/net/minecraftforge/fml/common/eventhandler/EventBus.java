package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Forge's event bus: register finds an object's @SubscribeEvent methods, post calls
 * those whose event type matches. A handler may unregister itself while it is being called.
 */
public class EventBus {
    private final Map<Object, List<Method>> listeners = new LinkedHashMap<>();

    public void register(Object target) {
        List<Method> methods = new ArrayList<>();
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                // Handlers may sit in private nested classes.
                method.setAccessible(true);
                methods.add(method);
            }
        }
        // Registering again replaces the methods, while Forge ignores a second register.
        listeners.put(target, methods);
    }

    public void unregister(Object target) {
        listeners.remove(target);
    }

    /**
     * Forge's post returns whether the event was cancelled; this one returns nothing.
     */
    public void post(Event event) {
        for (Map.Entry<Object, List<Method>> entry : new ArrayList<>(listeners.entrySet())) {
            for (Method method : entry.getValue()) {
                if (!method.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    method.invoke(entry.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
