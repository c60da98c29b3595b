// Stand-in for Forge: an event bus calling @SubscribeEvent methods by parameter type, in the order registered.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

// A registered class gives its static methods, an object its instance methods; a cancelled event goes no further.
public class IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    public void register(Object target) {
        boolean isClass = target instanceof Class;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass) continue;
            listeners.add(event -> {
                if (!method.getParameterTypes()[0].isInstance(event)) return;
                try {
                    method.invoke(isClass ? null : target, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(method + " failed", e);
                }
            });
        }
    }

    // Returns whether the event was cancelled.
    public boolean post(Event event) {
        listeners.forEach(listener -> {
            // Cancelled events skip later listeners, while Forge still calls receiveCanceled ones.
            if (!event.isCanceled()) listener.accept(event);
        });
        return event.isCanceled();
    }
}
