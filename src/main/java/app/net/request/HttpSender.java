/*
 * Turns an HttpRequest into an OkHttp POST with a JSON content type and enqueues it on the shared
 * client. The OkHttp callback reads the result on OkHttp's thread, then posts a runnable to the
 * request's handler so the ResponseListener runs there. A non-empty body goes to onSuccess, and
 * anything else goes to onError.
 */
package app.net.request;

import android.text.TextUtils;

import app.http.error.ErrorMapper;

import app.http.HttpClientHolder;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
* Http Request Sender
*/
public class HttpSender {
	/**
	 * Volatile so the double-checked locking in getInstance publishes a fully built object to
	 * other threads.
	 */
	public static volatile HttpSender instance;

	private Callback createCallback(final HttpRequest request) {
		return new Callback() {
			@Override
			public void onFailure(Call call, IOException error) {
				final int errorCode = ErrorMapper.toErrorCode(error);
				// Checked before posting and again inside the runnable, because cancel may null
				// the listener while the runnable waits in the handler queue.
				if (request.listener != null) {
					request.handler.post(new Runnable() {
						@Override
						public void run() {
							if (request.listener != null) {
								request.listener.onError(0, errorCode, ErrorMapper.getErrorMessage(errorCode));
							}
						}
					});
				}
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				final int statusCode = response.code();
				final String finalResponseStr = response.body().string();
				if (request.listener != null) {
					request.handler.post(new Runnable() {
						@Override
						public void run() {
							if (request.listener == null) {
								return;
							}
							if (!TextUtils.isEmpty(finalResponseStr)) {
								request.listener.onSuccess(0, finalResponseStr);
							} else {
								// An empty body reports the HTTP status as the error status, e.g.
								// an empty 204 gives onError(0, 204, ...).
								request.listener.onError(0, statusCode, ErrorMapper.getErrorMessage(statusCode));
							}
						}
					});
				}
			}
		};
	}

	/**
	 * 获取instance的唯一实例
	 */
	public static HttpSender getInstance() {

		if (instance == null) {
			synchronized (HttpSender.class) {
				if (instance == null) {
					instance = new HttpSender();
				}
			}
		}

		return instance;
	}

	/**
	 * 发送http请求数据网络
	 * @param request  请求实体
	 */
	public void send(HttpRequest request) {
		Headers.Builder builder = new Headers.Builder();
		for (Map.Entry<String, String> entry : request.headers.entrySet()) {
			builder.set(entry.getKey(), entry.getValue());
		}
		RequestBody requestBody = RequestBody.create(
			MediaType.parse("application/json; charset=utf-8"), request.body);
		// The request always goes out as POST, and the url doubles as the tag that
		// HttpRequest.cancel passes to the client holder.
		Request irequest = new Request.Builder().url(request.url).tag(request.url).headers(
			builder.build()).post(requestBody).build();

		Call call = HttpClientHolder.getInstance().getClient().newCall(irequest);
		call.enqueue(createCallback(request));
	}
}
