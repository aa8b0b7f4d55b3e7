/*
 * Ties InvoiceApi to BaseApiClient as its type argument, adding no members.
 */
package app.net;

import app.api.InvoiceApi;

public final class InvoiceRepository extends BaseApiClient<InvoiceApi> {
}
