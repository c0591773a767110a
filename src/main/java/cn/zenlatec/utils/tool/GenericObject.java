/*
 * Captures the concrete type argument a subclass supplies, then uses that class to create
 * instances and read its annotations. All three later methods depend on the constructor having
 * captured the class.
 */
package cn.zenlatec.utils.tool;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 泛型对象
 */
public class GenericObject<T> {

    private final Logger logger = LoggerFactory.getLogger(getClass());
    private Class<T> clazz = null;

    @SuppressWarnings("unchecked")
    public GenericObject() {
        var type = getClass().getGenericSuperclass();
        try {
            // Succeeds only when the runtime class directly extends GenericObject with a plain
            // class argument; a raw instance, type variable or parameterized argument fails the
            // cast, leaving clazz null.
            clazz = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
        } catch (Exception e) {
            logger.warn("泛型类型获取失败==>{}未指定类型", getClass().getName());
        }
    }

    public Class<T> getGenericClass() {
        return clazz;
    }

    /**
     * 实例化
     * @return T
     */
    public T object() {
        try {
            // Requires an accessible no-argument constructor; checked reflection errors, and a
            // null clazz, surface as RuntimeException.
            return clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取指定注解
     */
    public <A extends Annotation> A getAnnotation(Class<A> aClass){
        return clazz.getAnnotation(aClass);
    }

    /**
     * 获取所有注解
     */
    public List<Annotation> getAnnotations(){
        // Includes inherited annotations and returns an unmodifiable list.
        return Arrays.stream(clazz.getAnnotations()).toList();
    }
}
