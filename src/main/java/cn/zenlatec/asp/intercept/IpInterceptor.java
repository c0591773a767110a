/*
 * Guards web requests in two independent ways, sharing one Redis template and the key names from
 * RedisFields. ipCut runs as advice before any method annotated with IpIntercept: it keeps a
 * per-IP call counter in Redis that lives 60 seconds from the first call and refuses calls past 20
 * in that window. preHandle runs as a Spring MVC handler interceptor: while a flag key exists in
 * Redis, it rejects GET and POST requests whose Referer host differs from the server name. The
 * remaining interceptor callbacks do nothing.
 */
package cn.zenlatec.asp.intercept;

import cn.zenlatec.annotation.intercept.IpIntercept;
import cn.zenlatec.data.enums.HTTPCODE;
import cn.zenlatec.exception.ErrorPageException;
import cn.zenlatec.utils.HttpRequestIpUtils;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

@Aspect
@Component
public class IpInterceptor implements HandlerInterceptor {

    @Autowired
    private HttpRequestIpUtils httpRequestIpUtils;

    @Autowired
    private RedisTemplate<String, Serializable> redisCacheTemplate;

    /**
     * The request comes from RequestContextHolder, so this advice only works on a thread bound to
     * a web request.
     */
    @Before(value = "@annotation(ipIntercept)")
    public void ipCut(JoinPoint point, IpIntercept ipIntercept) {
        //分析IP并完成时间验证
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
        String ip = httpRequestIpUtils.getIpAddress(request);

        //redis内获取访问次数
        Serializable serializable = redisCacheTemplate.opsForValue().get(RedisFields.SECURITY_ACCESS + ":" + ip);
        // A missing key means this IP's first call, or an expired window; storing 1 with a
        // 60-second TTL opens a new window.
        if (serializable == null) {
            redisCacheTemplate.opsForValue().set(RedisFields.SECURITY_ACCESS + ":" + ip, 1, 60, TimeUnit.SECONDS);
        } else {
            // The cast assumes the template's value serializer gives back the Integer stored
            // below.
            int count = ((Integer) serializable);
            // Calls 1 to 20 store counts 1 to 20; the 21st sees 20, 20 + 1 > 20, and is refused
            // until the key expires.
            if (count + 1 > 20) {
                saveLog(ip, "时间内访问次数达到阈值：20");
                throw new ResponseStatusException(HttpStatus.TOO_MANY_REQUESTS, "访问过于频繁");
            } else {
                // The count is rewritten with the key's remaining TTL, so each call does not reset
                // the 60-second window, e.g. 37 seconds left keeps 37. Math.max(1, ...) keeps the
                // TTL positive, since getExpire reports negative values for a key with no expiry
                // or none at all.
                redisCacheTemplate.opsForValue().set(RedisFields.SECURITY_ACCESS + ":" + ip, count + 1, Math.max(1, redisCacheTemplate.getExpire(RedisFields.SECURITY_ACCESS + ":" + ip, TimeUnit.SECONDS)), TimeUnit.SECONDS);
            }
        }
    }

    /**
     * Anti-hotlinking check; it throws rather than returning false, so a rejected request ends in
     * an exception.
     */
    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        //检查防盗链是否开启
        Serializable serializable = redisCacheTemplate.opsForValue().get(RedisFields.SECURITY_BASIC);
        // Without the SECURITY_BASIC flag key the check is off and every request passes.
        if (serializable == null) {
            return true;
        }

        String referer = request.getHeader("referer");
        String host = request.getServerName();
        // Only GET and POST are checked; other methods always pass.
        if ("POST".equals(request.getMethod()) || "GET".equals(request.getMethod())) {
            // Requests with no Referer, such as typed addresses, are let through.
            if (referer == null) {
                return true;
            }
            URL url = null;
            try {
                url = new URL(referer);
            } catch (MalformedURLException e) {
                // A malformed Referer leaves url null, so the test below rejects it as well.
                response.setStatus(HTTPCODE.NOTFOUND.getCode());
            }
            if (url == null || !host.equals(url.getHost())) {
                response.setStatus(HTTPCODE.NOTFOUND.getCode());
                throw new ErrorPageException(HTTPCODE.UNAUTHORIZED.getCode(), "涉嫌非法盗链");
            }
        }
        return true;
    }

    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) throws Exception {

    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception {

    }

    private void saveLog(String ip, String msg) {
    }
}
