/*
 * Contract for building the permission list for a given role id.
 */
package cn.zenlatec.service.login;

import cn.zenlatec.data.pojo.permission.Permission;

import java.util.List;

public interface LoginPermissionUtils {

    List<Permission> structureByRoleId(String roleId);
}
