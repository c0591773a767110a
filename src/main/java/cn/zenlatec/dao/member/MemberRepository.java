package cn.zenlatec.dao.member;

import cn.zenlatec.dao.utils.YueRepository;

import com.lanlabex.entity.Member;

/**
 * 测试档案记录表接口
 *
 */
public interface MemberRepository extends YueRepository<Member, String> {
}
