/*
 * Declares operations that read and save the SEO settings and push URLs to Baidu, each returning
 * an R result.
 */
package cn.zenlatec.service;

import cn.zenlatec.data.SeoConfig;
import cn.zenlatec.data.result.R;

public interface SeoConfigService {

    R<SeoConfig> getSeoConfig();

    R<String> setSeoConfig(SeoConfig seoConfig);

    R<String> pushBaidu(String urls);

}
