/*
 * Wraps the default EventBus so screens can register and unregister without checks of their own.
 * Registration only happens when a Subscribe method exists somewhere in the class chain and the
 * object isn't registered yet.
 */
package app.ext.support.lib.event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Registers screens with the default EventBus; a class with no {@link Subscribe} method is left
 * out, since EventBus refuses it.
 */
public class EventBusHelper {
    private static final EventBusHelper INSTANCE = new EventBusHelper();

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        // Both checks guard against EventBus throwing, either on a subscriber with no Subscribe
        // method or on a second register of the same object.
        if (hasSubscribeMethod(subscriber.getClass()) && !bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        // Unregistering an object that was never registered is a no-op.
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    private static boolean hasSubscribeMethod(Class<?> clazz) {
        // The walk goes up the superclasses and stops at null or at the first class whose name
        // starts with "android", so framework classes are never scanned.
        for (Class<?> c = clazz; c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            // getDeclaredMethods also returns private methods, but it leaves out inherited ones,
            // which is why each superclass is checked in turn.
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
