/*
 * Immutable username and password pair with getters and an all-arguments constructor.
 */
package com.lanlabex.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 登录请求
 */
@Getter
@AllArgsConstructor
public class LoginBody {

    private String username;

    private String password;
}
