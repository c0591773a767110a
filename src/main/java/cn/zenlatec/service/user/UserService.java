/*
 * Contract for paging, editing and adding LoginUser records, with results wrapped in R.
 */
package cn.zenlatec.service.user;

import cn.zenlatec.data.pojo.user.LoginUser;
import cn.zenlatec.data.result.R;
import cn.zenlatec.data.to.SearchPageRequest;

import org.springframework.data.domain.Page;

public interface UserService {
    R<Page<LoginUser>> page(SearchPageRequest pageRequest);

    R<String> edit(LoginUser edit);

    R<String> add(LoginUser add);

}
