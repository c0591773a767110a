/*
 * Repository for WebBasic entities with String keys; every operation is inherited from
 * YueRepository.
 */
package cn.zenlatec.dao.webbasic;

import cn.zenlatec.dao.utils.YueRepository;
import cn.zenlatec.data.pojo.webbasic.WebBasic;

public interface WebBasicRepository extends YueRepository<WebBasic,String> {
}
