/*
 * Wraps the reply of ApiService.getGoodsList, with the inner Orders class as the element type of
 * the orders list.
 */
package com.fenrolio.yc.mvp.model.vip;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class GoodsListEntity implements Serializable {
    public int firstOrder;
    public List<Orders> orders;
    public class Orders implements Serializable {
        public long id;
        public String name;
        public String remark;
        /**
         * Both prices are BigDecimal, so Gson reads the JSON numbers without binary floating-point
         * rounding.
         */
        public BigDecimal price;
        public BigDecimal preferentialPrice;
        public int orderType;
    }
}
