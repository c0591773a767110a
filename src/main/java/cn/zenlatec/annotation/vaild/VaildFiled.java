/*
 * Root of the field constraint annotations: each one carries it as a meta-annotation and aliases
 * its own message onto the message declared here.
 */
package cn.zenlatec.annotation.vaild;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段校验基础注解
 */
@Target({ElementType.ANNOTATION_TYPE, ElementType.FIELD, ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface VaildFiled {
    String message() default "参数校验失败";
}
