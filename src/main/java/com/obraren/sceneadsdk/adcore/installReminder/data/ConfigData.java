package com.obraren.sceneadsdk.adcore.installReminder.data;

/**
 * 安装提醒的服务端配置（fastjson 解析；接口字段在首版代码中未给出）
 */
public class ConfigData {
}
