/*
 * Role repository; findOneByName derives an exact-name lookup and returns empty when no role
 * matches.
 */
package cn.zenlatec.dao.role;

import cn.zenlatec.dao.utils.YueRepository;
import cn.zenlatec.data.pojo.role.Role;

import java.util.Optional;

public interface RoleRepository extends YueRepository<Role, String> {

    Optional<Role> findOneByName(String name);
}
