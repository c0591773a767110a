package cn.zenlatec.dao.utils;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * 通用数据接口
 */
@NoRepositoryBean
public interface YueRepository<T, ID> extends JpaRepository<T, ID> {
}
