/*
 * Picks the client IP from X-Forwarded-For, then from X-Real-IP, and finally falls back to the
 * socket's remote address.
 */
package cn.zenlatec.utils;

import jakarta.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Component;

/**
 * 获取请求的客户端IP
 */
@Component
public class HttpRequestIpUtils {

    public String getIpAddress(HttpServletRequest request) {
        String ip = request.getHeader("X-Forwarded-For");
        if (ip != null && !ip.isBlank()) {
            // Takes the first listed hop, so "client, proxy" gives "client".
            return ip.split(",")[0].trim();
        }
        ip = request.getHeader("X-Real-IP");
        return ip != null && !ip.isBlank() ? ip : request.getRemoteAddr();
    }
}
