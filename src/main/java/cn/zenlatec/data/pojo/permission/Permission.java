/*
 * JPA entity whose path is the key PermissionCheckAutomationSystem checks before inserting; it is
 * stored as the text of the handler's method set and pattern set.
 */
package cn.zenlatec.data.pojo.permission;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import lombok.Data;

/**
 * 权限,一个带@Log的接口
 */
@Data
@Entity
public class Permission {

    @Id
    @GeneratedValue(strategy = GenerationType.UUID)
    private String id;

    private String name;

    /** 请求方法与路径 */
    private String path;
}
