/*
 * Ties AdminApplyApi to BaseApiClient as its type argument, adding no members.
 */
package app.net;

import app.api.AdminApplyApi;

public final class AdminApplyRepository extends BaseApiClient<AdminApplyApi> {
}
