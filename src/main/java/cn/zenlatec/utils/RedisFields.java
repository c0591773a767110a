/*
 * Collects Redis key strings as constants so that every user of a key spells it the same way.
 */
package cn.zenlatec.utils;

public class RedisFields {

    public static final String SECURITY_ACCESS="SECURITY:ACCESS";

    public static final String SECURITY_BASIC="SECURITY:BASIC";

    // 前缀，后接访问者 IP
    public static final String VISIT_IP="VISIT:IP:";

}
