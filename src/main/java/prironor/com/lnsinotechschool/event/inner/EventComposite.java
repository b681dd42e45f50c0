/*
 * Holds one registered object's subscriptions. Each subscribed method listens on the shared stream
 * for events of its single parameter type. Every delivery, whether live or replayed from the
 * sticky map, is posted to the main thread. targets and methods grow together, one entry per
 * subscribed method, so replay can find each method's owner. Disposing the CompositeDisposable
 * ends the stream subscriptions, and deliveries already posted are then skipped.
 */
package prironor.com.lnsinotechschool.event.inner;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import prironor.com.lnsinotechschool.event.IEvent;

/**
 * 一个注册对象的全部订阅。事件按参数类型分发，在主线程调用订阅方法；dispose 后不再回调。
 */
public class EventComposite {

    /**
     * One handler shared by all instances, so callbacks run on the main thread whichever thread
     * emitted the event.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final CompositeDisposable compositeDisposable;
    /**
     * targets and methods stay index-aligned: entry i of each belongs to the same subscription.
     */
    private final List<Object> targets = new ArrayList<>();
    private final List<Method> methods = new ArrayList<>();

    EventComposite(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * The method must have exactly one parameter, because getParameterTypes()[0] is read both here
     * and during sticky replay.
     */
    void subscribe(final Object target, final Method method) {
        // getDeclaredMethods also yields private methods, and this makes them callable through
        // reflection.
        method.setAccessible(true);
        targets.add(target);
        methods.add(method);
        // ofType filters by instance of the parameter class, so a method that takes a supertype
        // also receives events of its subclasses.
        compositeDisposable.add(EventBase.SUBJECT.ofType(method.getParameterTypes()[0])
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object event) {
                        deliver(target, method, event);
                    }
                }));
    }

    /**
     * 把缓存的粘性事件补发给本对象中参数类型相符的方法。
     */
    public void subscriberSticky(Map<Class<?>, IEvent> stickyEvents) {
        // Each sticky event is tested against every method, so one event may reach several methods
        // and one method may get several events, in the map's iteration order.
        for (IEvent event : stickyEvents.values()) {
            for (int i = 0; i < methods.size(); i++) {
                if (methods.get(i).getParameterTypes()[0].isInstance(event)) {
                    deliver(targets.get(i), methods.get(i), event);
                }
            }
        }
    }

    private void deliver(final Object target, final Method method, final Object event) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the runnable runs, not when it is posted, so an event posted just
                // before dispose is dropped instead of reaching the object.
                if (compositeDisposable.isDisposed()) {
                    return;
                }
                try {
                    method.invoke(target, event);
                } catch (InvocationTargetException e) {
                    // The subscriber's own exception is unwrapped and rethrown on the main thread,
                    // where it becomes an uncaught exception.
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
