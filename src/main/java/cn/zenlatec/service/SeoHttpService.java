/*
 * Declares Baidu's URL push endpoint as an annotated HTTP client interface instead of code that
 * builds requests by hand.
 */
package cn.zenlatec.service;

import cn.zenlatec.HttpEntity;
import cn.zenlatec.annotation.Body;
import cn.zenlatec.annotation.HttpService;
import cn.zenlatec.annotation.Param;
import cn.zenlatec.annotation.Post;
import cn.zenlatec.emuns.DataType;

import java.util.Map;

@HttpService
public interface SeoHttpService {

    /**
     * The kv map is sent as request parameters, and links goes as the plain-text POST body; the
     * raw HttpEntity response is returned.
     */
    @Post(url = "http://data.zz.baidu.com/urls", contentType = DataType.PLAIN)
    HttpEntity pushBaidu(@Param Map<String,String> kv, @Body String links);

}
