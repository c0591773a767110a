/*
 * Holds operation-log text templates, each with one %s slot that toString(name) fills.
 */
package cn.zenlatec.data.enums;

public enum LogEnum {

    DEL("删除%s"),
    PAGE("分页获取%s"),
    EXPORT("导出%s"),
    EDIT("修改%s"),
    ADD("增加%s"),
    GET("获取%s详情"),
    ;

    private final String value;

    public String getValue() {
        return value;
    }

    LogEnum(String value) {
        this.value = value;
    }

    /**
     * Overloads rather than overrides toString, and String.format puts name into the single %s, so
     * a null name prints as null.
     */
    public String toString(String name){
        return String.format(this.value, name);
    }
}
