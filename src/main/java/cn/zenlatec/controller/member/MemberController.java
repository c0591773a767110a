/*
 * Exposes one member record under /manage/member, with a GET for its details and a PUT to edit it.
 * Each call is logged through @Log and handed to SingleModelController, which is typed to Member
 * and MemberRepository.
 */
package cn.zenlatec.controller.member;

import cn.zenlatec.annotation.log.Log;
import cn.zenlatec.dao.member.MemberRepository;
import cn.zenlatec.data.result.R;
import cn.zenlatec.model.controller.SingleModelController;

import com.lanlabex.entity.Member;

import jakarta.validation.Valid;

import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 测试档案记录表 前端控制器
 */
@RequestMapping("/manage/member")
@RestController("MemberController")
public class MemberController extends SingleModelController<Member, MemberRepository> {

    /**
     * 获取测试管理详情
     */
    @Log("获取测试管理详情")
    @Override
    @GetMapping("")
    public R get() {
        // The call goes straight to the parent. The endpoint takes no id, so the parent decides
        // which record is returned.
        return super.get();
    }

    /**
     * 修改测试管理
     */
    @Log("修改测试管理")
    @Override
    @PutMapping("")
    public R edit(@Valid @RequestBody Member request, BindingResult result) {
        // Because BindingResult follows the @Valid body, Spring passes validation errors to this
        // method instead of rejecting the request. Only the body is handed on.
        return super.edit(request);
    }
}
