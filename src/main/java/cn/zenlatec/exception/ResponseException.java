/*
 * Unchecked exception tied to an HTTPCODE. The single-argument constructor reuses that code's own
 * message, and ExceptionAdvice answers with its code.
 */
package cn.zenlatec.exception;

import cn.zenlatec.data.enums.HTTPCODE;

public class ResponseException extends RuntimeException {

    private final HTTPCODE httpcode;

    public ResponseException(HTTPCODE httpcode) {
        this(httpcode, httpcode.getMessage());
    }

    public ResponseException(HTTPCODE httpcode, String message) {
        super(message);
        this.httpcode = httpcode;
    }

    public HTTPCODE getHttpcode() {
        return httpcode;
    }
}
