/*
 * Points pay.url at port 0, where no connection can be made, so with circuit breaking on, the
 * order query answers with the fallback's PcResponse of code 1 and its message.
 */
package cn.com.pc.cloud.starter.pay.feign;

import static org.assertj.core.api.Assertions.assertThat;

import cn.com.pc.cloud.starter.core.support.PcResponse;
import cn.com.pc.cloud.starter.pay.feign.entity.OrderQueryRequest;
import cn.com.pc.cloud.starter.pay.feign.example.PayExample;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * 支付系统不可达（端口0上无人监听）时，调用由兜底返回
 */
@SpringBootTest(classes = PayExample.class,
        properties = {"feign.circuitbreaker.enabled=true", "pay.url=http://127.0.0.1:0"})
class PayFallbackTest {

    @Autowired
    private PayClient client;

    @Test
    void unreachablePaySystemAnswersTheFallback() {
        // An empty request suffices, since the call never reaches a server.
        assertThat(client.orderQuery(new OrderQueryRequest())).isInstanceOf(PcResponse.class)
                .extracting("code", "message").containsExactly(1, "调用支付系统接口失败，触发熔断");
    }
}
