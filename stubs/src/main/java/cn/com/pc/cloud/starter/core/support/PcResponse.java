// Stand-in for PcResponse of the maker's core starter, which can't be had here: only what this
// starter calls (fail) and the getters that let the reply be read and turned into JSON.
package cn.com.pc.cloud.starter.core.support;

/**
 * 统一响应（核心starter的替身）
 */
public class PcResponse {

    /**
     * 返回码，非0为失败
     */
    private int code;

    /**
     * 提示信息
     */
    private String message;

    /**
     * 失败响应
     *
     * @param message 提示信息
     * @return PcResponse
     */
    public static PcResponse fail(String message) {
        PcResponse response = new PcResponse();
        response.code = 1;
        response.message = message;
        return response;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
