package com.obraren.business.bean;

import androidx.annotation.Keep;

/**
 * AB 实验平台的一个值：实验 id、名称、取值
 */
@Keep
public class AbValueBean {

    public String id;

    public String name;

    public String value;
}
