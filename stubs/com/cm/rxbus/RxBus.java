/*
 * Stand-in for the com.cm:rxbus RxBus: non-sticky events to the registered objects' public
 * @Subscribe methods whose single parameter accepts the event. Always delivered on the main thread:
 * at once when posted there, otherwise through a Handler on the main Looper.
 */
package com.cm.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final Map<Object, List<Method>> subscribers = new IdentityHashMap<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Method m : subscriber.getClass().getMethods()) {
            if (m.isAnnotationPresent(Subscribe.class) && m.getParameterTypes().length == 1) {
                m.setAccessible(true);
                methods.add(m);
            }
        }
        subscribers.put(subscriber, methods);
    }

    public synchronized void unRegister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    private void deliver(Object event) {
        List<Map.Entry<Object, List<Method>>> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers.entrySet());
        }
        for (Map.Entry<Object, List<Method>> target : targets) {
            for (Method m : target.getValue()) {
                if (!m.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                synchronized (this) {
                    if (!subscribers.containsKey(target.getKey())) {
                        break;
                    }
                }
                try {
                    m.invoke(target.getKey(), event);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
