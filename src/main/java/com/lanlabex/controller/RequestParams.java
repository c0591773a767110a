package com.lanlabex.controller;

/**
 * 请求参数
 */
public class RequestParams {
}
