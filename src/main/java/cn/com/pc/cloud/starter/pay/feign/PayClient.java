package cn.com.pc.cloud.starter.pay.feign;

import cn.com.pc.cloud.starter.pay.feign.config.PayFeignConfiguration;
import cn.com.pc.cloud.starter.pay.feign.entity.OrderQueryRequest;
import cn.com.pc.cloud.starter.pay.feign.entity.PayRequest;
import cn.com.pc.cloud.starter.pay.feign.entity.TransferRequest;
import cn.com.pc.cloud.starter.pay.feign.factory.PayFallbackFactory;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 支付客户端
 */
@FeignClient(name = "pay-client", url = "${pay.url}", configuration = PayFeignConfiguration.class, fallbackFactory = PayFallbackFactory.class)
public interface PayClient {

    /**
     * 向用户转账
     *
     * @param request 参数
     * @return Object
     */
    @PostMapping(value = "/pay_api/v1/weixin/transfer",
            consumes = MediaType.APPLICATION_FORM_URLENCODED_VALUE)
    Object transfer(@SpringQueryMap TransferRequest request);

    /**
     * 预支付订单查询
     *
     * @param request 参数
     * @return Object
     */
    @PostMapping("/pay_api/v1/weixin/order_query")
    Object orderQuery(@SpringQueryMap OrderQueryRequest request);

    /**
     * APP支付
     *
     * @param request 参数
     * @return Object
     */
    @PostMapping("/pay_api/v1/weixin/app_pay")
    Object appPay(@SpringQueryMap PayRequest request);

    /**
     * 小程序支付
     *
     * @param request 参数
     * @return Object
     */
    @PostMapping("/pay_api/v1/weixin/mini_program_pay")
    Object miniProgramPay(@SpringQueryMap PayRequest request);

    /**
     * 公众号支付
     *
     * @param request 参数
     * @return Object
     */
    @PostMapping("/pay_api/v1/weixin/office_account_pay")
    Object officeAccountPay(@SpringQueryMap PayRequest request);

    /**
     * wap支付（H5支付）
     *
     * @param request 参数
     * @return Object
     */
    @PostMapping("/pay_api/v1/weixin/wap_pay")
    Object wapPay(@SpringQueryMap PayRequest request);
}
