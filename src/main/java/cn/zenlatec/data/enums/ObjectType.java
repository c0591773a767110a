package cn.zenlatec.data.enums;

/**
 * Kinds of model objects; the comment above each constant gives its meaning.
 */
public enum ObjectType {
    //文字、链接、文件、时间
    SINGLE,
    //表
    LIST,
    //工序
    WORKFLOW,
    //单表
    EMBEDDED
}
