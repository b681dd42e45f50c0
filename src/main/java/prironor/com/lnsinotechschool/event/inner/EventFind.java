/*
 * Walks the target's class and then each superclass, stopping at the first class whose name starts
 * with java., javax. or android. It subscribes every @Subscribe method with exactly one parameter
 * through a new EventComposite that shares the given disposable.
 */
package prironor.com.lnsinotechschool.event.inner;

import java.lang.reflect.Method;

import io.reactivex.disposables.CompositeDisposable;
import prironor.com.lnsinotechschool.event.item.Subscribe;

/**
 * 查找对象（含父类）中带 @Subscribe、只有一个参数的方法，并把它们订阅到总线。
 */
public class EventFind {

    public static EventComposite findAnnotatedSubscriberMethods(Object target, CompositeDisposable disposable) {
        EventComposite composite = new EventComposite(disposable);
        // The walk ends at the first platform class. For a screen that extends an app base
        // activity, both app classes are scanned and the android.app classes are not.
        for (Class<?> c = target.getClass(); c != null && !isSystemClass(c.getName()); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                boolean annotated = method.isAnnotationPresent(Subscribe.class);
                // Annotated methods with zero parameters or with two or more are skipped without
                // any error.
                if (annotated && method.getParameterTypes().length == 1) {
                    composite.subscribe(target, method);
                }
            }
        }
        return composite;
    }

    private static boolean isSystemClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }
}
