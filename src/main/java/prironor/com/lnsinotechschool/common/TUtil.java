/*
 * Creates an instance of a generic type argument through reflection and returns null instead of
 * throwing on failure.
 */
package prironor.com.lnsinotechschool.common;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 按直接父类的第 i 个泛型参数创建实例；父类无泛型参数或无法实例化时返回 null。
 */
public class TUtil {

    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        try {
            Type superType = o.getClass().getGenericSuperclass();
            // Only the direct superclass is read. A class two levels below the generic parent gets
            // a plain Class here, and the method returns null.
            if (!(superType instanceof ParameterizedType)) {
                return null;
            }
            Type arg = ((ParameterizedType) superType).getActualTypeArguments()[i];
            if (!(arg instanceof Class)) {
                return null;
            }
            // newInstance needs an accessible no-argument constructor. A bad index, an abstract
            // type or a failing constructor ends in the catch and returns null.
            return ((Class<T>) arg).newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
