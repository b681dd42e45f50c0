/*
 * Marks subscriber methods for the bus. It is kept at runtime so reflection can read it, and
 * threadMode chooses the callback thread, MAIN_THREAD by default.
 */
package prironor.com.lnsinotechschool.event.item;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import prironor.com.lnsinotechschool.event.inner.ThreadMode;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Subscribe {
    /**
     * 线程调度
     * @return 回调所在的线程
     */
    ThreadMode threadMode() default ThreadMode.MAIN_THREAD;
}
