/*
 * Ties SmsCodeApi to BaseApiClient as its type argument, adding no members.
 */
package app.net;

import app.api.SmsCodeApi;

public final class SmsCodeRepository extends BaseApiClient<SmsCodeApi> {
}
