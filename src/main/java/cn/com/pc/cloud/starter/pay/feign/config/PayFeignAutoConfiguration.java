package cn.com.pc.cloud.starter.pay.feign.config;

import cn.com.pc.cloud.starter.pay.feign.PayClient;
import cn.com.pc.cloud.starter.pay.feign.factory.PayFallbackFactory;

import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * 支付系统自动配置：注册支付客户端及其兜底工厂
 */
@Configuration
@EnableFeignClients(clients = PayClient.class)
@Import(PayFallbackFactory.class)
public class PayFeignAutoConfiguration {
}
