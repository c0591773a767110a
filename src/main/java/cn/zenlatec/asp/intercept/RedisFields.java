/*
 * Redis key names used by IpInterceptor; SECURITY_ACCESS gets ":" plus client IP appended.
 */
package cn.zenlatec.asp.intercept;

public class RedisFields {
    public static final String VISIT_IP = "VISIT:IP:";

    public static final String SECURITY_ACCESS = "SECURITY:ACCESS";

    public static final String SECURITY_BASIC = "SECURITY:BASIC";
}
