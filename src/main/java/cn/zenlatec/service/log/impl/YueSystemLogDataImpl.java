/*
 * Persists system log entries by passing each one straight to SystemLogRepository without checking
 * or changing it.
 */
package cn.zenlatec.service.log.impl;

import cn.zenlatec.dao.log.SystemLogRepository;
import cn.zenlatec.data.pojo.log.SystemLog;
import cn.zenlatec.service.log.YueSystemLogDataService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class YueSystemLogDataImpl implements YueSystemLogDataService {

    @Autowired
    private SystemLogRepository yueSystemLogDataRepository;


    @Override
    public void save(SystemLog systemLog) {
            // Any exception from the repository propagates to the caller.
            yueSystemLogDataRepository.save(systemLog);
    }

}
