/*
 * Runtime method annotation with a required value; PermissionCheckAutomationSystem stores one
 * Permission, named by that value, per annotated handler mapping.
 */
package cn.zenlatec.annotation.log;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 系统操作日志
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Log {
    String value();
}
