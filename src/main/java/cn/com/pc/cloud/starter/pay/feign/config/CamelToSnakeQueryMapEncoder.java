/*
 * Builds a Feign query map from a request object by reflection: each non-static field declared on
 * its runtime class is read, null values are dropped, and the camel-case field name becomes lower
 * snake case, in declaration order.
 */
package cn.com.pc.cloud.starter.pay.feign.config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import feign.QueryMapEncoder;
import feign.codec.EncodeException;

/**
 * 将请求对象的字段按下划线命名（如outTradeNo转为out_trade_no）编码为查询参数，忽略null值和静态字段
 */
public class CamelToSnakeQueryMapEncoder implements QueryMapEncoder {

    @Override
    public Map<String, Object> encode(Object object) {
        Map<String, Object> params = new LinkedHashMap<>();
        for (Field field : object.getClass().getDeclaredFields()) {
            // Static fields such as serialVersionUID, which the request classes declare, never
            // become parameters.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(object);
                if (value != null) {
                    // Each capital letter gets an underscore before it and the name is then
                    // lowercased, so spbillCreateIp becomes spbill_create_ip.
                    params.put(field.getName().replaceAll("([A-Z])", "_$1").toLowerCase(Locale.ROOT), value);
                }
            } catch (IllegalAccessException ex) {
                throw new EncodeException("无法读取字段 " + field.getName(), ex);
            }
        }
        return params;
    }
}
