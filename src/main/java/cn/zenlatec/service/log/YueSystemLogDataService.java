/*
 * Contract for persisting one system log entry.
 */
package cn.zenlatec.service.log;

import cn.zenlatec.data.pojo.log.SystemLog;

public interface YueSystemLogDataService {

    void save(SystemLog systemLog);

}
