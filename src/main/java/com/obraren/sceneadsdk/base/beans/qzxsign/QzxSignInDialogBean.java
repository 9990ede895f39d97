package com.obraren.sceneadsdk.base.beans.qzxsign;

/**
 * 签到弹窗的数据，由启动链接解析而来
 */
public class QzxSignInDialogBean {
}
