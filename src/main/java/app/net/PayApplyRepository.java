/*
 * Ties PayApplyApi to BaseApiClient as its type argument, adding no members.
 */
package app.net;

import app.api.PayApplyApi;

public final class PayApplyRepository extends BaseApiClient<PayApplyApi> {
}
