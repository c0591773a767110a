/*
 * Field constraint for string length between min and max, marked with VaildFiled. Both bounds have
 * defaults, so either may be given alone, and message is aliased to VaildFiled.message.
 */
package cn.zenlatec.annotation.vaild;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.annotation.AliasFor;

/**
 * 字符串长度范围
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@VaildFiled
public @interface Length {
    int min() default 0;

    int max() default Integer.MAX_VALUE;

    @AliasFor(annotation = VaildFiled.class)
    String message() default "长度不符合要求";
}
