/*
 * Wraps methods of classes annotated with VaildFiled, and methods annotated with it, and requires
 * a current servlet request before letting the call proceed.
 */
package cn.zenlatec.asp.filter;

import java.util.Arrays;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Aspect
@Component
public class ValidatorFilter {
    @Around("@within(cn.zenlatec.annotation.vaild.VaildFiled)"+"|| @annotation(cn.zenlatec.annotation.vaild.VaildFiled)")
    public Object VaildFiled(ProceedingJoinPoint joinPoint) throws Throwable {
        // Fails when called outside of a request context
        ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        Arrays.stream(joinPoint.getArgs()).toList().forEach(obj -> {
        });
        // Arguments reach the target unchanged and its result is returned as is.
        return joinPoint.proceed();
    }
}
