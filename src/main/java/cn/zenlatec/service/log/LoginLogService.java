/*
 * Contract for persisting one login log entry.
 */
package cn.zenlatec.service.log;

import cn.zenlatec.data.pojo.log.LoginLog;

public interface LoginLogService {

    void save(LoginLog loginLog);
}
