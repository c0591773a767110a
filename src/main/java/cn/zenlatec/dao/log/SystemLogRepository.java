/*
 * JPA repository for SystemLog rows, keyed by their String id.
 */
package cn.zenlatec.dao.log;

import cn.zenlatec.dao.utils.YueRepository;
import cn.zenlatec.data.pojo.log.SystemLog;

public interface SystemLogRepository extends YueRepository<SystemLog, String> {
}
