/*
 * Unchecked exception that carries a message, and its code comes from HTTPCODE.ERROR, which is
 * 500.
 */
package cn.zenlatec.exception;

import cn.zenlatec.data.enums.HTTPCODE;

public class VaildException extends  RuntimeException{


    /**
     * Static, so every instance shares this one value, and getCode reads it at call time.
     */
    public static Integer code=HTTPCODE.ERROR.getCode();

    public Integer getCode() {
        return code;
    }

    public VaildException( String message) {
        super(message);
    }
}
