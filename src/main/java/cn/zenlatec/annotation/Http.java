package cn.zenlatec.annotation;

import cn.zenlatec.emuns.Method;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * http基础注解,只能用于注解HTTP请求
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Http {
    /**
     * 请求的地址
     *
     * @return
     */
    String url() default "";

    /**
     * 请求的方法
     *
     * @return
     */
    Method type();
}
