// Stand-in for com.swwx.paymax.PayResult (Paymax/Lakala SDK, not served).
package com.swwx.paymax;

public class PayResult {
    private final int code;

    public PayResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "PayResult{code=" + code + "}";
    }
}
