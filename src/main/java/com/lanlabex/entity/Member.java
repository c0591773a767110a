/*
 * JPA entity with a generated UUID id and a name; Lombok @Data adds accessors, equals and
 * hashCode.
 */
package com.lanlabex.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import lombok.Data;

/**
 * 测试档案记录表
 */
@Data
@Entity
public class Member {

    @Id
    @GeneratedValue(strategy = GenerationType.UUID)
    private String id;

    private String name;
}
