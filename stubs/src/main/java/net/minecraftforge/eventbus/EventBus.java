// Stand-in for Forge 36: the event bus, calling each listener whose event type, and generic type if it has one, match.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        // Registering one target twice adds its listeners twice here, while Forge's bus ignores
        // the repeat.
        boolean isClass = target instanceof Class;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                Type parameter = method.getGenericParameterTypes()[0];
                Class<?> filter = parameter instanceof ParameterizedType ? rawClass(((ParameterizedType) parameter).getActualTypeArguments()[0]) : null;
                listeners.add(new Listener(method.getParameterTypes()[0], filter, event -> invoke(method, isClass ? null : target, event)));
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Consumer<T> consumer) {
        listeners.add(new Listener(GenericEvent.class, genericClassFilter, event -> consumer.accept((T) event)));
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            // Listeners run in registration order and all of them run after a cancel, whereas
            // Forge orders them by priority and skips those not marked to receive cancelled
            // events.
            if (listener.eventType.isInstance(event)
                    && (listener.genericFilter == null || event instanceof GenericEvent && ((GenericEvent<?>) event).getGenericType() == listener.genericFilter)) {
                listener.consumer.accept(event);
            }
        }
        return event.isCanceled();
    }

    private static Class<?> rawClass(Type type) {
        return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
    }

    private static void invoke(Method method, Object target, Event event) {
        try {
            method.invoke(target, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Listener {
        private final Class<?> eventType;
        private final Class<?> genericFilter;
        private final Consumer<Event> consumer;

        private Listener(Class<?> eventType, Class<?> genericFilter, Consumer<Event> consumer) {
            this.eventType = eventType;
            this.genericFilter = genericFilter;
            this.consumer = consumer;
        }
    }
}
