/*
 * Field constraint with a required minimum length, meta-annotated with VaildFiled; its message is
 * aliased, so merged lookups of VaildFiled return this text.
 */
package cn.zenlatec.annotation.vaild;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.annotation.AliasFor;

/**
 * 最小长度
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@VaildFiled
public @interface MinLength {
    int value();

    @AliasFor(annotation = VaildFiled.class)
    String message() default "长度过短";
}
