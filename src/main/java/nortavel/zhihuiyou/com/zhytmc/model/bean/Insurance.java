/*
 * Holds an insurance item's name and its purchase price as a BigDecimal.
 */
package nortavel.zhihuiyou.com.zhytmc.model.bean;

import java.math.BigDecimal;

public class Insurance {

    public BigDecimal buyPrice;
    public String name;
}
