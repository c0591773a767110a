/*
 * Unchecked exception with an optional message, so no throws clause is needed.
 */
package cn.zenlatec.exception;

public class AuthException extends RuntimeException{



    public AuthException(){
        super();
    }

    public AuthException(String message) {
        super(message);
    }

}
