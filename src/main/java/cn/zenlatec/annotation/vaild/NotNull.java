/*
 * Field constraint whose only setting is message, which @AliasFor maps onto VaildFiled.message for
 * Spring's merged-annotation lookups.
 */
package cn.zenlatec.annotation.vaild;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.annotation.AliasFor;

/**
 * 不能为null
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@VaildFiled
public @interface NotNull {
    @AliasFor(annotation = VaildFiled.class)
    String message() default "不能为空";
}
