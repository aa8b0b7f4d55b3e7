/*
 * Ties PassengerOrderApi to BaseApiClient as its type argument, adding no members.
 */
package app.net;

import app.api.PassengerOrderApi;

public final class PassengerOrderRepository extends BaseApiClient<PassengerOrderApi> {
}
