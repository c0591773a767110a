/*
 * Provides test endpoints under /test: a plain text reply, a login sent through the declarative
 * Service client that returns its JSON body, and a save of one Member through AdbRepository. Its
 * only state is the two injected collaborators.
 */
package com.lanlabex.controller;

import cn.zenlatec.HttpEntity;

import com.alibaba.fastjson2.JSONObject;
import com.lanlabex.dao.AdbRepository;
import com.lanlabex.dao.Service;
import com.lanlabex.entity.LoginBody;
import com.lanlabex.entity.Member;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * API接口控制器
 *
 */
@RequestMapping("/test")
@RestController
public class TestController {

    @Autowired
    private Service service;

    @Autowired
    private AdbRepository adbRepository;

    @GetMapping
    public Object hello(){
        return "hahahah";
    }

    @GetMapping("/lj")
    public JSONObject login(RequestParams requestParams){
        // The second argument fills the {login} path parameter of Service.login, so the request
        // goes to /auth/login under Service's base URL.
        HttpEntity httpEntity = service.login(new LoginBody("admin2","<password>"),"login");
        return httpEntity.getJsonBody();
    }

    @GetMapping(value="/saveAll")
    public void saveAll(){
        List<Member> memberList = new ArrayList<>();
        Member member = new Member();
        member.setName("admin");
        memberList.add(member);
        // The member has only its name set, and every other field keeps its default when the
        // one-element list is saved.
        adbRepository.saveAll(memberList);
    }
}
