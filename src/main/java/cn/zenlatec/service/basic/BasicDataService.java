/*
 * Contract for reading and editing the basic data record, with results wrapped in R.
 */
package cn.zenlatec.service.basic;

import cn.zenlatec.data.pojo.basic.BasicData;
import cn.zenlatec.data.result.R;

public interface BasicDataService {

    R<BasicData> get();

    R<String> edit(BasicData basicData);

}
