/*
 * Treats the first BasicData with a non-null name as the single settings record. Reading returns
 * that record or an empty instance, and editing copies the request onto it and saves it.
 */
package cn.zenlatec.service.basic.impl;

import cn.zenlatec.dao.basic.BasicDataRepository;
import cn.zenlatec.data.enums.HTTPCODE;
import cn.zenlatec.data.pojo.basic.BasicData;
import cn.zenlatec.data.result.R;
import cn.zenlatec.service.basic.BasicDataService;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BasicDataServiceImpl implements BasicDataService {

    @Autowired
    private BasicDataRepository yueBasicDataRepository;

    @Override
    public R<BasicData> get() {
        // With no stored record the caller gets a new empty BasicData, never null.
        return R.<BasicData>builder().result(HTTPCODE.SUCCESS).data(yueBasicDataRepository.findTopByNameIsNotNull().orElse(new BasicData())).build();
    }

    @Override
    public R<String> edit(BasicData edit) {
        // Loading the stored record first lets save update it instead of adding another, and with
        // none stored a new instance is saved.
        BasicData basicData = yueBasicDataRepository.findTopByNameIsNotNull().orElse(new BasicData());
        // copyProperties copies every readable property from edit, nulls included, so fields left
        // null in the request overwrite stored values.
        BeanUtils.copyProperties( edit, basicData);
        yueBasicDataRepository.save(basicData);
        return R.<String>builder().result(HTTPCODE.SUCCESS).build();

    }
}
