package app.api;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.ActionResult;
import nortavel.zhihuiyou.com.zhytmc.model.InvitationRequest;
import nortavel.zhihuiyou.com.zhytmc.model.InviteActionAdmin;
import nortavel.zhihuiyou.com.zhytmc.model.InviteActionUser;
import nortavel.zhihuiyou.com.zhytmc.model.MemberInvitation;
import nortavel.zhihuiyou.com.zhytmc.model.MemberInvite;

import java.util.Map;

/**
 * Service interface for member invitations; the list endpoints take a body plus cursor and limit.
 */
public interface InvitationApi {

    @k.y.m("invitation/myInviteList")
    k.b_2<DataContainor<Record<MemberInvitation>>> listMyInvitations(
            @k.y.a InvitationRequest p,
            @k.y.r("cursor") int cursor,
            @k.y.r("limit") int limit
    );

    @k.y.m("invitation/managerVerifyPage")
    k.b_2<DataContainor<Record<MemberInvitation>>> listManagerVerifyPage(
            @k.y.a InvitationRequest p,
            @k.y.r("cursor") int cursor,
            @k.y.r("limit") int limit
    );

    @k.y.m("invitation/verify")
    k.b_2<DataContainor<Object>> verifyInvitation(@k.y.a InviteActionAdmin p);

    /**
     * The filter for unviewed invitations is a string map, unlike the other lists, which use
     * InvitationRequest.
     */
    @k.y.m("invitation/userNotViewList")
    k.b_2<DataContainor<Record<MemberInvitation>>> listUnviewedInvitations(
            @k.y.a Map<String, String> p,
            @k.y.r("cursor") int cursor,
            @k.y.r("limit") int limit
    );

    /**
     * Marks invitations as viewed, using the keys given in the map.
     */
    @k.y.m("invitation/setView")
    k.b_2<DataContainor<Object>> setInvitationView(@k.y.a Map<String, String> p);

    @k.y.m("invitation/inviteAccept")
    k.b_2<DataContainor<Object>> acceptInvitation(@k.y.a InviteActionUser p);
    /**
     * Sending an invitation returns an ActionResult, unlike the other actions, which return
     * Object.
     */
    @k.y.m("invitation/invite")
    k.b_2<DataContainor<ActionResult>> sendInvitation(@k.y.a MemberInvite p);
}
