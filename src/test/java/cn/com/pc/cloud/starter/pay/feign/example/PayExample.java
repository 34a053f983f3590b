/*
 * Starts a non-web Spring context with circuit breaking on, takes the PayClient bean and calls all
 * six of its endpoints with requests built from three non-option arguments: order number, amount
 * in fen and openid. The replies are collected in call order and printed as pretty JSON through
 * the context's ObjectMapper. The tests also use this class as their Spring Boot configuration.
 */
package cn.com.pc.cloud.starter.pay.feign.example;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.com.pc.cloud.starter.pay.feign.PayClient;
import cn.com.pc.cloud.starter.pay.feign.entity.OrderQueryRequest;
import cn.com.pc.cloud.starter.pay.feign.entity.PayRequest;
import cn.com.pc.cloud.starter.pay.feign.entity.TransferRequest;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * 示例：通过starter的自动配置获得支付客户端，调用全部接口并以JSON打印结果
 * <p>
 * 参数：订单号 金额（分） openid [--pay.url=支付系统地址]
 */
@SpringBootApplication
public class PayExample {

    public static void main(String[] args) throws Exception {
        ConfigurableApplicationContext context = new SpringApplicationBuilder(PayExample.class)
                .web(WebApplicationType.NONE)
                .properties("feign.circuitbreaker.enabled=true", "spring.main.banner-mode=off")
                .run(args);
        try {
            // Only non-option arguments land here, so --pay.url=... reaches Spring as a property
            // instead; fewer than three arguments throws ArrayIndexOutOfBoundsException and a
            // non-numeric amount NumberFormatException, both before any call is made.
            String[] values = context.getBean(ApplicationArguments.class).getNonOptionArgs().toArray(new String[0]);
            PayClient client = context.getBean(PayClient.class);

            TransferRequest transfer = new TransferRequest();
            transfer.setPartnerTradeNo(values[0]);
            transfer.setAmount(Integer.valueOf(values[1]));
            transfer.setOpenid(values[2]);
            transfer.setDesc("示例转账");
            // LinkedHashMap keeps the printed keys in the order the calls are made.
            Map<String, Object> results = new LinkedHashMap<>();
            results.put("transfer", client.transfer(transfer));

            OrderQueryRequest query = new OrderQueryRequest();
            query.setOutTradeNo(values[0]);
            results.put("orderQuery", client.orderQuery(query));

            // One PayRequest is reused for all four pay calls, so each sends identical parameters.
            PayRequest pay = new PayRequest();
            pay.setOutTradeNo(values[0]);
            pay.setBody("示例商品");
            pay.setTotalFee(Integer.valueOf(values[1]));
            pay.setSpbillCreateIp("127.0.0.1");
            pay.setOpenid(values[2]);
            results.put("appPay", client.appPay(pay));
            results.put("miniProgramPay", client.miniProgramPay(pay));
            results.put("officeAccountPay", client.officeAccountPay(pay));
            results.put("wapPay", client.wapPay(pay));
            System.out.println(context.getBean(ObjectMapper.class).writerWithDefaultPrettyPrinter().writeValueAsString(results));
        } finally {
            // 熔断器的线程池不随上下文关闭，需主动退出JVM
            System.exit(SpringApplication.exit(context));
        }
    }
}
