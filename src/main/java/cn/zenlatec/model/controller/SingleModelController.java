/*
 * Base controller for a table treated as holding one record: reads return the first row or the
 * object() fallback, and edits copy fields onto that record and save it.
 */
package cn.zenlatec.model.controller;

import cn.zenlatec.dao.utils.YueRepository;
import cn.zenlatec.data.enums.HTTPCODE;
import cn.zenlatec.data.result.R;
import cn.zenlatec.utils.GenericObject;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.validation.BindingResult;

/**
 * 单条记录模型的控制器: 获取与修改唯一的一条记录
 */
public class SingleModelController<T, D extends YueRepository<T, String>> extends GenericObject<T> {

    @Autowired
    protected D repository;

    private T stored() {
        // Fetches at most one row; when the table is empty, the fallback is returned without being
        // saved.
        return repository.findAll(PageRequest.of(0, 1)).stream().findFirst().orElseGet(this::object);
    }

    public R get() {
        return R.<T>builder().result(HTTPCODE.SUCCESS).data(stored()).build();
    }

    public R edit(T request, BindingResult result) {
        return edit(request);
    }

    public R edit(T request) {
        T model = stored();
        // Every property except id is copied, nulls included, so an edit keeps the stored row's
        // id. On an empty table, the save inserts the fallback as a new row.
        BeanUtils.copyProperties(request, model, "id");
        repository.save(model);
        return R.<String>builder().result(HTTPCODE.SUCCESS).build();
    }
}
