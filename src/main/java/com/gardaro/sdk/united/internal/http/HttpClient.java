/*
 * Performs one blocking HTTP request with HttpURLConnection and returns the status code and, on
 * 200 only, the unread response stream in an HttpResponse. Caller headers are laid over a default
 * Charset header, and a body is sent only for POST, copied in 1 KB chunks. Any exception, checked
 * or not, is rethrown unchanged through sneakyThrow, so callers see the original type. The caller
 * owns the returned content stream and must read and close it.
 */
package com.gardaro.sdk.united.internal.http;

import android.text.TextUtils;

import com.gardaro.sdk.united.internal.utils.IoUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * http client实现类
 * 
 */
public class HttpClient {

	public HttpResponse request(String url, String method, InputStream body,
			Map<String, String> headers) {
		HttpResponse httpResponse = new HttpResponse();
		HttpURLConnection connection = null;
		OutputStream out;
		try {
			URL urlTemp = new URL(url);
			connection = (HttpURLConnection) urlTemp.openConnection();
			connection.setConnectTimeout(20 * 1000);
			connection.setReadTimeout(20 * 1000);

			//默认的请求属性
			Map<String, String> defaultHeaders = defaultHeaders();
			// Caller headers replace defaults with the same name, so a caller-supplied Charset
			// wins over UTF-8.
			defaultHeaders.putAll(headers);

			// 设置请求属性
			if (defaultHeaders != null && defaultHeaders.size() > 0) {
				Set<Map.Entry<String, String>> headerSet = defaultHeaders.entrySet();
				for (Map.Entry<String, String> headerMap : headerSet) {
					// Headers whose name is null or empty are skipped.
					if (!TextUtils.isEmpty(headerMap.getKey())) {
						connection.setRequestProperty(headerMap.getKey(),
								headerMap.getValue());
					}
				}
			}

			connection.setRequestMethod(method);

			// The method string must equal the enum name exactly, so only upper-case "POST" writes
			// the body; for every other method the body stream is ignored and stays open.
			if (HttpConstants.HttpMethod.POST.toString().equals(method)) {
				connection.setDoInput(true);
				connection.setDoOutput(true);
				connection.setUseCaches(false);
				// 写入请求体
				if (body != null) {
					out = connection.getOutputStream();
					byte[] buffer = new byte[1024];
					int len = -1;
					while ((len = body.read(buffer)) != -1) {
						out.write(buffer, 0, len);
					}
					out.flush();
					IoUtils.close(out);
					// The body stream is closed after copying, so the caller cannot reuse it.
					IoUtils.close(body);
				}
			}

			// 得到返回码等信息
			httpResponse.statusCode = connection.getResponseCode();
			// Any other status, including other 2xx codes, leaves content null.
			if (httpResponse.statusCode == HttpURLConnection.HTTP_OK) {
				
				httpResponse.content = connection.getInputStream();
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
		return httpResponse;
	}


	/**
	 * 默认的请求属性
	 *
	 * @return
	 */
	private Map<String, String> defaultHeaders() {
		Map<String, String> tempHeaders = new HashMap<String, String>();
		tempHeaders.put("Charset", HttpConstants.Charset.UTF8.getCharsetText());
		return tempHeaders;
	}

	/**
	 * 绕过Java编译器对受检异常的处理(即：对捕获的异常重新抛出)
	 *
	 * @param t
	 * @param <T>
	 * @return
	 * @throws T
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable t) throws T {
		// The unchecked cast lets a checked exception escape without a throws clause; the method
		// never returns, and the RuntimeException return type only lets callers write "throw".
		throw (T) t;
	}

}
