/*
 * Registers with Spring Boot's MVC auto-configuration a custom RequestMappingHandlerAdapter, so
 * request-body arguments go through the validating resolver, while handler mapping and exception
 * resolution keep Boot's defaults.
 */
package cn.zenlatec.asp.intercept.vaild;

import org.springframework.boot.autoconfigure.web.servlet.WebMvcRegistrations;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.mvc.method.annotation.ExceptionHandlerExceptionResolver;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerAdapter;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

@Configuration
public class ResolverRegisterHandlerAdapter implements WebMvcRegistrations {
    @Override
    public RequestMappingHandlerMapping getRequestMappingHandlerMapping() {

        // Delegating to the interface default leaves the standard handler mapping in place.
        return WebMvcRegistrations.super.getRequestMappingHandlerMapping();

    }

    @Override
    public ExceptionHandlerExceptionResolver getExceptionHandlerExceptionResolver() {
        return WebMvcRegistrations.super.getExceptionHandlerExceptionResolver();
    }

    @Override
    public RequestMappingHandlerAdapter getRequestMappingHandlerAdapter() {
        // Spring Boot uses this instance in place of its own adapter, so the resolver swap in that
        // subclass applies to every controller.
        return new ZenlatecRequestMappingHandlerAdapter();
    }

}
