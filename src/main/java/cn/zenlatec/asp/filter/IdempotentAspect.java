/*
 * Guards methods annotated with Idempotent against repeated calls. Around each call it builds a
 * key from the method signature and its JSON-serialized arguments, hashes it with MD5, and
 * prefixes the annotation's key and a fixed namespace. It then records the key in Redis for the
 * annotation's timeout. If the key already exists, or the set-if-absent write does not succeed,
 * the call is rejected with a ResponseException carrying the annotation's message; otherwise the
 * target method runs.
 */
package cn.zenlatec.asp.filter;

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

@Component
@Aspect
public class IdempotentAspect {
  /**
   * 幂等性检测使用的key标识.
   *
   * <p>"IDEMPOTENT:"
   */
  private static final String KEY_TEMPLATE = "IDEMPOTENT:";

  @Autowired private RedisTemplate<String, Serializable> redisTemplate;

  @Pointcut("@annotation(cn.zenlatec.annotation.filter.Idempotent)")
  public void executeIdempotent() {}

  @Around("executeIdempotent()")
  public Object around(ProceedingJoinPoint jPoint) throws Throwable {

    final MethodSignature ms = (MethodSignature) jPoint.getSignature();
    Method method = ms.getMethod();
    Idempotent idempotent = method.getAnnotation(Idempotent.class);
    String key = generate(method, jPoint.getArgs());
    // The annotation's key keeps hashes of different groups apart, e.g. key "order" gives the
    // Redis key IDEMPOTENT:order_ followed by 32 hex digits.
    key = idempotent.key() + "_" + key;
    if (Boolean.TRUE.equals(redisTemplate.hasKey(KEY_TEMPLATE + key))) {
      throw new ResponseException(HTTPCODE.ACCEPTED, idempotent.message());
    }
    // setIfAbsent is atomic, so two concurrent calls that both passed hasKey cannot both write,
    // and the loser is rejected here. The entry is never deleted after the call, so repeats stay
    // blocked for the whole timeout in seconds.
    if (!Boolean.TRUE.equals(redisTemplate
        .opsForValue()
        .setIfAbsent(KEY_TEMPLATE + key, idempotent.key(), idempotent.timeout(), TimeUnit.SECONDS))) {
      throw new ResponseException(HTTPCODE.ACCEPTED, idempotent.message());
    }
    return jPoint.proceed();
  }

  /**
   * 生成key值.
   *
   * @param method 指定的方法
   * @param args 指定的参数
   * @return MD5摘要
   */
  public static String generate(Method method, Object... args) {
    // 签名组装
    StringBuilder key = new StringBuilder(method.toString());
    // Each argument contributes its JSON text or a dash, so calls with equal argument values map
    // to the same key.
    for (Object arg : args) {
      key.append(toString(arg));
    }
    return md5(key.toString());
  }
  /**
   * 将任意对象(对象是否实现序列化、反序列化方法不影响)转为字符串,用于生成hash.
   *
   * @param obj 对象
   * @return 字符串
   */
  public static String toString(Object obj) {

    // Binding results, servlet requests and models are not serialized; like null, they count as a
    // dash, so they never change the key.
    if (obj == null
        || obj instanceof BindingResult
        || obj instanceof HttpServletRequest
        || obj instanceof Model) return "-";
    else return JSONObject.toJSONString(obj);
  }

  /**
   * 生成任意字符串的md5摘要.
   *
   * @param string 任意字符串
   * @return MD5摘要
   */
  public static String md5(String string) {
    StringBuilder hex = new StringBuilder();
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      md.update(string.getBytes());
      byte[] hash = md.digest();
      for (int i = 0; i < hash.length; i++) {
        // Bytes below 0x10 get a leading zero so every byte yields two hex digits, e.g. 0x0a
        // becomes "0a" rather than "a".
        if ((hash[i] & 0xff) < 0x10) {
          hex.append(0);
        }
        hex.append(Integer.toHexString(hash[i] & 0xff));
      }
    } catch (NoSuchAlgorithmException e) {
      // If MD5 is unavailable the trace is only printed and the method returns an empty string.
      e.printStackTrace();
    }
    return hex.toString();
  }
}
