/*
 * Ties RegistryApi to BaseApiClient as its type argument, adding no members.
 */
package app.net;

import app.api.RegistryApi;

public final class RegistryRepository extends BaseApiClient<RegistryApi> {
}
