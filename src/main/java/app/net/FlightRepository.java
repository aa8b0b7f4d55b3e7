/*
 * Ties FlightApi to BaseApiClient as its type argument, adding no members.
 */
package app.net;

import app.api.FlightApi;

public final class FlightRepository extends BaseApiClient<FlightApi> {
}
