/*
 * Five HTTP verbs; Get uses GET and Post uses POST.
 */
package cn.zenlatec.emuns;

/**
 * 请求方法
 */
public enum Method {
    GET, PATCH, PUT, DELETE, POST
}
