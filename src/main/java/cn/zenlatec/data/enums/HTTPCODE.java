/*
 * Pairs each HTTP status code with a Chinese message for clients, and toString returns that
 * message rather than the constant name.
 */
package cn.zenlatec.data.enums;

public enum HTTPCODE {

    SUCCESS(200, "请求成功"),
    RESTCONTENT(205,"请求成功，正在刷新视图"),
    MULTISTATUS(207, "请求成功"),
    BADREQUEST(400, "请求格式错误"),
    ACCEPTED(202, "请求成功,暂未处理"),
    NOTFOUND(404, "资源丢失"),
    ERROR(500, "服务器错误"),
    UNAUTHORIZED(401, "客户端验证失败"),
    FORBIDDEN(403, "客户端没有权限访问"),
    ;

    HTTPCODE(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    private final Integer code;
    private final String message;


    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Because this returns the message, SUCCESS.toString() gives its text and not "SUCCESS", so
     * use name() where the identifier is needed.
     */
    @Override
    public String toString() {
        return this.message;
    }
}
