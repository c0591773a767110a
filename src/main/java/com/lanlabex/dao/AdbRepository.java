package com.lanlabex.dao;

import cn.zenlatec.dao.utils.YueRepository;

import com.lanlabex.entity.Member;

/**
 *
 * 生成接口,用于方便对 通用的CURD操作
 *
 */
public interface AdbRepository extends YueRepository<Member, String> {
}
