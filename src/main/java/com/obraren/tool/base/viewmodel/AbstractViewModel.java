package com.obraren.tool.base.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel 基类
 */
public abstract class AbstractViewModel extends ViewModel {
}
