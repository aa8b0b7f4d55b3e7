/*
 * Ties TrainApi to BaseApiClient as its type argument, adding no members.
 */
package app.net;

import app.api.TrainApi;

public final class TrainRepository extends BaseApiClient<TrainApi> {
}
