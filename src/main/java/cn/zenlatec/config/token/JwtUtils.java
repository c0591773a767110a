/*
 * Resolves the logged-in user for the current request. It reads a Bearer token from the
 * Authorization header, verifies it with HMAC256 and the configured secret, then loads the user
 * whose account equals the token subject.
 */
package cn.zenlatec.config.token;

import cn.zenlatec.dao.user.UserRepository;
import cn.zenlatec.data.pojo.user.LoginUser;
import cn.zenlatec.exception.AuthException;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTVerificationException;

import jakarta.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 请求令牌解析
 */
@Component
public class JwtUtils {

    private static final String BEARER = "Bearer ";

    @Value("${zenlatec.jwt.secret}")
    private String secret;

    /**
     * Spring injects a proxy to the current request, so getLoginUser only works on a thread that
     * is handling a request.
     */
    @Autowired
    private HttpServletRequest request;

    @Autowired
    private UserRepository userRepository;

    /**
     * 当前请求的登录用户
     */
    public LoginUser getLoginUser() {
        String authorization = request.getHeader("Authorization");
        // The prefix match is case-sensitive and requires the trailing space.
        if (authorization == null || !authorization.startsWith(BEARER)) {
            throw new AuthException("未登录");
        }
        String account;
        try {
            account = JWT.require(Algorithm.HMAC256(secret)).build()
                    .verify(authorization.substring(BEARER.length())).getSubject();
        } catch (JWTVerificationException e) {
            // Covers bad signatures, malformed tokens and expired tokens alike.
            throw new AuthException("令牌无效");
        }
        return userRepository.findOneByAccount(account).orElseThrow(() -> new AuthException("用户不存在"));
    }
}
