/*
 * Ties DeliveryAddressApi to BaseApiClient as its type argument, adding no members.
 */
package app.net;

import app.api.DeliveryAddressApi;

public final class DeliveryAddressRepository extends BaseApiClient<DeliveryAddressApi> {
}
