/*
 * Starts the Spring Boot application and turns on JPA auditing, async methods, transaction
 * management and @EnableZenlatec. Repositories are scanned in both the com.lanlabex and
 * cn.zenlatec trees, but Boot's own component scan covers only com.lanlabex.
 */
package com.lanlabex;

import cn.zenlatec.utils.EnableZenlatec;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.data.jpa.repository.config.EnableJpaAuditing;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * 启动类
 *
 */
@EnableJpaAuditing
@EnableAsync
@EnableTransactionManagement
@EnableZenlatec
@EnableJpaRepositories(basePackages = {"com.lanlabex.*", "cn.zenlatec.*"})
@SpringBootApplication(scanBasePackages = {"com.lanlabex.*"})
public class CurdWebApplication {


          public static void main(String[] args) {
          SpringApplication.run(CurdWebApplication.class, args);
          }
}
