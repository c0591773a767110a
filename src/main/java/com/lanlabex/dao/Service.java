/*
 * Declares a JSON POST login call to a service on the local host using annotations alone, and
 * returns the reply as an HttpEntity.
 */
package com.lanlabex.dao;

import cn.zenlatec.HttpEntity;
import cn.zenlatec.annotation.Body;
import cn.zenlatec.annotation.Header;
import cn.zenlatec.annotation.HttpService;
import cn.zenlatec.annotation.PathParam;
import cn.zenlatec.annotation.Post;

import com.lanlabex.entity.LoginBody;

@HttpService(baseUrl = "http://127.0.0.1:9003/manage")
public interface Service {
    @Post(url = "/auth/{login}")
    @Header("Content-Type: application/json")
    HttpEntity login(@Body LoginBody loginBody, @PathParam String login);
}
