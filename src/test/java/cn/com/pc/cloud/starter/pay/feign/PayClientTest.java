/*
 * Checks PayClient end to end against a JDK HttpServer on a free local port whose address is
 * registered as pay.url before the Spring context starts. The handler records each exchange in a
 * shared static field and replies with JSON echoing the request path. Each test calls the client,
 * then reads that last exchange to assert method, path, content type and the snake-case query
 * parameters.
 */
package cn.com.pc.cloud.starter.pay.feign;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import cn.com.pc.cloud.starter.pay.feign.entity.OrderQueryRequest;
import cn.com.pc.cloud.starter.pay.feign.entity.PayRequest;
import cn.com.pc.cloud.starter.pay.feign.entity.TransferRequest;
import cn.com.pc.cloud.starter.pay.feign.example.PayExample;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * 支付客户端经starter自动配置调用一个记录请求的HTTP服务
 */
@SpringBootTest(classes = PayExample.class, properties = {"feign.circuitbreaker.enabled=true",
        // 首次调用较慢时不应被1秒的默认超时转入兜底
        "resilience4j.timelimiter.configs.default.timeout-duration=30s"})
class PayClientTest {

    // Static because the DynamicPropertySource callback that starts it is static; it is stopped
    // once after all tests.
    private static HttpServer server;

    // Volatile because the server's handler thread writes it and the test thread reads it after
    // the client call returns.
    private static volatile HttpExchange received;

    @Autowired
    private PayClient client;

    @DynamicPropertySource
    static void payUrl(DynamicPropertyRegistry registry) throws IOException {
        // Port 0 lets the operating system pick a free port, which is read back below to build
        // pay.url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received = exchange;
            // path() reads the exchange just stored, so the reply's data is the path this very
            // request hit, letting tests check the reply too.
            byte[] reply = ("{\"code\":0,\"data\":\"" + path() + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // Supplied lazily, so the property resolves to the port the server actually bound.
        registry.add("pay.url", () -> "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    private static String path() {
        return received.getRequestURI().getPath();
    }

    private static Map<String, String> params() {
        // Parses the query of the recorded URI; toSingleValueMap keeps only the first value of
        // each name.
        return UriComponentsBuilder.fromUri(received.getRequestURI()).build().getQueryParams().toSingleValueMap();
    }

    @Test
    void transferPostsSnakeCaseFormParametersAndHandsBackTheReply() {
        TransferRequest request = new TransferRequest();
        request.setPartnerTradeNo("T1");
        request.setOpenid("o1");
        request.setAmount(100);

        Object reply = client.transfer(request);

        assertThat(received.getRequestMethod()).isEqualTo("POST");
        assertThat(path()).isEqualTo("/pay_api/v1/weixin/transfer");
        assertThat(received.getRequestHeaders().getFirst("Content-Type")).isEqualTo("application/x-www-form-urlencoded");
        assertThat(params()).containsExactlyInAnyOrderEntriesOf(
                Map.of("partner_trade_no", "T1", "openid", "o1", "amount", "100"));
        // The JSON reply comes back decoded as a map, with code as the Integer 0 and data as the
        // echoed path.
        assertThat(reply).isEqualTo(Map.of("code", 0, "data", "/pay_api/v1/weixin/transfer"));
    }

    @Test
    void orderQuerySendsOutTradeNo() {
        OrderQueryRequest request = new OrderQueryRequest();
        request.setOutTradeNo("T2");

        client.orderQuery(request);

        assertThat(path()).isEqualTo("/pay_api/v1/weixin/order_query");
        assertThat(params()).isEqualTo(Map.of("out_trade_no", "T2"));
    }

    @Test
    void eachPayGoesToItsOwnPath() {
        PayRequest request = new PayRequest();
        request.setOutTradeNo("T3");
        request.setTotalFee(1);
        request.setSpbillCreateIp("127.0.0.1");

        // params() right after the app pay call checks that call's query; the later calls
        // overwrite the recorded exchange.
        assertThat(client.appPay(request)).extracting("data").isEqualTo("/pay_api/v1/weixin/app_pay");
        assertThat(params()).isEqualTo(Map.of("out_trade_no", "T3", "total_fee", "1", "spbill_create_ip", "127.0.0.1"));
        assertThat(client.miniProgramPay(request)).extracting("data").isEqualTo("/pay_api/v1/weixin/mini_program_pay");
        assertThat(client.officeAccountPay(request)).extracting("data")
                .isEqualTo("/pay_api/v1/weixin/office_account_pay");
        assertThat(client.wapPay(request)).extracting("data").isEqualTo("/pay_api/v1/weixin/wap_pay");
    }
}
