/*
 * Base for API clients that send JSON, form or raw multipart POSTs through the shared OkHttp
 * client and return the reply as a cold Flowable. Every public post method joins a base url with a
 * path. The ...As variants hand the String stream to the subclass's parseAs, and the ...List
 * variants hand it to toListResult. The raw methods call prepareRequest, copy the shared headers,
 * log through recordRequest and wrap the call in enqueue. The callback emits one string, logs it
 * through recordResponse and completes, or it signals an error. When mocking is enabled and the
 * full url has registered mock data, that data replaces the real reply.
 */
package app.net.rx;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import app.http.HttpClientHolder;

import app.http.error.ErrorMapper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.annotations.NonNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ApiRequest {

	/**
	 * Shared by every request from this object; prepareRequest runs before each copy, so changes
	 * made there apply to the next call sent.
	 */
	public HashMap<String,String> headers = new HashMap<>(32);
	public Context context;

	private  boolean isMockEnabled() {
		return HttpClientHolder.getInstance().getConfig().mockEnabled;
	}

	/**
	 * Keyed by full url, base plus path, as stored by putMockData and looked up with the url the
	 * raw methods build.
	 */
	public HashMap<String,String> mockData = new HashMap<>(32);
	private String getMockData(String url) {
		if (mockData.containsKey(url))
		{
			return mockData.get(url);
		}

		return "";
	}

	private boolean hasMockData(String url) {
		return mockData.containsKey(url);
	}

	private Flowable<String> postJsonRaw(String url, String json) {
		// Runs first so a subclass can update headers before they are copied into this request.
		prepareRequest();

		Headers.Builder builder = new Headers.Builder();
		for (Map.Entry<String, String>  entry : headers.entrySet()) {
			builder.set(entry.getKey(), entry.getValue());
		}
		this.recordRequest(url, json);
		RequestBody body = RequestBody.create(
			MediaType.parse("application/json; charset=utf-8"), json);
		final Request request = new Request.Builder().url(url).tag(url).headers(
			builder.build()).post(body).build();

		return enqueue(url, request);
	}

	/**
	 * A new call is created for each subscription, since an OkHttp call can be executed once, and it
	 * is cancelled when the subscriber disposes.
	 */
	private Flowable<String> enqueue(String url, Request request) {
		// BUFFER holds emissions until the subscriber requests them, and at most one string is
		// emitted per call.
		return Flowable.create(emitter -> {
			Call call = HttpClientHolder.getInstance().getClient().newCall(request);
			// Registered before enqueue so a dispose at any point cancels the call; the callback
			// then sees isCancelled and emits nothing.
			emitter.setCancellable(call::cancel);
			call.enqueue(createCallback(url, emitter));
		}, BackpressureStrategy.BUFFER);
	}

	private Flowable<String> postFormRaw(String url, Map<String, String> body) {
		prepareRequest();
		Headers.Builder builder = new Headers.Builder();
		for (Map.Entry<String, String>  entry : headers.entrySet()) {
			builder.set(entry.getKey(), entry.getValue());
		}

		// The log gets a JSON rendering of the form fields while the wire body is form-encoded,
		// e.g. {"a":"1"} is logged and a=1 is sent.
		this.recordRequest(url, new Gson().toJson(body));

		FormBody.Builder formBuilder = new FormBody.Builder();
		for (Map.Entry<String, String> entry : body.entrySet()) {
			formBuilder.add(entry.getKey(), entry.getValue());
		}
		final Request request = new Request.Builder()
			.url(url)
			.tag(url)
			.headers(builder.build())
			.post(formBuilder.build()).build();

		return enqueue(url, request);
	}


	private Flowable<String> postMultipartRaw(String url, @NonNull byte[] body, @Nullable HashMap<String, String> extraHeaders) {
		prepareRequest();

		Headers.Builder builder = new Headers.Builder();
		for (Map.Entry<String, String>  entry : headers.entrySet()) {
			builder.set(entry.getKey(), entry.getValue());
		}
		// extra headers are added to this request only
		if (extraHeaders != null && !extraHeaders.isEmpty()) {
			for (Map.Entry<String, String> entry : extraHeaders.entrySet()) {
				// set replaces any shared header of the same name, so an extra header wins over
				// the shared value.
				builder.set(entry.getKey(), entry.getValue());
			}
		}

		// Only the byte count is logged, e.g. "2048" for a 2048-byte body, not the content.
		this.recordRequest(url, String.valueOf(body.length));
		RequestBody requestBody = RequestBody.create(
			MediaType.parse("multipart/form-data"), body);
		Request request = new Request.Builder()
			.url(url)
			.tag(url)
			.headers(builder.build())
			.post(requestBody).build();

		return enqueue(url, request);
	}

	public ApiRequest() {
		// The context comes from the client holder at construction and is what each base-url
		// lookup receives.
		this.context = HttpClientHolder.getInstance().getContext();
	}

	public abstract String getBaseUrl(Context context);

	public abstract void prepareRequest();

	public abstract <BR> Flowable<BR> parseAs(Flowable<String> data, Class<BR> type);
	public <BR> Flowable<List<BR>> toListResult(Flowable<String> data, Class<BR> type) {
		return null;
	}

	public abstract void recordRequest(String url, @Nullable String request);
	public abstract void recordResponse(String url, String response, int status, String message);

	public static boolean isMockEnabledFor(ApiRequest request) {
		return request.isMockEnabled();
	}

	public static boolean hasMockFor(ApiRequest request, String url) {
		return request.hasMockData(url);
	}

	public static String getMockFor(ApiRequest request, String url) {
		return request.getMockData(url);
	}

	private Callback createCallback(final String url, final FlowableEmitter<String> emitter) {
		return new Callback() {
			@Override
			public void onFailure(Call call, IOException exception) {
				// A disposed subscriber has already cancelled the call, so the failure is dropped
				// without logging.
				if (emitter.isCancelled()) {
					return;
				}

				// registered mock data replaces the real result when mocking is on
				if (isMockEnabledFor(ApiRequest.this) && hasMockFor(
					ApiRequest.this, url)) {
					emitter.onNext(getMockFor(ApiRequest.this, url));
					// -101 marks a mocked reply in the response log in place of an HTTP status.
					recordResponse(url, getMockFor(ApiRequest.this, url), -101, "MockData");
					emitter.onComplete();
					return;
				}

				// The exception is mapped to an error code only for the log; the subscriber gets
				// the exception ErrorMapper builds from the original.
				final int errorCode = ErrorMapper.toErrorCode(exception);
				recordResponse(url, null, errorCode, ErrorMapper.getErrorMessage(errorCode));

				// Checked again because the subscriber may have disposed while the failure was
				// being logged.
				if (!emitter.isCancelled()) {
					emitter.onError(ErrorMapper.exceptionForThrowable(exception));
				}
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if (emitter.isCancelled()) {
					return;
				}

				// Mock data is checked only after the network call finishes, so a mocked url still
				// needs the request to complete or fail.
				if (isMockEnabledFor(ApiRequest.this) && hasMockFor(
					ApiRequest.this, url)) {
					emitter.onNext(getMockFor(ApiRequest.this, url));
					recordResponse(url, getMockFor(ApiRequest.this, url), -101, "MockData");
					emitter.onComplete();
					return;
				}

				final int code = response.code();
				ResponseBody  containerBody = response.body();
				// A missing body ends the stream with an error built from the status code, without
				// calling recordResponse.
				if (containerBody == null) {
					emitter.onError(ErrorMapper.exceptionForCode(code));
				} else {
					final String finalResponseStr = containerBody.string();
					recordResponse(url, finalResponseStr, code, response.message());
					// A non-empty body succeeds whatever the status code, so a 500 carrying an
					// error page is emitted as data; an empty body becomes an error from the
					// status code.
					if (!TextUtils.isEmpty(finalResponseStr)) {
						emitter.onNext(finalResponseStr);
						emitter.onComplete();
					} else {
						emitter.onError(ErrorMapper.exceptionForCode(code));
					}
				}
			}
		};
	}

	public <BR> Flowable<BR> postMultipartAs(String url, @NonNull byte[] body,  Class<BR> type, @Nullable HashMap<String, String> extraHeaders) {
		String baseUrl = this.getBaseUrl(this.context);
		return this.postMultipartWithBaseAs(baseUrl, url, body, type, extraHeaders);
	}

	public Flowable<String> postMultipart(String url, @NonNull byte[] body, @Nullable HashMap<String, String> extraHeaders) {
		String baseUrl = this.getBaseUrl(this.context);
		return this.postMultipartWithBase(baseUrl, url, body, extraHeaders);
	}

	/**
	 * Uses the current base url, so mocks must be registered while getBaseUrl returns the base the
	 * requests will use.
	 */
	public void putMockData(String url, String response) {
		String baseUrl = this.getBaseUrl(this.context);
		this.mockData.put(baseUrl + url, response);
	}

	public Flowable<String> postJson(String url, @NonNull String json) {
		return this.postJsonWithBase(this.getBaseUrl(this.context), url, json);
	}

	public <BR> Flowable<BR> postJsonAs(String url, @NonNull String json, Class<BR> type) {
		return this.postJsonWithBaseAs(this.getBaseUrl(this.context), url, json, type);
	}

	/**
	 * Base and path are joined as base + path with no separator added, e.g. "v1/" + "login" gives
	 * "v1/login", so any slash must come from one side.
	 */
	public Flowable<String> postJsonWithBase(String baseUrl, String url, @NonNull String json) {
		return this.postJsonRaw(baseUrl + url, json);
	}

	public <BR> Flowable<BR> postJsonWithBaseAs(String baseUrl, String url, @NonNull String json, Class<BR> type) {
		return this.parseAs(this.postJsonRaw(baseUrl + url, json), type);
	}

	public Flowable<String> postObjectJsonWithBase(String baseUrl, String url, @NonNull HashMap<String, Object> jsonItem) {
		// The map is serialized with a new Gson instance using its default settings.
		return this.postJsonRaw(baseUrl + url, (new Gson()).toJson(jsonItem));
	}

	public <BR> Flowable<BR> postObjectJsonWithBaseAs(String baseUrl, String url, @NonNull HashMap<String, Object> jsonItem, Class<BR> type) {
		return this.parseAs(this.postJsonRaw(baseUrl + url, (new Gson()).toJson(jsonItem)), type);
	}

	public Flowable<String> postObjectJson(String url, @NonNull HashMap<String, Object> jsonItem) {
		return this.postObjectJsonWithBase(this.getBaseUrl(this.context), url, jsonItem);
	}
	
	public <BR> Flowable<BR> postObjectJsonAs(String url, @NonNull HashMap<String, Object> jsonItem, Class<BR> type) {
		return this.postObjectJsonWithBaseAs(this.getBaseUrl(this.context), url, jsonItem, type);
	}

	public Flowable<String> postFormWithBase(String baseUrl, String url, @NonNull HashMap<String, String> formItem) {
		return this.postFormRaw(baseUrl + url, formItem);
	}

	public <BR> Flowable<BR> postFormWithBaseAs(String baseUrl, String url, @NonNull HashMap<String, String> formItem, Class<BR> type) {
		return this.parseAs(this.postFormRaw(baseUrl + url, formItem), type);
	}

	public Flowable<String> postForm(String url, @NonNull HashMap<String, String> formItem) {
		return this.postFormWithBase(this.getBaseUrl(this.context), url, formItem);
	}

	public <BR> Flowable<BR> postFormAs(String url, @NonNull HashMap<String, String> formItem, Class<BR> type) {
		return this.postFormWithBaseAs(this.getBaseUrl(this.context), url, formItem, type);
	}

	public <BR> Flowable<List<BR>> postFormListWithBase(String baseUrl, String url, @NonNull HashMap<String, String> formItem, Class<BR> type) {
		// List variants hand the raw stream to toListResult and return whatever it returns.
		return this.toListResult(this.postFormRaw(baseUrl + url, formItem), type);
	}

	public <BR> Flowable<List<BR>> postFormList(String url, @NonNull HashMap<String, String> formItem, Class<BR> type) {
		return this.postFormListWithBase(this.getBaseUrl(this.context), url, formItem, type);
	}

	public <BR> Flowable<List<BR>> postJsonList(String url, String json, Class<BR> type) {
		return this.postJsonListWithBase(this.getBaseUrl(this.context), url, json, type);
	}

	public <BR> Flowable<List<BR>> postJsonListWithBase(String baseUrl, String url, @NonNull String json, Class<BR> type) {
		return this.toListResult(this.postJsonRaw(baseUrl + url, json), type);
	}

	public <BR> Flowable<List<BR>> postObjectJsonListWithBase(String baseUrl, String url, @NonNull HashMap<String, Object> jsonItem, Class<BR> type) {
		return this.toListResult(this.postJsonRaw(baseUrl + url, (new Gson()).toJson(jsonItem)), type);
	}

	public <BR> Flowable<List<BR>> postObjectJsonList(String url, @NonNull HashMap<String, Object> jsonItem, Class<BR> type) {
		return this.postObjectJsonListWithBase(this.getBaseUrl(this.context), url, jsonItem, type);
	}

	public <BR> Flowable<BR> postMultipartWithBaseAs(String baseUrl, String url, @NonNull byte[] body,  Class<BR> type, @Nullable HashMap<String, String> extraHeaders) {
		// Parsing is left to the subclass's parseAs, which receives the cold stream before any
		// request is sent.
		return this.parseAs(this.postMultipartRaw(baseUrl + url, body, extraHeaders), type);
	}

	public Flowable<String> postMultipartWithBase(String baseUrl, String url, @NonNull byte[] body, @Nullable HashMap<String, String> extraHeaders) {
		return this.postMultipartRaw(baseUrl + url, body, extraHeaders);
	}
}
