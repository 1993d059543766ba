/*
 * Holds what one HttpSender call needs: the target url, headers, body, the listener for the
 * outcome and the Handler whose thread runs that listener. Instances come from Builder, which
 * copies its fields into the request once, at build time.
 */
package app.net.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sf.trtms.lib.http.v1.HttpNet;

import app.http.HttpClientHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class HttpRequest {

	/**
	 * Shared by all requests, so listener callbacks run on the main thread unless setHandler swaps
	 * in another handler before the call finishes.
	 */
	public static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public Context context;
	public ResponseListener listener;
	public String url;
	public Map<String, String> headers;
	public HttpNet.HttpMethod method;
	public byte[] body;
	public Handler handler = mainHandler;

	public void setHandler(Handler handler)
	{
		this.handler = handler;
	}

	public HttpRequest(Builder builder)  {
		this.context = builder.context;
		this.listener = builder.listener;
		this.url = builder.url;
		this.headers = builder.headers;
		this.method = builder.method;
		this.body = builder.body;
	}

	public static class Builder {
		public String url;
		public Context context;
		public ResponseListener listener;
		/**
		 * Defaults to an empty map so HttpSender can loop over headers even when setHeaders is
		 * never called.
		 */
		public Map<String, String> headers= Collections.emptyMap();
		public HttpNet.HttpMethod method;
		public byte[] body;

		public Builder() {
		}

		public HttpRequest build() {
			return new HttpRequest(this);
		}

		public Builder setBody(byte[] body) {
			this.body = body;
			return this;
		}

		public Builder setContext(Context context) {
			this.context = context;
			return this;
		}

		public Builder setHeaders(HashMap<String, String> headers) {
			this.headers = headers;
			return this;
		}

		public Builder setListener(ResponseListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder setMethod(HttpNet.HttpMethod method) {
			this.method = method;
			return this;
		}

		public Builder setUrl(String url) {
			this.url = url;
			return this;
		}
	}


	/**
	 * Cancels the call tagged with this request's url and drops the listener.
	 */
	public void cancel()
	{
		HttpClientHolder.getInstance().cancel(url);
		// With the listener nulled, HttpSender's already-posted runnables find no listener and
		// deliver nothing.
		listener = null;
	}
}
