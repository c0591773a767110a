/*
 * Base for cron-driven Runnable tasks. Subclasses pass a cron and provide a name, the scheduler
 * runs run() on that cron, and setCron cancels the task and schedules it again.
 */
package cn.zenlatec.utils;

import jakarta.annotation.PostConstruct;

import java.util.concurrent.ScheduledFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.TaskScheduler;
import org.springframework.scheduling.support.CronTrigger;

/**
 * 定时任务父类,按cron执行
 */
public abstract class TaskService implements Runnable {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private TaskScheduler taskScheduler;

    private String cron;

    private ScheduledFuture<?> future;

    public TaskService(String cron) {
        this.cron = cron;
    }

    /**
     * Runs after injection because taskScheduler is still null in the constructor; an invalid cron
     * expression fails here.
     */
    @PostConstruct
    public void schedule() {
        future = taskScheduler.schedule(this, new CronTrigger(cron));
        logger.info("定时任务==>{}已启动,cron:{}", getTaskName(), cron);
    }

    /**
     * 修改cron并重新调度
     */
    public void setCron(String cron) {
        // false lets a running execution finish; calling setCron before schedule() finds future
        // still null.
        future.cancel(false);
        this.cron = cron;
        schedule();
    }

    public abstract String getTaskName();

    @Override
    public void run() {
        logger.info("定时任务==>{}执行", getTaskName());
    }
}
