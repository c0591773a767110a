/*
 * Checks that setting a cron through MasterPushUtils both stores it in the SEO config row and
 * reschedules the push job, detected by watching captured stdout for the job's log line. The
 * schedule is always put back to daily afterwards.
 */
package com.lanlabex;

import static org.assertj.core.api.Assertions.assertThat;

import cn.zenlatec.dao.SeoConfigRepository;
import cn.zenlatec.utils.MasterPushUtils;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@SpringBootTest
@ExtendWith(OutputCaptureExtension.class)
class MasterPushTest {

    private static final String DAILY = "0 0 0 * * ?";

    @Autowired
    private MasterPushUtils masterPushUtils;

    @Autowired
    private SeoConfigRepository seoConfigRepository;

    @Test
    void setCronSavesAndReschedules(CapturedOutput output) throws InterruptedException {
        try {
            masterPushUtils.setCron("* * * * * ?");
            assertThat(seoConfigRepository.findTopByIdIsNotNull().orElseThrow().getCron()).isEqualTo("* * * * * ?");
            // Polls up to 50 times at 100 ms, about five seconds in all, for the every-second
            // schedule to fire before the final assertion.
            for (int i = 0; i < 50 && !output.getOut().contains("定时任务==>站长推送执行"); i++) {
                Thread.sleep(100);
            }
            assertThat(output.getOut()).contains("定时任务==>站长推送执行");
        } finally {
            // Restored in finally so the stored schedule returns to midnight daily even when an
            // assertion fails.
            masterPushUtils.setCron(DAILY);
        }
    }
}
