/*
 * LoginUser repository; findOneByAccount derives an exact-account lookup and returns empty when
 * the account is absent.
 */
package cn.zenlatec.dao.user;

import cn.zenlatec.dao.utils.YueRepository;
import cn.zenlatec.data.pojo.user.LoginUser;

import java.util.Optional;

public interface UserRepository extends YueRepository<LoginUser, String> {

    Optional<LoginUser> findOneByAccount(String account);
}
