/*
 * Repository for SEO settings; findTopByIdIsNotNull returns the first stored record with a
 * non-null id, if any.
 */
package cn.zenlatec.dao;

import cn.zenlatec.dao.utils.YueRepository;
import cn.zenlatec.data.SeoConfig;

import java.util.Optional;

public interface SeoConfigRepository extends YueRepository<SeoConfig,String> {

    Optional<SeoConfig> findTopByIdIsNotNull();

}
