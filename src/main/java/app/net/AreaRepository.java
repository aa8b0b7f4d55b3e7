/*
 * Ties AreaApi to BaseApiClient as its type argument, adding no members.
 */
package app.net;

import app.api.AreaApi;

public final class AreaRepository extends BaseApiClient<AreaApi> {
}
