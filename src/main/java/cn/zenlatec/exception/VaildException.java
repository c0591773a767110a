package cn.zenlatec.exception;

public class VaildException extends  RuntimeException{


    public static Integer code=500;

    public Integer getCode() {
        return code;
    }

    public VaildException( String message) {
        super(message);
    }
}
