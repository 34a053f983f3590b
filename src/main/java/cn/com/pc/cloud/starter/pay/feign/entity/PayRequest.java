/*
 * Request shared by the four pay calls; the client test sends one instance to each, and its set
 * fields arrive as snake-case parameters such as total_fee, while unset body and openid are
 * absent.
 */
package cn.com.pc.cloud.starter.pay.feign.entity;

import java.io.Serializable;

/**
 * 支付请求（APP、小程序、公众号、wap支付共用）
 */
public class PayRequest implements Serializable {

    private static final long serialVersionUID = 545363681616962640L;

    /**
     * 商户订单号
     */
    private String outTradeNo;

    /**
     * 商品描述
     */
    private String body;

    /**
     * 订单总金额，单位为分
     */
    private Integer totalFee;

    /**
     * 终端IP
     */
    private String spbillCreateIp;

    /**
     * 用户openid，小程序支付和公众号支付必填
     */
    private String openid;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Boxed Integer, so an amount that was never set stays null rather than zero and is dropped
     * from the parameters.
     */
    public Integer getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Integer totalFee) {
        this.totalFee = totalFee;
    }

    public String getSpbillCreateIp() {
        return spbillCreateIp;
    }

    public void setSpbillCreateIp(String spbillCreateIp) {
        this.spbillCreateIp = spbillCreateIp;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
