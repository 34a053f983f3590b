/*
 * Supplies the QueryMapEncoder that PayClient uses to turn its @SpringQueryMap request objects
 * into parameters.
 */
package cn.com.pc.cloud.starter.pay.feign.config;

import feign.QueryMapEncoder;

import org.springframework.context.annotation.Bean;

/**
 * 支付系统Feign配置
 */
public class PayFeignConfiguration {

    @Bean
    public QueryMapEncoder encoder() {
        return new CamelToSnakeQueryMapEncoder();
    }
}
