/*
 * Fixes BaseApiClient's type argument to UserApi and adds no members.
 */
package app.api;

import app.net.BaseApiClient;

public final class UserApiProvider extends BaseApiClient<UserApi> {
}
