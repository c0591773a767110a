/*
 * Before each method annotated with Log runs, records who called it. It builds a SystemLog from
 * the login user's account, the client IP of the current servlet request and the annotation value,
 * then saves it through the log data service.
 */
package cn.zenlatec.utils;

import cn.zenlatec.annotation.log.Log;
import cn.zenlatec.config.token.JwtUtils;
import cn.zenlatec.data.pojo.log.SystemLog;
import cn.zenlatec.data.pojo.user.LoginUser;
import cn.zenlatec.service.log.YueSystemLogDataService;

import jakarta.servlet.http.HttpServletRequest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Component
@Aspect
public class AspLogAspect {

    @Autowired
    private HttpRequestIpUtils httpRequestIpUtils;

    @Autowired
    private JwtUtils jwtUtils;

    @Autowired
    private YueSystemLogDataService yueSystemLogDataService;

    @Pointcut("@annotation(cn.zenlatec.annotation.Log)")
    public void YueSystemLogCut(){}

    /**
     * Binding the annotation by the parameter name log passes its value straight into the advice.
     */
    @Before("@annotation(log)")
    public void systemLogin(JoinPoint point, Log log){
        // 获取请求
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();

        SystemLog systemLog = new SystemLog();

        // 用户名
        LoginUser yueLoginUser = jwtUtils.getLoginUser();
        systemLog.setAccount(yueLoginUser.getAccount());
        // IP
        systemLog.setIp(httpRequestIpUtils.getIpAddress(request));

        // 信息

        systemLog.setContent(log.value());

        // The entry is saved before the target method runs, so it exists even if that method later
        // throws.
        yueSystemLogDataService.save(systemLog);

    }

}
