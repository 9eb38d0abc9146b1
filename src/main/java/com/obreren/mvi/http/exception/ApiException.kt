package com.obreren.mvi.http.exception

/**
 * 接口业务异常
 */
class ApiException(message: String) : Exception(message)
