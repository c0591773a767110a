/*
 * JPA entity storing account, ip and content as plain strings, with a UUID id generated when the
 * row is first saved.
 */
package cn.zenlatec.data.pojo.log;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import lombok.Data;

/**
 * 系统操作日志
 */
@Data
@Entity
public class SystemLog {

    @Id
    @GeneratedValue(strategy = GenerationType.UUID)
    private String id;

    private String account;

    private String ip;

    private String content;
}
