/*
 * Checks, under default configuration, that startup stored the configured admin with a BCrypt hash
 * of the configured password and a role holding permissions named by @Log values.
 */
package com.lanlabex;

import static org.assertj.core.api.Assertions.assertThat;

import cn.zenlatec.dao.role.RoleRepository;
import cn.zenlatec.dao.user.UserRepository;
import cn.zenlatec.data.pojo.permission.Permission;
import cn.zenlatec.data.pojo.user.LoginUser;
import cn.zenlatec.data.properties.AutoMationProperties;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
class DataCheckTest {

    @Autowired
    private AutoMationProperties autoMationProperties;

    @Autowired
    private UserRepository userRepository;

    @Autowired
    private RoleRepository roleRepository;

    @Test
    @Transactional
    void startStoresAdminWithRoleHoldingLogPermissions() {
        LoginUser admin = userRepository.findOneByAccount(autoMationProperties.getUser().getUsername()).orElseThrow();
        // BCrypt produces a different hash on each encoding, so the check uses matches rather than
        // string equality.
        assertThat(new BCryptPasswordEncoder().matches(autoMationProperties.getUser().getPassword(), admin.getPassword())).isTrue();
        assertThat(roleRepository.findById(admin.getRoleId()).orElseThrow().getPermissions())
                .extracting(Permission::getName)
                .contains("获取测试管理详情", "修改测试管理");
    }
}
