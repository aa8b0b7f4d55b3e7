/*
 * Ties InvitationApi to BaseApiClient as its type argument, adding no members.
 */
package app.net;

import app.api.InvitationApi;

public final class InvitationRepository extends BaseApiClient<InvitationApi> {
}
