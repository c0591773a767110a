/*
 * Captures the class a subclass supplies as its type argument, then uses it to build new instances
 * and read that class's annotations.
 */
package cn.zenlatec.utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 泛型实体父类
 * 用于通过反射创建泛型类型的对象
 */
public class GenericObject<T> {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    private Class<T> clazz = null;

    @SuppressWarnings("unchecked")
    public GenericObject() {
        // Only a subclass declaring a concrete argument, such as extends GenericObject<Foo>,
        // yields a ParameterizedType here.
        Type type = getClass().getGenericSuperclass();
        try{
            // Anything else (a direct instance, or an argument that is itself generic or a type
            // variable) fails the cast, is logged, and leaves clazz null.
            this.clazz = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
        }catch (Exception e){
            logger.warn("泛型类型获取失败==>{}未指定类型",this.getClass().getName());
        }
    }

    /** 获取class */
    public Class<T> getGenericClass() {
        return this.clazz;
    }

    /** 获取新实例的泛型实体对象 */
    public T object() {
        try {
            // Needs a no-argument constructor; any failure, including a null clazz, is rethrown
            // wrapped in RuntimeException.
            return this.clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** 获取注解 */
    public <A extends Annotation> A getAnnotation(Class<A> aClass) {
        return clazz.getAnnotation(aClass);
    }

    /** 获取所有注解 */
    public List<Annotation> getAnnotations() {
        return Arrays.stream(this.clazz.getAnnotations()).toList();
    }

}
