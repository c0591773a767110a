/*
 * Seeds access data from the running web mappings. checkPermission stores one Permission per
 * @Log-annotated handler mapping, and checkRole gives the administrator role every stored
 * permission. checkRole must therefore run after checkPermission to include any new ones.
 */
package cn.zenlatec.service.datacheck;

import cn.zenlatec.annotation.log.Log;
import cn.zenlatec.dao.permission.PermissionRepository;
import cn.zenlatec.dao.role.RoleRepository;
import cn.zenlatec.data.pojo.permission.Permission;
import cn.zenlatec.data.pojo.role.Role;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

@Component
public class PermissionCheckAutomationSystem {

    private static final String ADMIN_ROLE = "管理员";

    @Autowired
    private RequestMappingHandlerMapping requestMappingHandlerMapping;
    @Autowired
    private PermissionRepository permissionRepository;
    @Autowired
    private RoleRepository roleRepository;

    /**
     * 每个带@Log的接口对应一个权限
     */
    public void checkPermission() {
        requestMappingHandlerMapping.getHandlerMethods().forEach((info, handlerMethod) -> {
            Log log = handlerMethod.getMethodAnnotation(Log.class);
            if (log == null) {
                return;
            }
            // Built from the text of the two sets, for example "[POST] [/member/edit]". This
            // string is the dedup key, so an existing row keeps its old name when the @Log value
            // changes.
            String path = info.getMethodsCondition().getMethods() + " " + info.getPatternValues();
            if (!permissionRepository.existsByPath(path)) {
                Permission permission = new Permission();
                permission.setName(log.value());
                permission.setPath(path);
                permissionRepository.save(permission);
            }
        });
    }

    /**
     * 管理员角色拥有全部权限
     *
     * @return 角色id
     */
    public String checkRole() {
        // A missing role is created; an existing role has its permission list replaced rather than
        // merged.
        Role role = roleRepository.findOneByName(ADMIN_ROLE).orElse(new Role());
        role.setName(ADMIN_ROLE);
        role.setPermissions(permissionRepository.findAll());
        // Returns the id, which is generated on the first save.
        return roleRepository.save(role).getId();
    }
}
