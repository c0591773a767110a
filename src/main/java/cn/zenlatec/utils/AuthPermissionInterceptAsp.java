/*
 * Denies every call to a method annotated with AutoPermissionIntercept: the before advice
 * unconditionally throws UNAUTHORIZED, so the method body never executes.
 */
package cn.zenlatec.utils;

import cn.zenlatec.annotation.permission.AutoPermissionIntercept;
import cn.zenlatec.data.enums.HTTPCODE;
import cn.zenlatec.exception.ResponseException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.springframework.stereotype.Component;

/**
 * 全局权限拦截
 */
@Component
@Aspect
public class AuthPermissionInterceptAsp {

    /**
     * The bound annotation is not read.
     */
    @Before("@annotation(autoPermissionIntercept)")
    public void asp(JoinPoint point, AutoPermissionIntercept autoPermissionIntercept) {
        throw new ResponseException(HTTPCODE.UNAUTHORIZED);
    }

}
