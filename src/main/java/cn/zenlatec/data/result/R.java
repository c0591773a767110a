package cn.zenlatec.data.result;

import cn.zenlatec.data.enums.HTTPCODE;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 统一返回结构
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class R<T> {

    private Integer code;

    private String message;

    private T data;

    public static <T> R<T> ok(T data) {
        return R.<T>builder().result(HTTPCODE.SUCCESS).data(data).build();
    }

    public static class RBuilder<T> {
        public RBuilder<T> result(HTTPCODE httpcode) {
            return this.code(httpcode.getCode()).message(httpcode.getMessage());
        }
    }
}
