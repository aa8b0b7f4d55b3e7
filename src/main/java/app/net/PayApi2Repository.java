/*
 * Ties PayApi2 to BaseApiClient as its type argument, adding no members.
 */
package app.net;

import app.api.PayApi2;

public final class PayApi2Repository extends BaseApiClient<PayApi2> {
}
