/*
 * Permission repository; existsByPath is a derived query that matches the exact path string.
 */
package cn.zenlatec.dao.permission;

import cn.zenlatec.dao.utils.YueRepository;
import cn.zenlatec.data.pojo.permission.Permission;

public interface PermissionRepository extends YueRepository<Permission, String> {

    boolean existsByPath(String path);
}
