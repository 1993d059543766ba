/*
 * Shared constants for the HTTP layer: charset names and HTTP method names.
 */
package com.gardaro.sdk.united.internal.http;

public interface  HttpConstants {
    /**
     * 字符集
     *
     */
    public static enum Charset {
        /**
         * charsetText holds the name used in headers, e.g. UTF8 gives "UTF-8" for HttpClient's
         * default Charset header.
         */
        UTF8("UTF-8"), GBK("GBK"), GB2312("GB2312");
        public String charsetText = null;
        private Charset(String charsetText) {
            this.charsetText = charsetText;
        }

        public String getCharsetText() {
            return charsetText;
        }
    }

    /**
     * http方法
     * 
     */
    public static enum HttpMethod {
        /**
         * HttpClient compares the method string with these names, so they must stay upper case.
         */
        GET, HEAD, POST, PUT, PATCH, DELETE, OPTIONS, TRACE
    }

}
