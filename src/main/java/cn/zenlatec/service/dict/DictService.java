/*
 * Contract for listing the dictionary entries of one type, returned in an untyped R.
 */
package cn.zenlatec.service.dict;

import cn.zenlatec.data.result.R;

public interface DictService {

    R list(String typeId);
}
