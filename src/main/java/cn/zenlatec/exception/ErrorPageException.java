/*
 * Unchecked exception carrying a status code, which ExceptionAdvice uses as the response status.
 */
package cn.zenlatec.exception;

public class ErrorPageException extends RuntimeException {

    private final int code;

    public ErrorPageException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
