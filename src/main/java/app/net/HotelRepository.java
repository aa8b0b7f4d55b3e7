/*
 * Ties HotelApi to BaseApiClient as its type argument, adding no members.
 */
package app.net;

import app.api.HotelApi;

public final class HotelRepository extends BaseApiClient<HotelApi> {
}
