/*
 * Web and cache configuration: registers a string-keyed RedisTemplate bean and applies the
 * injected IpInterceptor to every request path.
 */
package cn.zenlatec.config;

import cn.zenlatec.asp.intercept.IpInterceptor;

import java.io.Serializable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.RedisSerializer;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 框架配置: 缓存模板与防盗链拦截
 */
@Configuration
public class ZenlatecConfig implements WebMvcConfigurer {

    @Autowired
    private IpInterceptor ipInterceptor;

    /** 字符串键,JDK序列化值 */
    @Bean
    public static RedisTemplate<String, Serializable> redisCacheTemplate(RedisConnectionFactory factory) {
        // Because the method is static, the bean can be built without instantiating this
        // configuration class.
        RedisTemplate<String, Serializable> template = new RedisTemplate<>();
        template.setConnectionFactory(factory);
        // Only keys are set to plain strings; values keep the template's default serializer.
        template.setKeySerializer(RedisSerializer.string());
        return template;
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(ipInterceptor).addPathPatterns("/**");
    }
}
