package com.galtador.mjk.model.bean;

import java.io.Serializable;

/**
 * One product of the app's IoT project, as answered by /thing/productInfo/getByAppKey.
 */
public class ProductBean implements Serializable {
    private String name;
    private String productKey;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }
}
