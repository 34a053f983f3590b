/*
 * Checks both signing forms of SignKit, the ordered varargs pairs and the name-sorted map, plus
 * verification with checkSign.
 */
package cn.com.pc.cloud.starter.pay.feign.util;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class SignKitTest {

    @Test
    void signsParametersInTheGivenOrderWithUrlEncodedValues() {
        // printf '%s' 'time=51000&client=a+b%26c' | openssl dgst -sha256 -hmac secret
        assertThat(SignKit.sign("secret", "time", "51000", "client", "a b&c"))
                .isEqualTo("69E81E94CD91F4CBF22E7FDC4D038D09D3D258231E6135C7FE2EBD3EFDC2D393");
        // An odd number of name-value arguments leaves a name without a value; the result is then
        // a string starting FAIL: rather than an exception.
        assertThat(SignKit.sign("secret", "time", "51000", "client")).startsWith("FAIL:");
    }

    @Test
    void signsMapSortedByNameWithoutSignatureAndChecksIt() {
        Map<String, Object> params = new HashMap<>();
        params.put("out_trade_no", "T1");
        params.put("amount", 100);
        params.put("openid", null);
        // A junk signature entry is present to show it is left out of the signed text, while the
        // null openid still takes part as an empty value.
        params.put(SignKit.SIGNATURE, "ignored");
        // printf '%s' 'amount=100&openid=&out_trade_no=T1' | openssl dgst -sha256 -hmac secret
        String sign = SignKit.sign("secret", params);
        assertThat(sign).isEqualTo("6DDAECA94D1F392EF364D0E38D8FC192866462B421C33327496A242E2912C643");

        params.put(SignKit.SIGNATURE, sign);
        assertThat(SignKit.checkSign("secret", params)).isTrue();
        // Changing any signed value after signing makes checkSign fail.
        params.put("amount", 101);
        assertThat(SignKit.checkSign("secret", params)).isFalse();
    }
}
