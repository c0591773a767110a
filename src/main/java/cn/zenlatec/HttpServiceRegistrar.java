/*
 * Registers a bean for each interface annotated with @HttpService under two fixed packages;
 * HttpServiceProxy.create supplies each instance.
 */
package cn.zenlatec;

import cn.zenlatec.annotation.HttpService;

import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.context.annotation.ImportBeanDefinitionRegistrar;
import org.springframework.core.type.AnnotationMetadata;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.util.ClassUtils;

/**
 * 为@HttpService接口注册代理
 */
public class HttpServiceRegistrar implements ImportBeanDefinitionRegistrar {

    private static final String[] PACKAGES = {"cn.zenlatec", "com.lanlabex"};

    @Override
    @SuppressWarnings("unchecked")
    public void registerBeanDefinitions(AnnotationMetadata metadata, BeanDefinitionRegistry registry) {
        // Default filters are off and the candidate check is overridden, because the stock check
        // rejects interfaces; here only interfaces pass.
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false) {
            @Override
            protected boolean isCandidateComponent(AnnotatedBeanDefinition beanDefinition) {
                return beanDefinition.getMetadata().isInterface();
            }
        };
        // With default filters off, this annotation filter is the only way a type gets included.
        scanner.addIncludeFilter(new AnnotationTypeFilter(HttpService.class));
        for (String basePackage : PACKAGES) {
            for (BeanDefinition candidate : scanner.findCandidateComponents(basePackage)) {
                Class<Object> type = (Class<Object>) ClassUtils.resolveClassName(candidate.getBeanClassName(), getClass().getClassLoader());
                // The bean name is the fully qualified interface name, and the supplier builds the
                // proxy, so no concrete class is needed.
                registry.registerBeanDefinition(type.getName(),
                        BeanDefinitionBuilder.genericBeanDefinition(type, () -> HttpServiceProxy.create(type)).getBeanDefinition());
            }
        }
    }
}
