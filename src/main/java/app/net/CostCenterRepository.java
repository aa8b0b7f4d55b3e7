/*
 * Ties CostCenterApi to BaseApiClient as its type argument, adding no members.
 */
package app.net;

import app.api.CostCenterApi;

public final class CostCenterRepository extends BaseApiClient<CostCenterApi> {
}
