package com.obraren.tool.auth

/**
 * 授权结果：0 成功，-1 失败，-2 取消
 */
class AuthResult(val code: Int, val data: Map<String, String>? = null)
