/*
 * Ties ActivityApi to BaseApiClient as its type argument, adding no members.
 */
package app.net;

import app.api.ActivityApi;

public final class ActivityRepository extends BaseApiClient<ActivityApi> {
}
