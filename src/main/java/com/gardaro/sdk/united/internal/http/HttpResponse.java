/*
 * Holds the status code and, only for HTTP 200, the open response body stream from HttpClient.
 */
package com.gardaro.sdk.united.internal.http;

import java.io.InputStream;

/**
 * http响应
 * 
 */
public class HttpResponse {
	public int statusCode;
	public InputStream content;
}
