/*
 * Calls the member endpoint through MockMvc with bearer tokens the test signs itself, using the
 * application's configured JWT secret. It checks both the responses and the system log rows the
 * calls leave. Log counts are taken before the calls, so the assertions hold on a shared database
 * that already has rows. The second test covers rejected requests: no token, an unparsable token,
 * a correctly signed token for an unknown account, an unauthenticated PUT, and a malformed JSON
 * body.
 */
package com.lanlabex;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cn.zenlatec.dao.log.SystemLogRepository;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class MemberControllerTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private SystemLogRepository systemLogRepository;

    @Value("${zenlatec.jwt.secret}")
    private String secret;

    /**
     * The token carries only a subject and no expiry. It is signed with HMAC-SHA256 over the same
     * secret the app reads, so the app accepts it as that account.
     */
    private String bearer(String account) {
        return "Bearer " + JWT.create().withSubject(account).sign(Algorithm.HMAC256(secret));
    }

    /**
     * Counts log rows for the admin account that have the given content and also recorded an IP,
     * scanning the whole table through findAll.
     */
    private long logs(String content) {
        return systemLogRepository.findAll().stream()
                .filter(l -> "admin".equals(l.getAccount()) && content.equals(l.getContent()) && l.getIp() != null).count();
    }

    @Test
    void editThenGetReturnsTheEditAndLogsBoth() throws Exception {
        long edits = logs("修改测试管理");
        long gets = logs("获取测试管理详情");
        // The random suffix makes the name unique, so the GET can only return it if this run's
        // edit was stored.
        String name = "张三" + UUID.randomUUID();
        mockMvc.perform(put("/manage/member").header("Authorization", bearer("admin"))
                        .contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"" + name + "\"}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value(200));
        mockMvc.perform(get("/manage/member").header("Authorization", bearer("admin")))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.name").value(name));
        assertThat(logs("修改测试管理")).isEqualTo(edits + 1);
        assertThat(logs("获取测试管理详情")).isEqualTo(gets + 1);
    }

    @Test
    void missingOrBadTokenIs401AndBadJsonIs400() throws Exception {
        mockMvc.perform(get("/manage/member"))
                .andExpect(status().isUnauthorized())
                .andExpect(jsonPath("$.code").value(401));
        mockMvc.perform(get("/manage/member").header("Authorization", "Bearer not.a.jwt"))
                .andExpect(status().isUnauthorized());
        // This token is correctly signed but names a random account, so the 401 shows that a valid
        // signature alone is not enough.
        mockMvc.perform(get("/manage/member").header("Authorization", bearer("nobody-" + UUID.randomUUID())))
                .andExpect(status().isUnauthorized());
        mockMvc.perform(put("/manage/member").contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"x\"}"))
                .andExpect(status().isUnauthorized());
        // With a good token, a body that is not JSON is answered 400 rather than 401.
        mockMvc.perform(put("/manage/member").header("Authorization", bearer("admin"))
                        .contentType(MediaType.APPLICATION_JSON).content("{bad"))
                .andExpect(status().isBadRequest());
    }
}
