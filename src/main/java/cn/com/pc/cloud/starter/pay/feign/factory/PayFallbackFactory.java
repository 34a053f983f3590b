/*
 * Builds the PayClient fallback for a failed pay call. It logs the cause's message and returns a
 * new PayFallback, whose methods all answer with a fixed failure response.
 */
package cn.com.pc.cloud.starter.pay.feign.factory;

import cn.com.pc.cloud.starter.pay.feign.PayClient;
import cn.com.pc.cloud.starter.pay.feign.fallback.PayFallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.openfeign.FallbackFactory;
import org.springframework.stereotype.Component;

/**
 * 支付系统兜底工厂
 */
@Component
public class PayFallbackFactory implements FallbackFactory<PayClient> {

    private static final Logger log = LoggerFactory.getLogger(PayFallbackFactory.class);

    @Override
    public PayClient create(Throwable throwable) {
        // Only the throwable's message is logged, not its stack trace.
        log.error("调用异常:{}", throwable.getMessage());
        return new PayFallback();
    }
}
