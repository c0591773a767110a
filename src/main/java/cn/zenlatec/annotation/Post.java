/*
 * Marks a method as a POST request carrying a url and a body content type, readable at runtime.
 */
package cn.zenlatec.annotation;

import cn.zenlatec.emuns.DataType;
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
@Http(type = Method.POST)
public @interface Post {
    /**
     * 访问地址
     *
     * @return
     */
    @AliasFor(value = "url", annotation = Http.class)
    String url();

    /**
     * 默认的数据类型
     *
     * @return
     */
    DataType contentType() default DataType.JSON;
}
