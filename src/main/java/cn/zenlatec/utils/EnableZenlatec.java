package cn.zenlatec.utils;

import cn.zenlatec.HttpServiceRegistrar;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * 启动准备注解标识
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@EnableScheduling
@Import({ModelConfig.class, HttpServiceRegistrar.class})
public @interface EnableZenlatec {
}
