// Stand-in for the app's back-end (for tests and the start command): the paths only the older request layer
// calls (server-api.md section 16), over the same state as the newer ones.
package stubserver;

final class LegacyEndpoints {
    private LegacyEndpoints() {}

    static void register(StubServer s) {
        s.on("userInfo/info/{id}", LegacyEndpoints::userInfo);
    }

    /** A user of the session's company, as Account. */
    static ServerState.Member colleague(Call c, String id) throws ApiError {
        ServerState.Member me = c.member();
        ServerState.Member m = id == null || !id.matches("\\d+") ? null : c.state().membership(Long.parseLong(id), me.customerId);
        if (m == null) throw ApiError.business("用户不存在");
        return m;
    }

    private static Object userInfo(Call c) throws ApiError {
        return Views.member(c.state(), colleague(c, c.pathParam("id")));
    }
}
