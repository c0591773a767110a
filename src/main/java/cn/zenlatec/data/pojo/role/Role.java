/*
 * JPA role entity: name is the key for RoleRepository.findOneByName, and permissions is a
 * many-to-many list that JPA keeps in a join table.
 */
package cn.zenlatec.data.pojo.role;

import cn.zenlatec.data.pojo.permission.Permission;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;

import java.util.List;

import lombok.Data;

/**
 * 角色
 */
@Data
@Entity
public class Role {

    @Id
    @GeneratedValue(strategy = GenerationType.UUID)
    private String id;

    private String name;

    @ManyToMany
    private List<Permission> permissions;
}
