/*
 * Smoke tests for the test endpoints and the admin page, run through MockMvc in a full Spring Boot
 * context. The save test compares admin-named member counts before and after the call, so it
 * tolerates rows left by earlier runs. The token test first starts the local ManageServer
 * in-process, because /test/lj must get a token from it.
 */
package com.lanlabex;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.lanlabex.dao.AdbRepository;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class WebJobsTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private AdbRepository adbRepository;

    private long admins() {
        // Counts members named admin across the whole table.
        return adbRepository.findAll().stream().filter(m -> "admin".equals(m.getName())).count();
    }

    @Test
    void helloAnswers() throws Exception {
        mockMvc.perform(get("/test")).andExpect(status().isOk()).andExpect(content().string("hahahah"));
    }

    @Test
    void saveAllStoresAdminMember() throws Exception {
        long before = admins();
        mockMvc.perform(get("/test/saveAll")).andExpect(status().isOk());
        assertThat(admins()).isEqualTo(before + 1);
    }

    @Test
    void ljReturnsTheManageServersJson() throws Exception {
        // The class is loaded by name through reflection because it sits in the default package
        // and cannot be imported. Its main binds a fixed local port and returns once the server
        // has started.
        Class.forName("ManageServer").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
        mockMvc.perform(get("/test/lj"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data.token").isString());
    }

    @Test
    void adminPageForwardsToDistIndex() throws Exception {
        // Only the forward target is checked, since MockMvc does not render the forwarded page.
        mockMvc.perform(get("/admin")).andExpect(forwardedUrl("/dist/index.html"));
    }
}
