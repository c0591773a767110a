/*
 * Checks that when the automation check is off, startup leaves the user, role and permission
 * tables empty.
 */
package com.lanlabex;

import static org.assertj.core.api.Assertions.assertThat;

import cn.zenlatec.dao.permission.PermissionRepository;
import cn.zenlatec.dao.role.RoleRepository;
import cn.zenlatec.dao.user.UserRepository;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * A separate in-memory database name keeps this context from sharing rows with tests that use the
 * default datasource.
 */
@SpringBootTest(properties = {"zenlatec.automation.check=false", "spring.datasource.url=jdbc:h2:mem:nocheck"})
class DataCheckOffTest {

    @Autowired
    private UserRepository userRepository;

    @Autowired
    private RoleRepository roleRepository;

    @Autowired
    private PermissionRepository permissionRepository;

    @Test
    void checkFalseWritesNothing() {
        // Counts are never negative, so a zero sum means all three counts are zero.
        assertThat(userRepository.count() + roleRepository.count() + permissionRepository.count()).isZero();
    }
}
