/*
 * Scheduled Spring service task that starts on a fixed cron; setCron saves each new expression
 * into the single SEO settings record before handing it to the base task.
 */
package cn.zenlatec.utils;

import cn.zenlatec.dao.SeoConfigRepository;
import cn.zenlatec.data.SeoConfig;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("站长推送")
public class MasterPushUtils extends TaskService {

    @Autowired
    private SeoConfigRepository seoConfigRepository;

    //每天00:00点进行推送一次
    public MasterPushUtils() {
        super("0 0 0 * * ? ");
    }

    @Override
    public void setCron(String cron) {
        // Reuses the existing settings record, or starts an empty one if none exists, so the cron
        // survives restarts.
        SeoConfig seoConfig=seoConfigRepository.findTopByIdIsNotNull().orElse(new SeoConfig());
        seoConfig.setCron(cron);
        seoConfigRepository.save(seoConfig);
        // The base class applies the schedule only after the record has been saved.
        super.setCron(cron);
    }

    public String getTaskName() {
        return "站长推送";
    }

    @Override
    public void run() {
        super.run();
    }
}
