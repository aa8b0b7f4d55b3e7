// Stand-in for the app's back-end (for tests and the start command): the version check of UpdateService
// (app.core.shared.base.api.UpdateApi), answered from the releases published on this server.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class UpdateEndpoints {
    private UpdateEndpoints() {}

    private record Release(long code, boolean compel, long lowestcode, String address, List<String> notes) {}

    /** Releases per server, oldest first; every server starts with the shipped version 1. */
    private static final Map<ServerState, List<Release>> RELEASES = Collections.synchronizedMap(new WeakHashMap<>());

    static void register(StubServer s) {
        List<Release> list = new ArrayList<>();
        list.add(new Release(1, false, 1, "", List.of()));
        RELEASES.put(s.state(), list);
        s.bare("version/check", c -> android(RELEASES.get(c.state())));
    }

    /** Publishes a release: the check then answers it while it is the newest. */
    public static void publish(StubServer s, long code, boolean compel, long lowestcode, String address, String... notes) {
        List<Release> list = RELEASES.get(s.state());
        synchronized (s.state()) {
            list.add(new Release(code, compel, lowestcode, address, List.of(notes)));
        }
    }

    private static Object android(List<Release> list) {
        Release newest = list.get(0);
        for (Release r : list) if (r.code > newest.code) newest = r;
        List<Object> msgs = new ArrayList<>();
        for (String n : newest.notes) msgs.add(Endpoint.obj("content", n));
        return Endpoint.obj("android", Endpoint.obj("code", newest.code, "compel", newest.compel,
                "lowestcode", newest.lowestcode, "address", newest.address, "massagelist", msgs));
    }
}
