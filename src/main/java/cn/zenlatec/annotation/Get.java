/*
 * Marks a method as a GET request, readable by reflection at runtime.
 */
package cn.zenlatec.annotation;

import cn.zenlatec.emuns.Method;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.annotation.AliasFor;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Http(type = Method.GET)
public @interface Get {
    /**
     * 访问地址
     *
     * @return
     */
    @AliasFor(value = "url", annotation = Http.class)
    String url();
}
