package com.gardaro.sdk.united.internal.http;

import java.io.Serializable;

/**
 * 结果对象基类
 */
public class BaseBean implements Serializable {
}
