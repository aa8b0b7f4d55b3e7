/*
 * Ties OrderSearchApi to BaseApiClient as its type argument, adding no members.
 */
package app.net;

import app.api.OrderSearchApi;

public final class OrderSearchRepository extends BaseApiClient<OrderSearchApi> {
}
