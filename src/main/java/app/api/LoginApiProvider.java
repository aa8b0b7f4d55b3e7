/*
 * Fixes BaseApiClient's type argument to LoginApi and adds no members.
 */
package app.api;

import app.net.BaseApiClient;

public final class LoginApiProvider extends BaseApiClient<LoginApi> {
}
