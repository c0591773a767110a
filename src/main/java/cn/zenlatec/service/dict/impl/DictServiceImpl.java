/*
 * Returns the available dictionary entries whose type equals typeId, wrapped by R.ok.
 */
package cn.zenlatec.service.dict.impl;

import cn.zenlatec.dao.dict.DictRepository;
import cn.zenlatec.data.result.R;
import cn.zenlatec.service.dict.DictService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DictServiceImpl implements DictService {


    @Autowired
    private DictRepository dictRepository;


    @Override
    public R list(String typeId) {


        // The repository's derived query does both the type match and the available-is-true
        // filter, and nothing more is filtered here.
        return R.ok(dictRepository.findAllByTypeAndAvailableIsTrue(typeId));

    }
}
