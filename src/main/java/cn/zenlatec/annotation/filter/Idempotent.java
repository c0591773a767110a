/*
 * Runtime method annotation configuring a duplicate-submission check: an optional key, the message
 * returned on a repeat, and a window in seconds that defaults to 5.
 */
package cn.zenlatec.annotation.filter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 幂等性检测,超时时间内重复提交直接返回
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Idempotent {
    String key() default "";

    String message() default "请勿重复提交";

    /**
     * 超时时间(秒)
     */
    long timeout() default 5;
}
