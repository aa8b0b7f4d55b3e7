/*
 * Generic envelope of a server reply: result holds the payload of type T, and the other fields
 * carry time, status, error code, messages and a show-prompt flag.
 */
package nortavel.zhihuiyou.com.zhytmc.http;

public class Response<T>
{
    /**
     * 服务器响应时间
     */
    public String time;
    /**
     * 服务器响应状态
     */
    public int status;
    /**
     * status 对应的错误码
     */
    public String error;
    /**
     * 相应总结为提示语
     */
    public String msg;
    /**
     * 异常、系统信息
     */
    public String exception;
    /**
     * UI 默认是否显示提示语
     */
    public boolean show;
    /**
     * 服务器响应结果
     */
    public T result;

    public boolean success;
}
