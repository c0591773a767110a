/*
 * Contract for reading permissions either as a full list or as a page driven by a
 * SearchPageRequest.
 */
package cn.zenlatec.service.permission;

import cn.zenlatec.data.pojo.permission.Permission;
import cn.zenlatec.data.result.R;
import cn.zenlatec.data.to.SearchPageRequest;

import java.util.List;

import org.springframework.data.domain.Page;

public interface YuePermissionService {
    R<List<Permission>> list();

    R<Page<Permission>> page(SearchPageRequest pageRequest);
}
