/*
 * Maps each project exception type to a response whose HTTP status and R body code are the same
 * number. The exception message becomes the R message, and data is left empty.
 */
package cn.zenlatec.exception;

import cn.zenlatec.data.enums.HTTPCODE;
import cn.zenlatec.data.result.R;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 异常统一返回
 */
@RestControllerAdvice
public class ExceptionAdvice {

    @ExceptionHandler(AuthException.class)
    public ResponseEntity<R<Object>> auth(AuthException e) {
        // Authentication failures always use the UNAUTHORIZED code, whatever their message.
        return reply(HTTPCODE.UNAUTHORIZED.getCode(), e.getMessage());
    }

    @ExceptionHandler(ResponseException.class)
    public ResponseEntity<R<Object>> response(ResponseException e) {
        return reply(e.getHttpcode().getCode(), e.getMessage());
    }

    @ExceptionHandler(ErrorPageException.class)
    public ResponseEntity<R<Object>> errorPage(ErrorPageException e) {
        return reply(e.getCode(), e.getMessage());
    }

    @ExceptionHandler(VaildException.class)
    public ResponseEntity<R<Object>> vaild(VaildException e) {
        return reply(e.getCode(), e.getMessage());
    }

    @ExceptionHandler(NormalException.class)
    public ResponseEntity<R<Object>> normal(NormalException e) {
        // NormalException always maps to the ERROR code.
        return reply(HTTPCODE.ERROR.getCode(), e.getMessage());
    }

    private ResponseEntity<R<Object>> reply(int code, String message) {
        // ResponseEntity.status requires a valid three-digit status, so every code passed in here
        // must be one.
        return ResponseEntity.status(code).body(R.builder().code(code).message(message).build());
    }
}
