/*
 * Unchecked exception with an optional message, needing no throws clause.
 */
package cn.zenlatec.exception;

public class NormalException extends  RuntimeException {

    public NormalException() {
        super();
    }

    public NormalException(String message) {
        super(message);
    }
}
