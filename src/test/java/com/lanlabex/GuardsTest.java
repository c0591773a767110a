/*
 * Drives the guard features end to end through MockMvc in a full Spring Boot context, with a live
 * Redis behind RedisTemplate. Each test sets or reads the Redis keys the guards consult. A flag
 * key switches referer checking on, a per-IP key holds a call count, and idempotent keys mark
 * repeats. The AfterEach hook deletes those keys, so the flag, the counter and the markers do not
 * leak between tests, whatever order JUnit runs them in.
 */
package com.lanlabex;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cn.zenlatec.asp.filter.IdempotentAspect;

import java.io.Serializable;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.mockito.Mockito;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class GuardsTest {

    /**
     * This is the key the IP guard counts under. Its suffix is the first address in the
     * X-Forwarded-For header the IP test sends, so the test can read the count and cleanup can
     * delete it.
     */
    private static final String ACCESS = "SECURITY:ACCESS:10.0.0.7";

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private IdempotentAspect idempotentAspect;

    @Autowired
    private RedisTemplate<String, Serializable> redisCacheTemplate;

    @AfterEach
    void cleanRedis() {
        redisCacheTemplate.delete("SECURITY:BASIC");
        redisCacheTemplate.delete(ACCESS);
        // keys() takes a glob pattern, so every key with that prefix is removed in one delete
        // call.
        redisCacheTemplate.delete(redisCacheTemplate.keys("IDEMPOTENT:guard_*"));
    }

    @Test
    void antiLeechRejectsForeignRefererOnlyWhenEnabled() throws Exception {
        // With the flag key absent, a foreign referer passes with 200. Once the flag is set, the
        // same request is refused with 401, while a localhost referer or no Referer at all still
        // reaches the handler.
        mockMvc.perform(get("/test").header("Referer", "http://other.example/")).andExpect(status().isOk());
        redisCacheTemplate.opsForValue().set("SECURITY:BASIC", "1");
        mockMvc.perform(get("/test").header("Referer", "http://other.example/"))
                .andExpect(status().isUnauthorized())
                .andExpect(jsonPath("$.message").value("涉嫌非法盗链"));
        mockMvc.perform(get("/test").header("Referer", "http://localhost/page")).andExpect(content().string("hahahah"));
        mockMvc.perform(get("/test")).andExpect(content().string("hahahah"));
    }

    @Test
    void ipInterceptAllowsTwentyCallsAMinutePerFirstForwardedIp() throws Exception {
        // The counter is also deleted up front, so the count starts from nothing even if an
        // earlier run left the key behind.
        redisCacheTemplate.delete(ACCESS);
        // Twenty requests with a two-entry forwarded list all succeed and the counter then reads
        // 20, showing that only the first entry is counted. The 21st call, sent with that first
        // address alone, gets 429.
        for (int i = 0; i < 20; i++) {
            mockMvc.perform(get("/guard/ip").header("X-Forwarded-For", "10.0.0.7, 10.0.0.8")).andExpect(status().isOk());
        }
        assertThat(redisCacheTemplate.opsForValue().get(ACCESS)).isEqualTo(20);
        mockMvc.perform(get("/guard/ip").header("X-Forwarded-For", "10.0.0.7")).andExpect(status().isTooManyRequests());
    }

    @Test
    void idempotentRepeatIs202AndPermissionInterceptIs401() throws Exception {
        mockMvc.perform(get("/guard/idempotent")).andExpect(status().isOk());
        mockMvc.perform(get("/guard/idempotent"))
                .andExpect(status().isAccepted())
                .andExpect(jsonPath("$.message").value("重复提交"));
        // a repeat whose key the first call set after this one's check
        Object redis = ReflectionTestUtils.getField(idempotentAspect, "redisTemplate");
        // The spy makes hasKey report the marker as missing, so the aspect's pre-check passes as
        // though a concurrent first call had not stored it yet. The expected 202 shows the repeat
        // is still caught once hasKey is bypassed.
        RedisTemplate<?, ?> racing = Mockito.spy((RedisTemplate<?, ?>) redis);
        Mockito.doReturn(false).when(racing).hasKey(Mockito.any());
        ReflectionTestUtils.setField(idempotentAspect, "redisTemplate", racing);
        try {
            mockMvc.perform(get("/guard/idempotent")).andExpect(status().isAccepted());
        } finally {
            // The original template is restored in finally, so a failed assertion does not leave
            // the spy inside the singleton aspect for later tests.
            ReflectionTestUtils.setField(idempotentAspect, "redisTemplate", redis);
        }
        // The permission handler is called with no Authorization header, and the guard answers
        // 401.
        mockMvc.perform(get("/guard/permission")).andExpect(status().isUnauthorized());
    }

    @Test
    void vaildRulesAnswerTheirOwnMessage() throws Exception {
        // This body passes every rule. Each broken case appends one overriding field after it, and
        // because that duplicate key comes later in the JSON object, its value is the one Jackson
        // binds.
        String good = "\"name\":\"a\",\"email\":\"a@b.cn\",\"phone\":\"13800138000\",\"age\":10,\"level\":1,\"nick\":\"a\"";
        mockMvc.perform(post("/guard/vaild").contentType(MediaType.APPLICATION_JSON).content("{" + good + "}"))
                .andExpect(content().string("ok"));
        // Each entry pairs a field override with the message its rule gives. For example, age 11
        // exceeds Max(10) and level 0 is below Min(1). A null nick is expected to give the length
        // message.
        Map<String, String> broken = Map.of(
                "\"name\":\"\"", "名称不能为空",
                "\"email\":\"a@b\"", "邮箱格式错误",
                "\"phone\":\"2380013800\"", "手机号码格式错误",
                "\"age\":11", "数值过大",
                "\"level\":0", "数值过小",
                "\"nick\":null", "长度过长");
        // Each broken rule must yield 500 with exactly its own message, so a form with one bad
        // field is reported by that field's rule alone.
        for (Map.Entry<String, String> rule : broken.entrySet()) {
            mockMvc.perform(post("/guard/vaild").contentType(MediaType.APPLICATION_JSON)
                            .content("{" + good + "," + rule.getKey() + "}"))
                    .andExpect(status().isInternalServerError())
                    .andExpect(jsonPath("$.message").value(rule.getValue()));
        }
    }
}
