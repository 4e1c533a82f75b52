/*
 * Stand-in for the login base SDK's request description: method, URL, URL and body params. It only
 * describes a request; nothing is sent (there is no account server here).
 */
package com.welvaren.utils.http.request.params;

import com.welvaren.net.SsjjHaiWaiParams;

public class HttpRequestParams {

	public enum Method { GET, POST }

	private Method method = Method.GET;
	private String url;
	private boolean encrypted;
	private final SsjjHaiWaiParams urlParams = new SsjjHaiWaiParams();
	private final SsjjHaiWaiParams bodyParams = new SsjjHaiWaiParams();

	public Method getMethod() { return method; }
	public String getUrl() { return url; }
	public boolean isEncrypted() { return encrypted; }
	public SsjjHaiWaiParams getUrlParams() { return urlParams; }
	public SsjjHaiWaiParams getBodyParams() { return bodyParams; }

	@Override
	public String toString() {
		return method + " " + url + " url" + urlParams + " body" + bodyParams + (encrypted ? " encrypted" : "");
	}

	public static class Builder {
		private final HttpRequestParams p = new HttpRequestParams();

		public Builder setMethod(Method method) { p.method = method; return this; }
		public Builder setUrl(String url) { p.url = url; return this; }
		public Builder setEncrypted(boolean encrypted) { p.encrypted = encrypted; return this; }
		public Builder addUrlParam(String key, String value) { p.urlParams.add(key, value); return this; }
		public Builder addUrlParams(SsjjHaiWaiParams params) { p.urlParams.putAll(params); return this; }
		public Builder addParam(String key, String value) { p.bodyParams.add(key, value); return this; }
		public Builder addParams(SsjjHaiWaiParams params) { p.bodyParams.putAll(params); return this; }
		public HttpRequestParams build() { return p; }
	}
}
