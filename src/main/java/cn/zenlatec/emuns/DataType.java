package cn.zenlatec.emuns;

/**
 * Each constant holds its MIME media type string.
 */
public enum DataType {
    JSON("application/json"),//JSON
    FORM("application/x-www-form-urlencoded"),//表单
    XML("text/xml"),//XML
    HTML("text/html"),//HTML
    STREAM("application/octet-stream"),//流文件，二进制文件
    ATOM_XML("application/atom+xml"),//Atom XML
    PDF("application/pdf"),//PDF文件
    WORD("application/msword"),//msword文件
    ZIP("application/zip"), //ZIP压缩包
    PLAIN("text/plain"),//PLAIN的 相当于字符串字节流
    FORMDATA("multipart/form-data");//FORMDATA 上传文件


    private String type;

    DataType(String s) {
        this.type = s;
    }

    public String getType() {
        return type;
    }

    /**
     * String concatenation yields the media type, not the constant name; use name() for that.
     */
    @Override
    public String toString() {
        return this.type;
    }
}
