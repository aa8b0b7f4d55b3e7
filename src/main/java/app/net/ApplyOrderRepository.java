/*
 * Ties ApplyOrderApi to BaseApiClient as its type argument, adding no members.
 */
package app.net;

import app.api.ApplyOrderApi;

public final class ApplyOrderRepository extends BaseApiClient<ApplyOrderApi> {
}
