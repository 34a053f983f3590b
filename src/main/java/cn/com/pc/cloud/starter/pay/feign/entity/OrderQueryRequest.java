/*
 * Carries one field, the merchant order number, which the order query test sees arrive as the
 * single parameter out_trade_no.
 */
package cn.com.pc.cloud.starter.pay.feign.entity;

import java.io.Serializable;

/**
 * 预支付订单查询请求
 */
public class OrderQueryRequest implements Serializable {

    private static final long serialVersionUID = 3741603982383516983L;

    /**
     * 商户订单号
     */
    private String outTradeNo;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
