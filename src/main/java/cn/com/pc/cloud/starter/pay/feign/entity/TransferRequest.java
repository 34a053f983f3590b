/*
 * Request for a transfer to a user's balance; the client test sees partner_trade_no, openid and
 * amount sent from it, and the example also fills desc.
 */
package cn.com.pc.cloud.starter.pay.feign.entity;

import java.io.Serializable;

/**
 * 转账到用户零钱请求
 */
public class TransferRequest implements Serializable {

    private static final long serialVersionUID = 8842514861359412280L;

    /**
     * 商户订单号
     */
    private String partnerTradeNo;

    /**
     * 用户openid
     */
    private String openid;

    /**
     * 转账金额，单位为分
     */
    private Integer amount;

    /**
     * 转账备注
     */
    private String desc;

    public String getPartnerTradeNo() {
        return partnerTradeNo;
    }

    public void setPartnerTradeNo(String partnerTradeNo) {
        this.partnerTradeNo = partnerTradeNo;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    /**
     * Amount in fen, so 100 is one yuan; as a boxed Integer an unset amount stays null instead of
     * becoming zero.
     */
    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
