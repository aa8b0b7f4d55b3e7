/*
 * Returns the mobile number of the current session user each time it is invoked; LoginPresenter
 * uses the shared INSTANCE as its lazy initializer.
 */
package app.viewmodel;

import app.auth.UserSession;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultPhoneProvider extends Lambda<String> implements Function0<String> {
    public static final DefaultPhoneProvider INSTANCE = new DefaultPhoneProvider();

    public DefaultPhoneProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return UserSession.instance.getUnionUser().getMobile();
    }
}
