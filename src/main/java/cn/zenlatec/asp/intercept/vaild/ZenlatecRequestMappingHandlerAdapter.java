/*
 * Replaces the first RequestResponseBodyMethodProcessor in the adapter's argument-resolver list
 * with a VaildArgumentResolver that wraps it, at the same position. Spring tries resolvers in
 * order and uses the first that supports a parameter, so keeping the index keeps the precedence
 * unchanged. The swap happens when resolvers are set and again on each read of the list; the other
 * overrides only delegate.
 */
package cn.zenlatec.asp.intercept.vaild;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerAdapter;
import org.springframework.web.servlet.mvc.method.annotation.RequestResponseBodyMethodProcessor;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

public class ZenlatecRequestMappingHandlerAdapter extends RequestMappingHandlerAdapter {
    @Override
    public void setCustomArgumentResolvers(List<HandlerMethodArgumentResolver> argumentResolvers) {
        super.setCustomArgumentResolvers(argumentResolvers);
    }

    @Override
    public void setArgumentResolvers(List<HandlerMethodArgumentResolver> argumentResolvers) {
        // Returning early skips super entirely, so the adapter keeps whatever resolvers it already
        // had.
        if (argumentResolvers == null) {
            return;
        }
        for (HandlerMethodArgumentResolver resolver : argumentResolvers) {
            if (!(resolver instanceof RequestResponseBodyMethodProcessor)) {
                continue;
            }
            int index = argumentResolvers.indexOf(resolver);
            RequestResponseBodyMethodProcessor requestResponseBodyMethodProcessor = (RequestResponseBodyMethodProcessor) resolver;
            // The caller's list is changed in place, so it also holds the wrapper after this call.
            argumentResolvers.remove(index);
            argumentResolvers.add(index, new VaildArgumentResolver(requestResponseBodyMethodProcessor));
            // Stopping right after the structural change is required: continuing the for-each over
            // a modified ArrayList would throw ConcurrentModificationException. It also limits the
            // swap to the first match.
            break;
        }
        super.setArgumentResolvers(argumentResolvers);
    }

    @Override
    public void setResponseBodyAdvice(List<ResponseBodyAdvice<?>> responseBodyAdvice) {
        super.setResponseBodyAdvice(responseBodyAdvice);
    }

    @Override
    public List<HandlerMethodArgumentResolver> getArgumentResolvers() {
        // Super returns null before its resolvers are initialised, and requireNonNull turns that
        // into an immediate exception. The copy keeps super's own list untouched.
        List<HandlerMethodArgumentResolver> argumentResolvers =
                new ArrayList<>(Objects.requireNonNull(super.getArgumentResolvers()));
        for (HandlerMethodArgumentResolver resolver : argumentResolvers) {
            if (!(resolver instanceof RequestResponseBodyMethodProcessor)) {
                continue;
            }
            int index = argumentResolvers.indexOf(resolver);
            RequestResponseBodyMethodProcessor requestResponseBodyMethodProcessor = (RequestResponseBodyMethodProcessor) resolver;
            argumentResolvers.remove(index);
            // Each call creates a fresh wrapper, so two reads never return the same
            // VaildArgumentResolver instance.
            argumentResolvers.add(index, new VaildArgumentResolver(requestResponseBodyMethodProcessor));
            break;
        }
        return argumentResolvers;
    }

    @Override
    public List<HandlerMethodArgumentResolver> getCustomArgumentResolvers() {
        return super.getCustomArgumentResolvers();

    }

    @Override
    public void setMessageConverters(List<HttpMessageConverter<?>> messageConverters) {
        super.setMessageConverters(messageConverters);
    }

    @Override
    public List<HttpMessageConverter<?>> getMessageConverters() {
        return super.getMessageConverters();
    }
}
