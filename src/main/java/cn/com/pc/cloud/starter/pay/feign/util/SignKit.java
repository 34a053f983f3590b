/*
 * Computes HMAC-SHA256 signatures over URL-encoded key=value strings and renders them as uppercase
 * hex. The varargs sign keeps the caller's order and reports failure as a FAIL: string. The map
 * sign sorts keys, skips signature and throws on failure. checkSign recomputes the map form and
 * compares it with the supplied signature.
 */
package cn.com.pc.cloud.starter.pay.feign.util;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.bind.DatatypeConverter;

/**
 * 签名工具类
 */
public class SignKit {

    private static final Charset UTF8 = StandardCharsets.UTF_8;

    /**
     * Map key for the signature; the map sign excludes it and checkSign reads it.
     */
    public static final String SIGNATURE = "signature";

    /**
     * HMAC+ SHA256算法签名
     *
     * @param key     secretKey
     * @param content 签名内容
     * @return 已签名内容
     */
    public static byte[] hmac256(byte[] key, String content) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        SecretKeySpec secret = new SecretKeySpec(key, mac.getAlgorithm());
        mac.init(secret);
        // Content is encoded as UTF-8 before hashing, so a string signs the same whatever the
        // platform charset.
        return mac.doFinal(content.getBytes(UTF8));
    }

    /**
     * 计算API调用的签名
     *
     * @param secretkey secretkey
     * @param params    参数，必须为偶数个，偶数index的值为参数名，奇数index值为对应的value.
     *                  比如new Object[]{"time","51000","client","w1"}
     *                  参数按传入顺序拼接，不做排序。
     * @return 返回签名字符串
     */
    public static String sign(String secretkey, String... params) {
        StringBuilder buf = new StringBuilder();
        // Steps through the params in pairs, so {"time","51000","client","w1"} builds
        // time=51000&client=w1. An odd count makes params[i + 1] throw, which the catch turns into
        // a FAIL: string.
        for (int i = 0; i < params.length; i += 2) {
            try {
                buf.append(params[i]).append('=')
                        .append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8")).append('&');
            } catch (Exception ex) {
                ex.printStackTrace();
                return "FAIL:" + System.currentTimeMillis();
            }
        }
        // Strips the trailing ampersand; with no params the signed content is empty.
        if (buf.length() > 1) {
            buf.deleteCharAt(buf.length() - 1);// 去除末尾的"&"
        }
        try {
            return DatatypeConverter.printHexBinary(hmac256(secretkey.getBytes(UTF8), buf.toString()));
        } catch (Exception ex) {
            return "FAIL:" + System.currentTimeMillis();
        }
    }

    /**
     * 用于服务端验证签名
     *
     * @param secretkey   secretkey
     * @param inputParams 输入参数，包含signature
     * @return boolean
     */
    public static boolean checkSign(String secretkey, Map<String, Object> inputParams) {
        // The comparison is case-sensitive against uppercase hex, and a non-String signature value
        // never matches.
        String sign = sign(secretkey, inputParams);
        return sign.equals(inputParams.get(SIGNATURE));
    }

    /**
     * 计算API调用的签名，参数名按字母序排序，忽略signature
     *
     * @param secretkey secretkey
     * @param params    参数
     * @return 返回签名
     */
    public static String sign(String secretkey, Map<String, Object> params) {
        List<String> keyList = new ArrayList<>(params.size());
        keyList.addAll(params.keySet());
        // Sorting makes the signature independent of map iteration order: {b=2, a=null,
        // signature=X} signs a=&b=2.
        Collections.sort(keyList);

        StringBuilder buf = new StringBuilder();
        for (String key : keyList) {
            if (SIGNATURE.equals(key)) {
                continue;
            }
            buf.append(key).append('=');
            Object v = params.get(key);
            // A null value still emits key=, so null and an empty string sign the same.
            if (null != v) {
                try {
                    buf.append(URLEncoder.encode(v.toString(), "UTF-8"));
                } catch (Exception ex) {
                    throw new RuntimeException("未知错误", ex);
                }
            }
            buf.append("&");
        }
        if (buf.length() > 1) {
            buf.deleteCharAt(buf.length() - 1);// 去除末尾的"&"
        }
        try {
            return DatatypeConverter.printHexBinary(hmac256(secretkey.getBytes(UTF8), buf.toString()));
        } catch (Exception ex) {
            throw new RuntimeException("未知错误", ex);
        }
    }
}
