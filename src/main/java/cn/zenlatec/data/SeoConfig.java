/*
 * Single JPA entity with a generated UUID id and a cron string; Lombok @Data supplies accessors,
 * equals and hashCode.
 */
package cn.zenlatec.data;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import lombok.Data;

/**
 * SEO配置
 */
@Data
@Entity
public class SeoConfig {

    @Id
    @GeneratedValue(strategy = GenerationType.UUID)
    private String id;

    /** 站长推送的定时 */
    private String cron;
}
