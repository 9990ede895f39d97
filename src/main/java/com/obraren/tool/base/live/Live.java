package com.obraren.tool.base.live;

import androidx.lifecycle.MutableLiveData;

/**
 * 可发送数据的 LiveData
 */
public class Live<T> extends MutableLiveData<T> {
}
