/*
 * Contract for logging a user in, fetching user info without arguments and editing the user, each
 * result wrapped in R.
 */
package cn.zenlatec.service.login;

import cn.zenlatec.data.dto.login.EditUserRequest;
import cn.zenlatec.data.dto.login.LoginDto;
import cn.zenlatec.data.dto.login.LoginRequest;
import cn.zenlatec.data.pojo.user.LoginUser;
import cn.zenlatec.data.result.R;

public interface LoginService {
    R<LoginDto> userLogin(LoginRequest loginRequest);

    R<LoginUser> getUserInfo();

    R<String> edit(EditUserRequest editUserRequest);

}
