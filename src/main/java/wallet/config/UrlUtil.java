/*
 * Builds H5 page URLs by joining a base host, a page path and optional query parameters. The base
 * comes from EndpointConfig and switches to the fallback host when the stored app name is "ylsc".
 * H5Urls pairs fixed page paths with helpers that feed that base into buildUrl.
 */
package wallet.config;

import app.config.EndpointConfig;
import app.config.SpConfig;

import java.util.HashMap;
import java.util.Map;

public class UrlUtil {

    public static class H5Urls {
        public static final String RECHARGE_STRATEGY_PAGE = "/agreement/rechargeStrategy.html";
        public static final String DEDUCT_REPAY_STRATEGY_PAGE = "/agreement/deductRepayStrategy.html";

        public static final String INFO_VERIFICATION_FAIL_PAGE = "/operation/infoVerification/infoVerificationFail.html";
        public static final String OIL_MY_CARD_PAGE = "/operation/oilProject/myOilCard.html";
        public static final String OIL_SET_PASSWORD_PAGE = "/operation/oilProject/setPassword.html";
        public static final String OIL_VERIFY_ID_CARD_PAGE = "/operation/oilProject/verifyIDCard.html";



        public static String getH5Url(String suffix) {
            return UrlUtil.getBaseUrl() + suffix;
        }

        public static String buildH5Url(String subUrl, HashMap<String, String> params) {
            return buildUrl(UrlUtil.getBaseUrl(), subUrl, params);
        }
    }
    public static String getBaseUrl() {

        String appName = SpConfig.getAppName();
        return "ylsc".equals(appName) ? EndpointConfig.getH5HostFallbackUrl() : EndpointConfig.getH5HostUrl();
    }
    public static String buildUrl(String base, String subUrl, HashMap<String, String> params) {
        StringBuilder url = new StringBuilder(base);
        url.append(subUrl);

        // With a null or empty map no "?" is added, so the result is just base plus subUrl.
        if (params != null && !params.isEmpty()) {
            url.append("?");
            for (Map.Entry<String, String> entry : params.entrySet()) {
                url.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
            // Removes the trailing "&". For example, {a=1, b=2} gives "?a=1&b=2". Pair order
            // follows HashMap iteration, and keys and values are appended exactly as given.
            url.deleteCharAt(url.length() - 1);
        }

        return url.toString();
    }
}
