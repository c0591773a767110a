/*
 * Web handlers under /guard, each returning "ok" and each carrying one guard annotation. They let
 * GuardsTest check the IP limit, the repeat check, the permission check and the field rules
 * through real requests.
 */
package com.lanlabex.controller;

import cn.zenlatec.annotation.filter.Idempotent;
import cn.zenlatec.annotation.intercept.IpIntercept;
import cn.zenlatec.annotation.permission.AutoPermissionIntercept;
import cn.zenlatec.annotation.vaild.Email;
import cn.zenlatec.annotation.vaild.Max;
import cn.zenlatec.annotation.vaild.MaxLength;
import cn.zenlatec.annotation.vaild.Min;
import cn.zenlatec.annotation.vaild.NotEmpty;
import cn.zenlatec.annotation.vaild.Phone;
import cn.zenlatec.annotation.vaild.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Test-only handlers: no first-commit handler carries the guard annotations.
 */
@RestController
@RequestMapping("/guard")
public class GuardController {

    /**
     * Request body for the validation handler, with public fields bound by JSON name and each
     * carrying one rule. Only name passes its own message here; the other fields pass none.
     */
    public static class Form {
        @NotEmpty(message = "名称不能为空")
        public String name;
        @Email
        public String email;
        @Phone
        public String phone;
        @Max(10)
        public Integer age;
        @Min(1)
        public Integer level;
        @MaxLength(8)
        public String nick;
    }

    @IpIntercept
    @GetMapping("/ip")
    public String ip() {
        return "ok";
    }

    /**
     * GuardsTest expects a second call while the marker is still present to get 202 with this
     * message.
     */
    @Idempotent(key = "guard", message = "重复提交", timeout = 60)
    @GetMapping("/idempotent")
    public String idempotent() {
        return "ok";
    }

    @AutoPermissionIntercept
    @GetMapping("/permission")
    public String permission() {
        return "ok";
    }

    @PostMapping("/vaild")
    public String vaild(@RequestBody @Valid Form form) {
        return "ok";
    }
}
