/*
 * Runs once at application startup and, only when the check property is on, sets up permissions,
 * gets a role id and creates or updates the configured admin user. checkPermission must run before
 * checkRole, and the role id that checkRole returns is assigned to the user. The user is looked up
 * by the configured username, and a new one is built when none exists. In either case the password
 * is reset to a fresh BCrypt hash of the configured password on every start.
 */
package cn.zenlatec.service.datacheck;

import cn.zenlatec.dao.user.UserRepository;
import cn.zenlatec.data.pojo.user.LoginUser;
import cn.zenlatec.data.properties.AutoMationProperties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.stereotype.Component;

@Component
public class DataCheckAutomation implements ApplicationRunner {

    private  final Logger logger= LoggerFactory.getLogger(this.getClass());

    @Autowired
    private AutoMationProperties autoMationProperties;
    @Autowired
    private UserRepository userRepository;
    @Autowired
    private PermissionCheckAutomationSystem permissionCheckAutomationSystem;



    @Override
    public void run(ApplicationArguments args) throws Exception {
        if (autoMationProperties.getCheck()){

            logger.info("数据检查==>数据检查开始");
            //查看权限初始化
            permissionCheckAutomationSystem.checkPermission();
            //查看角色管理员是否初始化
            String roleId = permissionCheckAutomationSystem.checkRole();
            //初始化管理员用户
            LoginUser yueLoginUser=userRepository.findOneByAccount(autoMationProperties.getUser().getUsername()).orElse(new LoginUser(autoMationProperties.getUser().getUsername()));

            // BCrypt salts each hash at random, so the stored hash changes on each start even when
            // the password is unchanged.
            BCryptPasswordEncoder passwordEncoder = new BCryptPasswordEncoder();
            String encode = passwordEncoder.encode(autoMationProperties.getUser().getPassword());
            yueLoginUser.setPassword(encode);
            yueLoginUser.setRoleId(roleId);
            // Inserts the newly built user or updates the one found by account.
            userRepository.save(yueLoginUser);
            logger.info("初始化用户==>{}",yueLoginUser.getAccount());
        }
    }
}
