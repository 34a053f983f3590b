package cn.com.pc.cloud.starter.pay.feign.entity;

import java.io.Serializable;

/**
 * 统一返回包装
 */
public class AjaxResult implements Serializable {

    private static final long serialVersionUID = 6439646269084700779L;

    /**
     * 返回码
     */
    private int code = 0;

    /**
     * 错误提示信息
     */
    private String message;

    /**
     * 数据
     */
    private Object data;

    public AjaxResult() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * 是否有错误信息
     *
     * @return boolean
     */
    public boolean hasError() {
        // Any non-zero code is an error, so both the fatal code 1 and the confirmable code 2
        // count.
        return this.code != 0;
    }

    /**
     * 设置不可控错误 - 无法继续后续操作
     *
     * @param message 错误提示信息
     * @return AjaxResult 返回一个支持链式操作的对象
     */
    public AjaxResult addError(final String message) {
        // Leaves data untouched, so a value set earlier stays in the result.
        this.message = message;
        this.code = 1;
        return this;
    }

    /**
     * 设置不可控错误 - 无法继续后续操作
     *
     * @param message 错误提示信息
     * @param data    携带数据
     * @return AjaxResult 返回一个支持链式操作的对象
     */
    public AjaxResult addError(final String message, Object data) {
        this.message = message;
        this.data = data;
        this.code = 1;
        return this;
    }

    /**
     * 设置可控错误 - 可以继续操作
     *
     * @param message 错误提示信息
     * @return AjaxResult 返回一个支持链式操作的对象
     */
    public AjaxResult addConfirmError(final String message) {
        // Code 2 marks an error the caller may confirm and go on from; data is kept.
        this.message = message;
        this.code = 2;
        return this;
    }

    /**
     * 返回成功
     *
     * @param data 返回携带的数据
     * @return AjaxResult
     */
    public AjaxResult success(final Object data) {
        // Resets the code to 0 but keeps any earlier message.
        this.data = data;
        this.code = 0;
        return this;
    }
}
