/*
 * Stands in for PayClient when a remote pay call fails. Every method ignores its request and
 * returns the same PcResponse.fail result. Instances come from PayFallbackFactory, which creates a
 * new one for each failure rather than using this Spring bean.
 */
package cn.com.pc.cloud.starter.pay.feign.fallback;

import cn.com.pc.cloud.starter.core.support.PcResponse;
import cn.com.pc.cloud.starter.pay.feign.PayClient;
import cn.com.pc.cloud.starter.pay.feign.entity.OrderQueryRequest;
import cn.com.pc.cloud.starter.pay.feign.entity.PayRequest;
import cn.com.pc.cloud.starter.pay.feign.entity.TransferRequest;

import org.springframework.stereotype.Component;

/**
 * 支付系统兜底
 */
@Component
public class PayFallback implements PayClient {

    @Override
    public Object transfer(TransferRequest request) {
        // The declared return type is Object, so callers get a PcResponse here in place of
        // whatever the remote endpoint would have returned.
        return PcResponse.fail("调用支付系统接口失败，触发熔断");
    }

    @Override
    public Object orderQuery(OrderQueryRequest request) {
        return PcResponse.fail("调用支付系统接口失败，触发熔断");
    }

    @Override
    public Object appPay(PayRequest request) {
        return PcResponse.fail("调用支付系统接口失败，触发熔断");
    }

    @Override
    public Object miniProgramPay(PayRequest request) {
        return PcResponse.fail("调用支付系统接口失败，触发熔断");
    }

    @Override
    public Object officeAccountPay(PayRequest request) {
        return PcResponse.fail("调用支付系统接口失败，触发熔断");
    }

    @Override
    public Object wapPay(PayRequest request) {
        return PcResponse.fail("调用支付系统接口失败，触发熔断");
    }
}
