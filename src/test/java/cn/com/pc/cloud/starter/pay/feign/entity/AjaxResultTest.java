/*
 * Asserts that an AjaxResult's code and error flag follow its latest call: success gives 0,
 * addError 1 and addConfirmError 2, while data set earlier survives an error and success(null)
 * clears the error flag.
 */
package cn.com.pc.cloud.starter.pay.feign.entity;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class AjaxResultTest {

    @Test
    void codesAndErrorsFollowTheLastCall() {
        AjaxResult result = new AjaxResult().success("data");
        assertThat(result.getCode()).isZero();
        assertThat(result.hasError()).isFalse();

        result.addError("fatal");
        assertThat(result.getCode()).isEqualTo(1);
        assertThat(result.hasError()).isTrue();
        assertThat(result.getData()).isEqualTo("data");

        result.addConfirmError("confirm");
        assertThat(result.getCode()).isEqualTo(2);
        assertThat(result.hasError()).isTrue();
        assertThat(result.getMessage()).isEqualTo("confirm");

        assertThat(result.success(null).hasError()).isFalse();
    }
}
