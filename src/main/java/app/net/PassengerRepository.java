/*
 * Ties PassengerApi to BaseApiClient as its type argument, adding no members.
 */
package app.net;

import app.api.PassengerApi;

public final class PassengerRepository extends BaseApiClient<PassengerApi> {
}
