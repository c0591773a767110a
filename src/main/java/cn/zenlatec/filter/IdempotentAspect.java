/*
 * Guards methods marked with Idempotent by refusing a repeat call with the same arguments while a
 * Redis key for it is alive. around builds the key from the annotation key plus generate, which
 * MD5-hashes the method signature and the JSON form of each argument. It checks the key, then
 * stores it with setIfAbsent for the annotation timeout in seconds, and only then proceeds. The
 * key is not removed afterwards, so identical calls stay blocked until it expires.
 */
package cn.zenlatec.filter;

import cn.zenlatec.annotation.filter.Idempotent;
import cn.zenlatec.data.enums.HTTPCODE;
import cn.zenlatec.exception.ResponseException;

import com.alibaba.fastjson2.JSONObject;

import jakarta.servlet.http.HttpServletRequest;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;
import org.springframework.ui.Model;
import org.springframework.validation.BindingResult;

/**
 * @Description: 幂等切面
 **/
@Component
@Aspect
public class IdempotentAspect {

    private static final String KEY_TEMPLATE = "IDEMPOTENT:";

    @Autowired
    private RedisTemplate<String, Serializable> redisTemplate;

    @Pointcut("@annotation(cn.zenlatec.annotation.filter.Idempotent)")
    public void executeIdempotent(){}

    @Around("executeIdempotent()")
    public Object around(ProceedingJoinPoint jPoint) throws Throwable {
        Method method = ((MethodSignature) jPoint.getSignature()).getMethod();
        Idempotent idempotent = method.getAnnotation(Idempotent.class);
        // The full Redis key is IDEMPOTENT: plus the annotation key, an underscore and the
        // 32-hex-digit digest, for example IDEMPOTENT:order_ followed by the hash.
        String key = idempotent.key() + "_" + generate(method, jPoint.getArgs());
        if (Boolean.TRUE.equals(redisTemplate.hasKey(KEY_TEMPLATE + key)))
            throw new ResponseException(HTTPCODE.ACCEPTED, idempotent.message());
        // setIfAbsent is the atomic claim: two requests that both pass the hasKey check cannot
        // both set the key, and a null result counts as failure.
        if (!Boolean.TRUE.equals(redisTemplate.opsForValue()
                .setIfAbsent(KEY_TEMPLATE + key, idempotent.key(), idempotent.timeout(), TimeUnit.SECONDS)))
            throw new ResponseException(HTTPCODE.ACCEPTED, idempotent.message());
        return jPoint.proceed();
    }

    public static String generate(Method method, Object... args){
        // Starting from the full method signature keeps equal arguments passed to different
        // methods from sharing a key.
        StringBuilder stringBuilder = new StringBuilder(method.toString());
        for (Object arg : args) {
            stringBuilder.append(toString(arg));
        }
        return md5(stringBuilder.toString());
    }
    public static String toString(Object obj){
        // Null and these framework objects map to a dash, so per-request objects do not change the
        // digest; every other argument is serialized as JSON.
        if (obj == null || obj instanceof BindingResult || obj instanceof HttpServletRequest || obj instanceof Model)
            return "-";
        return JSONObject.toJSONString(obj);
    }

    public static String md5(String str){
        // 存放加密后的结果
        StringBuilder stringBuilder = new StringBuilder();
        try{
            MessageDigest mDigest =  MessageDigest.getInstance("MD5");
            mDigest.update(str.getBytes());
            byte[] bytes = mDigest.digest();
            int value = 0;
            // Java bytes are signed, so -1 becomes 255 and prints ff, while 10 gets a leading 0
            // and prints 0a; each byte yields two hex digits.
            for(int i : bytes){
                value = i;
                if(value < 0 ){
                    value += 256;
                }else if(value < 16){
                    stringBuilder.append(0);
                }
                stringBuilder.append(Integer.toHexString(value));
            }
        }catch (NoSuchAlgorithmException e){
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
