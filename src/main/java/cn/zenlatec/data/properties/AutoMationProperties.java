/*
 * Binds the zenlatec.automation.* properties. check defaults to false, and user starts as an empty
 * User so its nested fields can be bound directly.
 */
package cn.zenlatec.data.properties;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 启动数据检查配置
 */
@Data
@Component
@ConfigurationProperties(prefix = "zenlatec.automation")
public class AutoMationProperties {

    private Boolean check = false;

    private User user = new User();

    @Data
    public static class User {

        private String username;

        private String password;
    }
}
