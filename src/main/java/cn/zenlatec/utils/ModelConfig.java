package cn.zenlatec.utils;

import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

/**
 * 扫描配置类
 *
 */
@EnableJpaRepositories({"cn.zenlatec.*", "com.lanlabex.*"})
@EntityScan({"cn.zenlatec.*", "com.lanlabex.*"})
@ComponentScan({"cn.zenlatec.*", "com.lanlabex.*"})
@Configuration
public class ModelConfig {
}
