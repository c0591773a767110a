/*
 * Persists login log entries by passing each one straight to LoginLogRepository without checking
 * or changing it.
 */
package cn.zenlatec.service.log.impl;

import cn.zenlatec.dao.log.LoginLogRepository;
import cn.zenlatec.data.pojo.log.LoginLog;
import cn.zenlatec.service.log.LoginLogService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LoginLogServiceImpl implements LoginLogService {

    @Autowired
    private LoginLogRepository loginLogRepository;

    @Override
    public void save(LoginLog loginLog) {
        // Any exception from the repository propagates to the caller.
        loginLogRepository.save(loginLog);
    }
}
