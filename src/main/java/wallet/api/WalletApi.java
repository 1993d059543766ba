/*
 * Posts an empty body to the password-set query path and decodes the reply as a Boolean.
 */
package wallet.api;

import app.net.service.ApiService;

import io.reactivex.Flowable;

import java.util.HashMap;

import wallet.config.ApiPaths;

public class WalletApi extends ApiService {

    public Flowable<Boolean> isPasswordSet() {
        return postObject(ApiPaths.PATH_QUERY_PASSWORD_SET, new HashMap<>(), Boolean.class);
    }
}
